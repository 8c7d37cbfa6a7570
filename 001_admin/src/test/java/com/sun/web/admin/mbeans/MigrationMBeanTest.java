package com.sun.web.admin.mbeans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.TestInstall;
import com.sun.web.admin.exceptions.AdminException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The install root's lib/migrateServer run on an older server's instance: it reads the
 * instance's configuration and writes the migration log; a missing instance fails the migration.
 */
class MigrationMBeanTest {

    @TempDir
    File dir;

    @Test
    void migrationReadsTheOldInstance() throws Exception {
        TestInstall.create(dir);
        File old = new File(dir, "old");
        new File(old, "setup").mkdirs();
        new File(old, "setup/installed.pkg").createNewFile();
        new File(old, "https-www/config").mkdirs();
        Files.write(new File(old, "https-www/config/server.xml").toPath(), "<SERVER/>".getBytes());
        MigrationMBean.validateServerRoot(old.getPath());
        File log = new File(dir, "migration.log");

        MigrationMBean migration = new MigrationMBean();
        migration.executeMigration(args(old, log, "-oldserverinstance=https-www",
                                        "-newserverinstance=shop"));
        String text = new String(Files.readAllBytes(log.toPath()));
        assertTrue(text.contains("Migrating https-www of " + old + " to the configuration shop"),
                   text);
        assertTrue(text.contains("server.xml (9 bytes)"), text);

        assertEquals(44, assertThrows(AdminException.class, () -> migration.executeMigration(
            args(old, log, "-oldserverinstance=https-none"))).getErrorCode());
    }

    private ArrayList<String> args(File old, File log, String... instance) {
        ArrayList<String> args = new ArrayList<String>(Arrays.asList("-serverroot=" + old,
            "-newinstallroot=" + dir, "-newserverroot=" + dir, "-logpath=" + log));
        args.addAll(Arrays.asList(instance));
        return args;
    }
}
