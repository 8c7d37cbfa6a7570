package com.sun.web.admin.util;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.exceptions.ParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the access and error log readers share: the log file read to its end and split into
 * entries, then the entries of a time window that match a filter, newest first.
 */
abstract class LogReader {

    /** One entry of a log: its time (null when it has none), its text and its cells. */
    static final class Entry {
        Date time;
        String text;
        Object[] row;

        Entry(Date time, String text, Object[] row) {
            this.time = time;
            this.text = text;
            this.row = row;
        }
    }

    protected final SimpleDateFormat _sdf;
    private final File _file;
    private BufferedReader _in;

    LogReader(File log, SimpleDateFormat sdf) throws AdminException {
        _file = log;
        _sdf = sdf;
        try {
            _in = new BufferedReader(new FileReader(log));
        } catch (FileNotFoundException e) {
            throw new AdminException(34, "util.logreader.log_not_found",
                                     new Object[] {log.getPath()});
        }
    }

    /** The names of the cells of a parsed entry, the first element of what readLines returns. */
    abstract String[] header();

    /**
     * The entries of the lines, oldest first. When strict, a line that cannot be read as an
     * entry raises ParseException.
     */
    abstract List<Entry> entries(List<String> lines, boolean strict) throws ParseException;

    abstract boolean matches(Entry e, String filter);

    /**
     * The header, then at most max entries, newest first, whose time lies in [start, end]
     * (milliseconds; 0 leaves that side open) and that match filter (null or empty: all). Parsed
     * entries are Object[] cells named by the header; otherwise each entry is its text. (parse is
     * the last argument of the log viewer's getErrorLog and getAccessLog, which the GUI sends as
     * doParse: false after a ParseException, to show the lines as they are.) A start after the
     * end is refused.
     */
    public List readLines(long start, long end, String filter, int max, boolean parse)
            throws AdminException {
        if (start != 0 && end != 0 && start > end) {
            throw new AdminException(17, "util.logreader.start_after_end");
        }
        List<Entry> entries = entries(readAll(), parse);
        ArrayList<Object> result = new ArrayList<Object>();
        result.add(header());
        for (int i = entries.size() - 1; i >= 0 && result.size() <= max; i--) {
            Entry e = entries.get(i);
            if ((start != 0 || end != 0) && (e.time == null
                    || (start != 0 && e.time.getTime() < start)
                    || (end != 0 && e.time.getTime() > end))) {
                continue;
            }
            if (filter != null && filter.length() > 0 && !matches(e, filter)) {
                continue;
            }
            result.add(parse ? (Object) e.row : e.text);
        }
        return result;
    }

    public void close() {
        try {
            if (_in != null) {
                _in.close();
            }
        } catch (IOException e) {
            // nothing left to read
        }
        _in = null;
    }

    /** The date of text, or null when the date format cannot read it. */
    Date parseDate(String text) {
        try {
            return _sdf.parse(text);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    ParseException unparsable(int lineNumber, String line) {
        return new ParseException(83, "util.logreader.unparsable_line",
                                  new Object[] {_file.getPath(), lineNumber, line});
    }

    private List<String> readAll() throws AdminException {
        ArrayList<String> lines = new ArrayList<String>();
        try {
            String line;
            while ((line = _in.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            throw new AdminException(36, e, "util.logreader.cannot_read",
                                     new Object[] {_file.getPath()});
        } finally {
            close();
        }
        return lines;
    }
}
