package com.sun.web.admin.util;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.exceptions.ParseException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a server access log. Its lines follow an access log format: fields separated by single
 * spaces, each field literal text around %name% tokens, such as [%SYSDATE%] or
 * "%Req->reqpb.clf-request%". A "format=" line in the log sets the format of the lines after it;
 * before any, the format given to the constructor applies, or the common log format. The fields
 * of the newest format are the header, and the cell of the %SYSDATE% field is its Date.
 */
public class AccessLogReader extends LogReader {

    private static final String DEFAULT_FORMAT = "%Ses->client.ip% - %Req->vars.auth-user% "
        + "[%SYSDATE%] \"%Req->reqpb.clf-request%\" %Req->srvhdrs.clf-status% "
        + "%Req->srvhdrs.content-length%";
    private static final String FORMAT_LINE = "format=";
    private static final String DATE_TOKEN = "%SYSDATE%";

    private String[] _fields;
    private Pattern _pattern;
    private boolean _dated;

    public AccessLogReader(File log, SimpleDateFormat sdf, String format) throws AdminException {
        super(log, sdf);
        setFormat(format != null && format.trim().length() > 0 ? format : DEFAULT_FORMAT);
    }

    String[] header() {
        return _fields;
    }

    List<Entry> entries(List<String> lines, boolean strict) throws ParseException {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n);
            if (line.startsWith(FORMAT_LINE)) {
                setFormat(line.substring(FORMAT_LINE.length()));
                continue;
            }
            if (line.trim().length() == 0) {
                continue;
            }
            Matcher m = _pattern.matcher(line);
            Date time = null;
            Object[] row = new Object[_fields.length];
            if (m.matches()) {
                for (int i = 0; i < _fields.length; i++) {
                    row[i] = cell(_fields[i], m.group(i + 1));
                    if (row[i] instanceof Date) {
                        time = (Date) row[i];
                    }
                }
            }
            if (strict && (!m.matches() || (_dated && time == null))) {
                throw unparsable(n + 1, line);
            }
            entries.add(new Entry(time, line, row));
        }
        return entries;
    }

    boolean matches(Entry e, String filter) {
        return e.text.contains(filter);
    }

    /**
     * The date of a %SYSDATE% field (the field as written, brackets included, as the date format
     * expects them), the value inside the literal text around a single token, or the text.
     */
    private Object cell(String field, String text) {
        if (field.contains(DATE_TOKEN)) {
            return parseDate(text);
        }
        int first = field.indexOf('%');
        int last = field.lastIndexOf('%');
        if (first >= 0 && field.indexOf('%', first + 1) == last) {
            String prefix = field.substring(0, first);
            String suffix = field.substring(last + 1);
            if (text.length() >= prefix.length() + suffix.length()
                    && text.startsWith(prefix) && text.endsWith(suffix)) {
                return text.substring(prefix.length(), text.length() - suffix.length());
            }
        }
        return text;
    }

    /** Each field becomes a group: its literal text as is, each token any text. */
    private void setFormat(String format) {
        _fields = format.trim().split(" +");
        _dated = format.contains(DATE_TOKEN);
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < _fields.length; i++) {
            if (i > 0) {
                regex.append(' ');
            }
            regex.append('(');
            String[] parts = _fields[i].split("%", -1);
            // parts at even places are literal text, at odd places token names
            for (int p = 0; p < parts.length; p++) {
                if (p % 2 == 0) {
                    regex.append(Pattern.quote(parts[p]));
                } else {
                    regex.append(".*?");
                }
            }
            regex.append(')');
        }
        _pattern = Pattern.compile(regex.toString());
    }
}
