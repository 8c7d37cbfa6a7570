// Helpers of the GUI pages: their messages (the hidden fields of the resourceStrings region),
// field checks, enabling buttons and fields, and the windows of wizards and dialogs.

function getMessage(name) {
    var form = document.forms[0];
    var e = form ? form.elements[name] : null;
    return e ? e.value : name;
}

function trim(s) {
    return s.replace(/^\s+|\s+$/g, '');
}

function isValidPort(field) {
    var v = trim(field.value);
    return /^[0-9]+$/.test(v) && v > 0 && v < 65536;
}

function ccGetElement(name, formName) {
    var form = formName ? document.forms[formName] : document.forms[0];
    return form ? form.elements[name] : null;
}

function ccSetButtonDisabled(name, formName, disabled) {
    var e = ccGetElement(name, formName);
    if (e) {
        e.disabled = disabled;
    }
}

function ccSetTextFieldDisabled(name, formName, disabled) {
    ccSetButtonDisabled(name, formName, disabled);
}

/** Enables the named buttons of a table when one of its rows is selected; returns how many. */
function toggleDisabledState(table, buttonNames) {
    var form = document.forms[0];
    var selected = 0;
    for (var i = 0; i < form.elements.length; i++) {
        var e = form.elements[i];
        if (e.name == table + '.selection' && e.checked) {
            selected++;
        }
    }
    for (var j = 0; buttonNames && j < buttonNames.length; j++) {
        ccSetButtonDisabled(table + '.' + buttonNames[j], null, selected == 0);
    }
    return selected;
}

/** The window the wizard button of that name opens: named as the button's view. */
function getWizardWindowTarget(name) {
    return name.substring(name.lastIndexOf('.') + 1);
}

/** Clicks the (hidden) button of that name, a wizard button or one that opens a window. */
function launchWizard(name) {
    var e = document.forms[0].elements[name];
    if (e) {
        e.click();
    }
}

/** Opens a page in the child window, which the form then posts into once. */
function openWindow(url, height, width) {
    var win = window.open(url, 'childPopupWindow', 'height=' + height + ',width=' + width
        + ',top=' + ((screen.height - height) / 2) + ',left=' + ((screen.width - width) / 2)
        + ',scrollbars=yes,resizable=yes');
    if (win) {
        win.focus();
    }
    // later posts stay in this page
    setTimeout(function() { document.forms[0].target = ''; }, 1000);
    return true;
}

/** The frame of that name in the console's frameset, null when there is none. */
function findFrame(name) {
    try {
        return top.frames[name] || null;
    } catch (e) {
        return null;
    }
}

// Shows or hides the details of a log entry, the hidden block beside the image clicked.
function showDetails(img) {
    var d = img.parentNode.getElementsByTagName('div')[0];
    if (d) {
        d.style.display = d.style.display == 'none' ? 'block' : 'none';
    }
}
