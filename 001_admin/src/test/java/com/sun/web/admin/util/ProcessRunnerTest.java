/*
 * Runs a shell command and checks that stdout, stderr and the exit status come back separately. A
 * program that cannot start makes execute return false and leaves an error message.
 */
package com.sun.web.admin.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ProcessRunnerTest {

    @Test
    void exitStatusOutputAndErrors() throws Exception {
        ProcessRunner pr = new ProcessRunner(Util.buildCommandLine("sh",
            new String[] { "-c", "echo \"out put\"; echo err >&2; exit 3" }));
        assertTrue(pr.execute());
        assertEquals("out put\n", Util.readFromStream(pr.getInputStream()));
        assertEquals("err\n", Util.readFromStream(pr.getErrorStream()));
        // Both streams are read to the end before waiting, and the script's exit code 3 is
        // returned unchanged.
        assertEquals(3, pr.waitForCommandToFinish());

        ProcessRunner missing = new ProcessRunner("/no/such/program", new String[0]);
        assertFalse(missing.execute());
        assertNotNull(missing.getErrorMessage());
    }
}
