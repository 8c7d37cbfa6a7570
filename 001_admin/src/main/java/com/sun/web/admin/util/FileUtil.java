package com.sun.web.admin.util;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.webserver.util.io.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * File operations on configuration trees.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** Deletes a file or a directory tree; false when something could not be deleted. */
    public static boolean guaranteedDeletePath(String path) {
        File f = new File(path);
        if (!f.exists()) {
            return true;
        }
        delTree(f, true);
        return !f.exists();
    }

    /**
     * Deletes what a directory holds, and the directory itself when deleteRoot is true; a
     * plain file is deleted when deleteRoot is true.
     */
    public static void delTree(File file, boolean deleteRoot) {
        if (deleteRoot) {
            FileUtils.liquidate(file);
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.liquidate(child);
            }
        }
    }

    /**
     * Moves a file or directory to a new path, replacing a file or directory there; nothing to
     * move is no failure.
     */
    public static void guaranteedMovePath(String from, String to) throws AdminException {
        File src = new File(from);
        if (!src.exists()) {
            return;
        }
        guaranteedDeletePath(to);
        try {
            Files.move(src.toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new AdminException(44, e, "common.cannot_move", new Object[] { from, to });
        }
    }

    public static void ensureDirectory(String path) throws AdminException {
        File dir = new File(path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new AdminException(37, "common.cannot_create_dir", new Object[] { path });
        }
    }

    /** Adds the paths, relative to basePath, of the files under dir. */
    public static void listFiles(File dir, ArrayList files, String basePath) {
        listFiles(dir, files, basePath, null, true);
    }

    /**
     * Adds the paths, relative to basePath and with forward slashes, of the files under dir
     * that the filter accepts, going into subdirectories when recurse is true.
     */
    public static void listFiles(File dir, ArrayList files, String basePath, FileFilter filter,
        boolean recurse) {
        File[] children = dir.listFiles(filter);
        if (children == null) {
            return;
        }
        String base = new File(basePath).getAbsolutePath();
        for (File child : children) {
            if (child.isDirectory()) {
                if (recurse) {
                    listFiles(child, files, basePath, filter, true);
                }
            } else {
                String path = child.getAbsolutePath();
                if (path.startsWith(base + File.separator)) {
                    path = path.substring(base.length() + 1);
                }
                files.add(path.replace(File.separatorChar, '/'));
            }
        }
    }

    /** Deletes what the config store's trash holds. */
    public static void emptyTrash() {
        File trash = new File(AdminEnvironment.getTrashDirectory());
        if (trash.isDirectory()) {
            delTree(trash, false);
        }
    }
}
