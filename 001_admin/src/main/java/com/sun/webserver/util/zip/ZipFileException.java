package com.sun.webserver.util.zip;

/**
 * An archive that could not be read or written.
 */
public class ZipFileException extends Exception {

    public ZipFileException(String message) {
        super(message);
    }

    public ZipFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
