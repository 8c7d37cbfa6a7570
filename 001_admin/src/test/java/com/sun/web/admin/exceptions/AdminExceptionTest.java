/*
 * The AdminException message is a known key's bundle text with its parameters filled in, an
 * unknown key followed by its parameters joined by ", ", or the plain text when no key is given.
 */
package com.sun.web.admin.exceptions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AdminExceptionTest {

    @Test
    void messageIsTheBundleTextOrTheKeyWithItsParameters() {
        assertEquals("Unable to move a to b.",
            new AdminException(44, "common.cannot_move", new Object[] { "a", "b" }).getMessage());
        assertEquals("no.such.key: x, 3",
            new AdminException(17, "no.such.key", new Object[] { "x", 3 }).getMessage());
        assertEquals("Plain text without a key",
            new AdminException("Plain text without a key").getMessage());
    }
}
