package com.sun.web.admin.util;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.exceptions.ParseException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a server error log. An entry starts with a line "[date] severity (pid): message", its
 * date in the given date format; the lines after it that start no entry are its details (a stack
 * trace, for example). A parsed entry is {Date, severity, message, details}. A filter that names
 * a level keeps the entries of that level or a more severe one; any other filter keeps the
 * entries whose text holds it.
 */
public class ErrorLogReader extends LogReader {

    private static final String[] HEADER = {"log-time-stamp", "severity", "error-msg", "details"};
    private static final Pattern ENTRY = Pattern.compile("\\[(.+?)\\]\\s+(\\w+)[^:]*:\\s?(.*)");
    private static final Map<String, Integer> LEVELS = new HashMap<String, Integer>();

    static {
        String[] names = {"finest", "finer", "fine", "config", "info", "warning", "security",
                          "failure", "severe", "catastrophe"};
        int[] ranks = {300, 400, 500, 700, 800, 900, 900, 1000, 1000, 1100};
        for (int i = 0; i < names.length; i++) {
            LEVELS.put(names[i], ranks[i]);
        }
    }

    public ErrorLogReader(File log, SimpleDateFormat sdf) throws AdminException {
        super(log, sdf);
    }

    String[] header() {
        return HEADER;
    }

    List<Entry> entries(List<String> lines, boolean strict) throws ParseException {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        Entry last = null;
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n);
            if (line.trim().length() == 0) {
                continue;
            }
            Matcher m = ENTRY.matcher(line);
            boolean starts = m.matches();
            Date time = starts ? parseDate(m.group(1)) : null;
            if (strict && ((starts && time == null) || (!starts && last == null))) {
                throw unparsable(n + 1, line);
            }
            if (starts || last == null) {
                last = new Entry(time, line, starts
                    ? new Object[] {time, m.group(2), m.group(3), ""}
                    : new Object[] {null, null, line, ""});
                entries.add(last);
            } else {
                last.text += "\n" + line;
                String details = (String) last.row[3];
                last.row[3] = details.length() == 0 ? line : details + "\n" + line;
            }
        }
        return entries;
    }

    boolean matches(Entry e, String filter) {
        Integer min = LEVELS.get(filter.toLowerCase());
        if (min == null) {
            return e.text.contains(filter);
        }
        Integer rank = e.row[1] == null ? null : LEVELS.get(((String) e.row[1]).toLowerCase());
        return rank != null && rank >= min;
    }
}
