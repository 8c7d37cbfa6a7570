// The browser checks the pages' scripts make.
var agent = navigator.userAgent.toLowerCase();
var is_ie = agent.indexOf("msie") != -1 || agent.indexOf("trident") != -1;
var is_ie5up = is_ie;
var is_nav = !is_ie;
