// Stand-in for the J2EE MVC framework's tag library (com.iplanet.jato.taglib): a named region of
// the page whose display handlers may replace its content.
package com.iplanet.jato.taglib;

public class ContentTag extends TagBase {
    protected int bodyMode() {
        return EVAL_BODY_BUFFERED;
    }

    protected String render(String body) {
        return body == null ? "" : body;
    }
}
