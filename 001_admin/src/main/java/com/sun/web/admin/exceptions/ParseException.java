package com.sun.web.admin.exceptions;

/**
 * A log line or date range that cannot be parsed.
 */
public class ParseException extends AdminException {

    public ParseException(int errorCode, String key, Object[] args) {
        super(errorCode, key, args);
    }
}
