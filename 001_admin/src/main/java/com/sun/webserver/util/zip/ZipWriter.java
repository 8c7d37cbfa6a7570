package com.sun.webserver.util.zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.Checksum;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes files of a directory into an archive, under their paths relative to that directory,
 * and keeps the CRC-32 of the archive's bytes: the checksum a receiver computes over what it
 * gets.
 */
public class ZipWriter {

    private final String archive;
    private final String baseDir;
    private final String[] files;
    private final Checksum checksum = new CRC32();

    public ZipWriter(String archive, String baseDir, String[] files) {
        this.archive = archive;
        this.baseDir = baseDir;
        this.files = files;
    }

    /** Writes the archive beside its path first, then moves it there. */
    public void safeWrite() throws ZipFileException {
        File target = new File(archive).getAbsoluteFile();
        File tmp = new File(target.getParentFile(), target.getName() + ".tmp");
        checksum.reset();
        try {
            ZipOutputStream out = new ZipOutputStream(
                new CheckedOutputStream(new FileOutputStream(tmp), checksum));
            try {
                for (String name : files) {
                    File f = new File(baseDir, name);
                    ZipEntry entry = new ZipEntry(name.replace(File.separatorChar, '/'));
                    entry.setTime(f.lastModified());
                    out.putNextEntry(entry);
                    Files.copy(f.toPath(), out);
                    out.closeEntry();
                }
            } finally {
                out.close();
            }
            Files.move(tmp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            tmp.delete();
            throw new ZipFileException(archive + ": " + e.getMessage(), e);
        }
    }

    public Checksum getCheckSum() {
        return checksum;
    }
}
