package com.sun.web.admin.exceptions;

/**
 * A value refused by the schema of server.xml; the message is the documentation text of the
 * property that was refused.
 */
public class SchemaValidationException extends AdminException {

    public SchemaValidationException(int errorCode, String text, Object[] args) {
        super(errorCode, text, args);
    }
}
