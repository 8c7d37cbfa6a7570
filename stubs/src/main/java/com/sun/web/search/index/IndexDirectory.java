/*
 * Stand-in for the web server's search engine (com.sun.web.search): the directory that holds a
 * search collection's index. Here the index is the collection's documents themselves, kept by the
 * searchadmin stand-in (com.sun.web.search.admin.SearchAdmin) under their paths relative to the
 * collection's document root.
 */
package com.sun.web.search.index;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

public class IndexDirectory {
    private final File dir;

    /** Opens the index at path; with create, a missing index directory is made first. */
    public IndexDirectory(String path, boolean create) throws IndexException {
        dir = new File(path);
        if (create) {
            dir.mkdirs();
        }
        if (!dir.isDirectory()) {
            throw new IndexException("No search index directory " + path);
        }
    }

    /** Removes the index directory with all it holds. */
    public void cleanup() throws IndexException {
        try (Stream<java.nio.file.Path> files = Files.walk(dir.toPath())) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new IndexException(e.getMessage());
        }
        if (dir.exists()) {
            throw new IndexException("Cannot remove the search index directory " + dir);
        }
    }
}
