package com.sun.web.admin.util;

import com.sun.webserver.util.zip.ZipFile;
import com.sun.webserver.util.zip.ZipFileException;
import com.sun.webserver.util.zip.ZipWriter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Configuration archives: files given by their paths relative to a base directory. The checksum
 * of an archive is the CRC-32 of its bytes.
 */
public final class ZipUtil {

    private ZipUtil() {
    }

    /** Writes the files into a new archive and returns its checksum. */
    public static long zipIt(String archive, String baseDir, ArrayList files) throws IOException {
        ZipWriter writer = new ZipWriter(archive, baseDir,
            (String[]) files.toArray(new String[files.size()]));
        try {
            writer.safeWrite();
        } catch (ZipFileException e) {
            throw new IOException(e.getMessage(), e);
        }
        return writer.getCheckSum().getValue();
    }

    /**
     * Puts the files into the archive in place of the entries of the same names and returns
     * the new checksum.
     */
    public static long updateZip(String archive, String baseDir, ArrayList files)
        throws IOException {
        File tmp = Files.createTempDirectory(
            new File(archive).getAbsoluteFile().toPath().getParent(), "zip").toFile();
        try {
            extractFromZip(archive, null, tmp.getPath());
            for (Object name : files) {
                File to = new File(tmp, (String) name);
                to.getParentFile().mkdirs();
                Files.copy(new File(baseDir, (String) name).toPath(), to.toPath(),
                    StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.COPY_ATTRIBUTES);
            }
            ArrayList all = new ArrayList();
            FileUtil.listFiles(tmp, all, tmp.getPath());
            return zipIt(archive, tmp.getPath(), all);
        } finally {
            FileUtil.delTree(tmp, true);
        }
    }

    /** Extracts the entries named in only, or all of them when only is null. */
    public static void extractFromZip(String archive, ArrayList only, String destDir)
        throws IOException {
        try {
            new ZipFile(archive, destDir).explode(only == null ? null : new HashSet(only));
        } catch (ZipFileException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
