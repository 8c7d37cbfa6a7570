// Stand-in for the J2EE MVC framework (com.iplanet.jato): the display event of a child view; the
// source is the tag, the content the HTML it has produced (null before it produces any).
package com.iplanet.jato.view.event;

import java.util.EventObject;

public class ChildContentDisplayEvent extends EventObject {
    private final String content;

    public ChildContentDisplayEvent(Object source) {
        this(source, null);
    }

    public ChildContentDisplayEvent(Object source, String content) {
        super(source);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
