/*
 * Parses a multipart/form-data request body into text parameters and uploaded files written under
 * the temporary directory. parseMultipartUpload has to run first; getParameter, getFileNames and
 * getFile then read the two maps it fills. A running byte total across all parts is checked
 * against maxSize, in addition to the declared content length.
 */
package com.sun.web.admin.gui.servlet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

/**
 * Parses a multipart/form-data request: form fields become parameters, each uploaded file is
 * written under its own name into the temporary directory. Each part body is read with a
 * MultipartInputStream.
 */
class MultipartHandler {
    private final HttpServletRequest request;
    private final String tmpDir;
    private final int maxSize;
    private final Map<String, String> parameters = new HashMap<>();
    /**
     * A LinkedHashMap makes getFileNames return file fields in the order they appeared in the
     * body.
     */
    private final Map<String, File> files = new LinkedHashMap<>();

    MultipartHandler(HttpServletRequest request, String tmpDir, int maxSize) {
        this.request = request;
        this.tmpDir = tmpDir;
        this.maxSize = maxSize;
    }

    void parseMultipartUpload() throws IOException {
        // The declared length is checked up front, and the per-part count below applies as well.
        if (request.getContentLength() > maxSize) {
            throw new IOException("The upload is larger than " + maxSize + " bytes");
        }
        String boundary = null;
        for (String p : request.getContentType().split(";")) {
            if (p.trim().startsWith("boundary=")) {
                // Each delimiter line in the body is the boundary preceded by two dashes, and
                // quotes are stripped, so boundary="abc" gives --abc.
                boundary = "--" + p.trim().substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new IOException("No boundary in " + request.getContentType());
        }
        ServletInputStream in = request.getInputStream();
        long total = 0;
        String line;
        // Skips any preamble up to the first delimiter; if none is found, line is null and the
        // part loop never runs.
        do {
            line = readLine(in);
        } while (line != null && !line.startsWith(boundary));
        String enc = request.getCharacterEncoding() == null ? "UTF-8" : request.getCharacterEncoding();
        while (line != null) {
            String name = null;
            String fileName = null;
            // Headers end at the blank line, and only Content-Disposition is read, for the field
            // name and, on file parts, the filename.
            while ((line = readLine(in)) != null && line.length() > 0) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    fileName = headerParam(line, "filename");
                }
            }
            // The end of the stream, or a part without a name, ends parsing rather than skipping
            // to the next part.
            if (line == null || name == null) {
                break;
            }
            MultipartInputStream part = new MultipartInputStream(in, boundary);
            if (fileName == null) {
                byte[] value = part.readAllBytes();
                // Text fields count towards the same total as files, so many small fields also hit
                // the limit.
                total += value.length;
                if (total > maxSize) {
                    throw new IOException("The upload is larger than " + maxSize + " bytes");
                }
                parameters.put(name, new String(value, enc));
            } else if (fileName.length() > 0) {
                // Only the text after the last / or \ is kept, so C:\tmp\a.txt is saved as a.txt.
                File f = new File(tmpDir, fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1));
                try (OutputStream out = new FileOutputStream(f)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = part.read(buf)) != -1) {
                        total += n;
                        if (total > maxSize) {
                            // The stream is closed before the delete so the partial file can be
                            // removed.
                            out.close();
                            f.delete();
                            throw new IOException("The upload is larger than " + maxSize + " bytes");
                        }
                        out.write(buf, 0, n);
                    }
                }
                files.put(name, f);
            }
            part.close();
        }
    }

    String getParameter(String name) {
        return parameters.get(name);
    }

    Enumeration getFileNames() {
        return Collections.enumeration(files.keySet());
    }

    Object getFile(String name) {
        return files.get(name);
    }

    private static String readLine(InputStream in) throws IOException {
        byte[] buf = new byte[8192];
        int n = ((ServletInputStream) in).readLine(buf, 0, buf.length);
        if (n < 0) {
            return null;
        }
        // ISO-8859-1 maps each byte to one char, so header bytes pass through unchanged; a
        // trailing CRLF or LF is then cut off.
        String s = new String(buf, 0, n, "ISO-8859-1");
        return s.endsWith("\r\n") ? s.substring(0, s.length() - 2) : s.endsWith("\n") ? s.substring(0, s.length() - 1) : s;
    }

    private static String headerParam(String header, String param) {
        for (String p : header.split(";")) {
            p = p.trim();
            // The parameter must start the segment and be followed by =, so a lookup of name does
            // not match filename=.
            if (p.startsWith(param + "=")) {
                return p.substring(param.length() + 1).replace("\"", "");
            }
        }
        return null;
    }
}
