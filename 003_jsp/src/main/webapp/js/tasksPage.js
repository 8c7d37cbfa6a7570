// The common tasks page: task links launch the hidden button (or wizard button) of their task,
// the info panels open and close, and popups open in the child window that buttons target.

function launchWizard(name) {
    var e = document.forms[0].elements[name];
    if (e) {
        e.click();
    }
}

function openWindow(url, height, width) {
    var win = window.open(url, 'childPopupWindow', 'height=' + height + ',width=' + width
        + ',top=' + ((screen.height - height) / 2) + ',left=' + ((screen.width - width) / 2)
        + ',scrollbars=yes,resizable=yes');
    if (win) {
        win.focus();
    }
    // the form posts into the popup once; later posts stay in this page
    setTimeout(function() { document.forms[0].target = ''; }, 1000);
    return true;
}

function loadRightSide() {
    document.body.style.cursor = 'wait';
}

function showDiv(n) {
    closeAll(n);
    var d = document.getElementById('info' + n);
    if (d) {
        d.style.display = 'block';
    }
}

function test(n) {
    var d = document.getElementById('info' + n);
    if (d && d.style.display == 'block') {
        d.style.display = 'none';
    } else {
        showDiv(n);
    }
}

function closeAll(n) {
    for (var i = 0; i < 30; i++) {
        var d = document.getElementById('info' + i);
        if (d && i != n) {
            d.style.display = 'none';
        }
    }
    var c = document.getElementById('info' + n);
    if (c && document.getElementById('close' + n) && c.style.display == 'block') {
        c.style.display = 'none';
    }
}

function hideAllMenus() {
    closeAll(-1);
}

function hoverImg(n) {
}

function outImg(n) {
}
