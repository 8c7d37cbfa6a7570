package com.sun.web.admin.exceptions;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The error of the administration back end. It carries an error code and a message key with
 * its parameters; the message is the text the resource bundle holds for the key, formatted with
 * the parameters, or the key itself with its parameters when the bundle has no text for it.
 */
public class AdminException extends Exception {

    public static final String BUNDLE = "com.sun.web.admin.resources.Resources";

    private int _errorCode = 0;
    private String _key = null;
    private Object[] _args = null;
    private String _details = null;
    private Locale _locale = null;
    private boolean _fromGUI = false;

    protected AdminException() {
    }

    public AdminException(String keyOrText) {
        _key = keyOrText;
    }

    public AdminException(int errorCode, String keyOrText) {
        _errorCode = errorCode;
        _key = keyOrText;
    }

    public AdminException(String key, Object[] args) {
        _key = key;
        _args = args;
    }

    public AdminException(int errorCode, String key, Object[] args) {
        _errorCode = errorCode;
        _key = key;
        _args = args;
    }

    public AdminException(Throwable cause) {
        super(cause);
    }

    public AdminException(int errorCode, Throwable cause) {
        super(cause);
        _errorCode = errorCode;
    }

    public AdminException(Throwable cause, String keyOrText) {
        super(cause);
        _key = keyOrText;
    }

    public AdminException(int errorCode, Throwable cause, String keyOrText) {
        super(cause);
        _errorCode = errorCode;
        _key = keyOrText;
    }

    public AdminException(int errorCode, Throwable cause, String key, Object[] args) {
        super(cause);
        _errorCode = errorCode;
        _key = key;
        _args = args;
    }

    public int getErrorCode() {
        return _errorCode;
    }

    public void setDetails(String details) {
        _details = details;
    }

    /** The GUI reads the message in the locale it set with setLocale. */
    public void setFromGUI() {
        _fromGUI = true;
    }

    public void setLocale(Locale locale) {
        _locale = locale;
    }

    public String getMessage() {
        return getMessage((_fromGUI && _locale != null) ? _locale : Locale.getDefault());
    }

    public String getMessage(Locale locale) {
        String msg;
        if (_key == null) {
            // Without a key the cause tells what went wrong.
            Throwable cause = getCause();
            msg = (cause == null) ? null
                : (cause.getMessage() != null ? cause.getMessage() : cause.toString());
        } else {
            msg = format(_key, _args, locale);
        }
        if (_details != null) {
            msg = (msg == null) ? _details : msg + " " + _details;
        }
        return msg;
    }

    /**
     * The bundle's text for key formatted with args, or the key followed by its arguments when
     * the bundle has no text for the key.
     */
    public static String format(String key, Object[] args, Locale locale) {
        String text = null;
        try {
            text = ResourceBundle.getBundle(BUNDLE,
                locale == null ? Locale.getDefault() : locale).getString(key);
        } catch (MissingResourceException e) {
            // plain text, or a key without text
        }
        if (text != null) {
            return (args == null || args.length == 0) ? text
                : new MessageFormat(text, locale == null ? Locale.getDefault() : locale)
                    .format(args);
        }
        if (args == null || args.length == 0) {
            return key;
        }
        StringBuilder sb = new StringBuilder(key);
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        return sb.toString();
    }
}
