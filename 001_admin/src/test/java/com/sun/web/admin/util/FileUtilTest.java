/*
 * Moves a small configuration tree, lists the files the configuration filter keeps, then empties
 * one tree and deletes another.
 */
package com.sun.web.admin.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilTest {

    @TempDir
    Path tmp;

    /**
     * Builds config/server.xml, config/sub/a.acl and a temporary config/xml123.tmp, so the listing
     * shows which of the three files the filter keeps.
     */
    private File tree(String name) throws Exception {
        File root = tmp.resolve(name).toFile();
        new File(root, "config/sub").mkdirs();
        Files.writeString(new File(root, "config/server.xml").toPath(), "<server/>");
        Files.writeString(new File(root, "config/sub/a.acl").toPath(), "acl");
        Files.writeString(new File(root, "config/xml123.tmp").toPath(), "temp");
        return root;
    }

    @Test
    void moveListAndDeleteATree() throws Exception {
        File src = tree("src");
        File dst = tmp.resolve("dst").toFile();
        FileUtil.guaranteedMovePath(src.getPath(), dst.getPath());
        assertFalse(src.exists());

        ArrayList<String> files = new ArrayList<String>();
        // Paths come back relative to dst with forward slashes, and xml123.tmp is filtered out;
        // sorting makes the result independent of walk order.
        FileUtil.listFiles(new File(dst, "config"), files, dst.getPath(),
            new ConfigurationFilter(), true);
        Collections.sort(files);
        assertEquals("[config/server.xml, config/sub/a.acl]", files.toString());

        // After delTree with false, dst is empty but the directory itself still exists.
        FileUtil.delTree(dst, false);
        assertTrue(dst.isDirectory());
        assertEquals(0, dst.list().length);
        // guaranteedDeletePath returns true and removes the whole tree, including its root
        // directory.
        assertTrue(FileUtil.guaranteedDeletePath(tree("again").getPath()));
        assertFalse(tmp.resolve("again").toFile().exists());
    }
}
