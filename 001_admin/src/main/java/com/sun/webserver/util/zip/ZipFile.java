/*
 * Extracts a zip archive, or only the named entries of it, beneath a destination directory. The
 * constructor checks only that the archive is an existing file. explode opens the archive with
 * java.util.zip, walks its entries and writes each kept entry under destDir, closing every stream
 * in finally blocks.
 */
package com.sun.webserver.util.zip;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;

/**
 * An archive to extract into a directory.
 */
public class ZipFile {

    private final String archive;
    private final String destDir;

    public ZipFile(String archive, String destDir) throws ZipFileException {
        if (!new File(archive).isFile()) {
            throw new ZipFileException(archive + ": no such archive");
        }
        this.archive = archive;
        this.destDir = destDir;
    }

    /** Extracts every entry. */
    public void explode() throws ZipFileException {
        explode(null);
    }

    /** Extracts the entries named in only, or all of them when only is null. */
    public void explode(Collection only) throws ZipFileException {
        try {
            java.util.zip.ZipFile zip = new java.util.zip.ZipFile(archive);
            try {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
                    ZipEntry entry = e.nextElement();
                    // Names are matched against the full entry name, including any directory
                    // prefix.
                    if (only != null && !only.contains(entry.getName())) {
                        continue;
                    }
                    File f = new File(destDir, entry.getName());
                    String base = new File(destDir).getCanonicalPath();
                    String path = f.getCanonicalPath();
                    // The entry's canonical path must be destDir itself or start with destDir plus
                    // a separator. With destDir /d, entry ../x resolves to /x and aborts, and
                    // ../d2/x is rejected because /d2/x lacks the /d/ prefix. Entries written
                    // before the abort stay on disk.
                    if (!path.equals(base)
                            && !path.startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
                        throw new ZipFileException(archive + ": " + entry.getName() + ": entry lies outside " + destDir);
                    }
                    if (entry.isDirectory()) {
                        f.mkdirs();
                        continue;
                    }
                    f.getParentFile().mkdirs();
                    InputStream in = zip.getInputStream(entry);
                    try {
                        Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    } finally {
                        in.close();
                    }
                    f.setLastModified(entry.getTime());
                }
            } finally {
                zip.close();
            }
        } catch (IOException e) {
            // I/O failures are rewrapped with the archive name; the ZipFileException thrown above
            // passes through unchanged.
            throw new ZipFileException(archive + ": " + e.getMessage(), e);
        }
    }
}
