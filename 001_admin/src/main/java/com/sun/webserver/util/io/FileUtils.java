package com.sun.webserver.util.io;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File utilities shared by the server's tools.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The path with forward slashes, without "." and ".." steps and without a trailing slash. */
    public static String normalizePath(String path) {
        if (path == null) {
            return null;
        }
        String p = new File(path).toPath().normalize().toString().replace('\\', '/');
        return (p.length() > 1 && p.endsWith("/")) ? p.substring(0, p.length() - 1) : p;
    }

    /** Copies a file, making the target's directories. */
    public static void copy(String from, String to) throws IOException {
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING,
            StandardCopyOption.COPY_ATTRIBUTES);
    }

    /**
     * Copies a file or a directory's files that the filter accepts, into its subdirectories
     * when recurse is true.
     */
    public static void copy(String from, String to, FileFilter filter, boolean recurse)
        throws IOException {
        File src = new File(from);
        if (!src.isDirectory()) {
            copy(from, to);
            return;
        }
        File dst = new File(to);
        if (!dst.isDirectory() && !dst.mkdirs()) {
            throw new IOException("cannot create " + to);
        }
        File[] children = src.listFiles(filter);
        if (children == null) {
            throw new IOException("cannot read " + from);
        }
        for (File child : children) {
            String target = new File(dst, child.getName()).getPath();
            if (!child.isDirectory()) {
                copy(child.getPath(), target);
            } else if (recurse) {
                copy(child.getPath(), target, filter, true);
            }
        }
    }

    /** A file name that ends in .war, in any letter case. */
    public static boolean isWar(String path) {
        return path != null && path.toLowerCase().endsWith(".war");
    }

    /** Deletes a file or a whole directory tree. */
    public static void liquidate(File file) {
        File[] children = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
        if (children != null) {
            for (File child : children) {
                liquidate(child);
            }
        }
        file.delete();
    }

    /** isDirectory that answers false where the check is refused. */
    public static boolean safeIsDirectory(File file) {
        try {
            return file != null && file.isDirectory();
        } catch (SecurityException e) {
            return false;
        }
    }
}
