// The common tasks page: the info panels open and close (task links launch the hidden button, or
// wizard button, of their task with wsadmin.js).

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
