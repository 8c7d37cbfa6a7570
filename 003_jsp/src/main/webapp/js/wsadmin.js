// Helpers of the GUI pages: their messages (the hidden fields of the resourceStrings region),
// field checks, and enabling buttons and fields.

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
        if (e.name && e.name.indexOf(table + '.SelectionCheckbox') == 0 && e.checked) {
            selected++;
        }
    }
    for (var j = 0; buttonNames && j < buttonNames.length; j++) {
        ccSetButtonDisabled(table + '.' + buttonNames[j], null, selected == 0);
    }
    return selected;
}

function getWizardWindowTarget(name) {
    return name.replace(/\./g, '_');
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
