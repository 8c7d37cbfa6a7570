package org.raltatix.os.smf;

import java.awt.event.MouseEvent;
import java.util.EventListener;

/**
 * Told by SmfGraphCanvas when a node is clicked, with the raw mouse event (button, click count,
 * modifiers).
 */
public interface SmfSelectionListener extends EventListener {

    public void dependentSelected(SmfDependent dependent, MouseEvent event);
}
