package com.sun.web.admin.exceptions;

/**
 * The change was applied, but the instance must be restarted for it to take effect.
 */
public class RestartRequiredException extends AdminException {

    public RestartRequiredException(int errorCode, String key, Object[] args) {
        super(errorCode, key, args);
    }
}
