// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// framework's logger level.
package com.sun.enterprise.tools.guiframework.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogUtil {
    public static final Level WARNING = Level.WARNING;
    public static final Logger LOGGER = Logger.getLogger("com.sun.enterprise.tools.guiframework");

    public static void setLevel(Level l) {
        LOGGER.setLevel(l);
    }

    /** The level of that name (SEVERE, INFO, FINE, ...), or INFO for an unknown or empty name. */
    public static Level stringToLogLevel(String s) {
        try {
            return Level.parse(s.trim().toUpperCase());
        } catch (RuntimeException e) {
            return Level.INFO;
        }
    }
}
