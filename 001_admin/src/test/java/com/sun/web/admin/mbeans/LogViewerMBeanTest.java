/*
 * Writes an error log and an access log under the shop instance's logs directory, then reads them
 * back through JMX. The error log is read with getErrorLog on the node object, and the access log
 * with getAccessLog on the log viewer object. Each call takes a start and end time in
 * milliseconds, a minimum level or a substring filter, a row limit, and a flag that picks parsed
 * rows (true) or raw lines (false). The test appends a malformed line, then checks that parsed
 * mode now fails while raw mode still returns every line.
 */
package com.sun.web.admin.mbeans;

import static com.sun.web.admin.TestServer.createConfiguration;
import static com.sun.web.admin.TestServer.createInstance;
import static com.sun.web.admin.TestServer.invoke;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.web.admin.TestServer;
import com.sun.web.admin.exceptions.ParseException;
import com.sun.web.admin.util.ObjectNameUtil;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The error and access logs of an instance created through the started admin server, read
 * through its LogViewerMBean (and, as the GUI does, through the node's NodeMBean) for a time
 * window and a filter, newest first; a line the reader cannot parse is reported as a
 * ParseException, and the raw lines can still be read.
 */
class LogViewerMBeanTest {

    @TempDir
    File dir;

    /**
     * log adds no handling of its own, so an exception from invoke reaches the caller as thrown;
     * the assertThrows on the ParseException relies on this.
     */
    private static List log(String operation, Object... args) throws Exception {
        return (List) invoke(ObjectNameUtil.LOG_OBJ, operation, args);
    }

    @Test
    void readErrorAndAccessLogs() throws Exception {
        // Stopping in finally keeps the server from running on after a failed assertion in
        // readLogs.
        TestServer server = TestServer.start(dir);
        try {
            readLogs();
        } finally {
            server.stop();
        }
    }

    private void readLogs() throws Exception {
        // The arguments after the configuration name are name/value pairs.
        createConfiguration("shop", "httpport", "8080", "servername", "localhost");
        createInstance("shop", "localhost");
        // what the instance wrote
        File logs = new File(dir, "https-shop/logs");
        logs.mkdirs();
        // The 11:00 warning spans three lines. The two lines without a bracketed timestamp belong
        // to it and come back joined by newlines as the entry's fourth field. The 14:00 entry lies
        // past the query's 13:30 end.
        Files.write(new File(logs, "errors").toPath(), String.join("\n",
            "[10/Dec/2026:10:00:00] info (12): server started",
            "[10/Dec/2026:11:00:00] warning (12): low memory",
            "java.lang.OutOfMemoryError",
            "    at a.b.C.d(C.java:1)",
            "[10/Dec/2026:12:00:00] fine (12): a detail",
            "[10/Dec/2026:13:00:00] failure (12): request failed",
            "[10/Dec/2026:14:00:00] failure (12): too late").getBytes());
        // The first line declares the field layout with placeholders. Each later line is one
        // request in that layout: client address, a dash, user, date with zone, request line,
        // status and length. These are the seven fields of a parsed row.
        Files.write(new File(logs, "access").toPath(), String.join("\n",
            "format=%Ses->client.ip% - %Req->vars.auth-user% [%SYSDATE%] "
                + "\"%Req->reqpb.clf-request%\" %Req->srvhdrs.clf-status% "
                + "%Req->srvhdrs.content-length%",
            "10.0.0.1 - - [10/Dec/2026:10:00:00 +0000] \"GET /a.html HTTP/1.1\" 200 120",
            "10.0.0.2 - joe [10/Dec/2026:11:00:00 +0000] \"GET /b.html HTTP/1.1\" 404 0",
            "10.0.0.3 - - [10/Dec/2026:12:00:00 +0000] \"POST /c HTTP/1.1\" 200 5").getBytes());

        // INFO and worse, 10:30 to 13:30: the fine entry is below the level
        SimpleDateFormat local = new SimpleDateFormat("dd/MMM/yyyy:HH:mm:ss", Locale.US);
        // Both times are parsed in the JVM's zone, like the zoneless error-log timestamps.
        // Arguments: node, configuration, instance, start, end, minimum level, limit 10, parsed
        // rows.
        List errors = (List) invoke(ObjectNameUtil.NODE_OBJ, "getErrorLog", "localhost", "shop",
            "shop", local.parse("10/Dec/2026:10:30:00").getTime(),
            local.parse("10/Dec/2026:13:30:00").getTime(), "INFO", 10, true);
        // Between 10:30 and 13:30, the 10:00 and 14:00 entries fall outside and the 12:00 fine
        // entry is below INFO. That leaves 13:00 and 11:00 behind a header row. The header is a
        // String[] of column names; entries are Object[], newest first.
        assertEquals(3, errors.size());
        assertEquals("error-msg", ((String[]) errors.get(0))[2]);
        assertEquals("request failed", ((Object[]) errors.get(1))[2]);
        assertArrayEquals(new Object[] {local.parse("10/Dec/2026:11:00:00"), "warning",
                "low memory", "java.lang.OutOfMemoryError\n    at a.b.C.d(C.java:1)"},
            (Object[]) errors.get(2));

        // up to 11:30, lines holding "GET", at most one
        SimpleDateFormat utc = new SimpleDateFormat("dd/MMM/yyyy:HH:mm:ss Z", Locale.US);
        // Parsed with an explicit +0000 so the bound matches the zone written in each access line.
        long end = utc.parse("10/Dec/2026:11:30:00 +0000").getTime();
        // Start 0 puts no lower bound here. The 12:00 POST fails both the GET filter and the 11:30
        // end. What remains is the header plus the 11:00 and 10:00 requests.
        List access = log("getAccessLog", "shop", "shop", 0L, end, "GET", 10, true);
        assertEquals(3, access.size());
        // Columns are named by the format's placeholders, so the date column is named
        // "[%SYSDATE%]".
        assertEquals("[%SYSDATE%]", ((String[]) access.get(0))[3]);
        assertArrayEquals(new Object[] {"10.0.0.2", "-", "joe",
                utc.parse("10/Dec/2026:11:00:00 +0000"), "GET /b.html HTTP/1.1", "404", "0"},
            (Object[]) access.get(1));
        assertEquals("10.0.0.1", ((Object[]) access.get(2))[0]);
        // A limit of 1 still gives two elements, so the limit counts entries and not the header
        // row.
        assertEquals(2, log("getAccessLog", "shop", "shop", 0L, end, "GET", 1, true).size());

        // a line that is no entry of the log's format
        Files.write(new File(logs, "access").toPath(), "\ngarbage".getBytes(),
                    java.nio.file.StandardOpenOption.APPEND);
        // With no filter, the whole file is parsed and the appended line fails it with error code
        // 83.
        assertEquals(83, assertThrows(ParseException.class,
            () -> log("getAccessLog", "shop", "shop", 0L, 0L, null, 10, true)).getErrorCode());
        List raw = log("getAccessLog", "shop", "shop", 0L, 0L, null, 10, false);
        // The format line, three requests and the garbage line make five lines. Newest first, the
        // appended line is element 1.
        assertEquals(5, raw.size());
        assertEquals("garbage", raw.get(1));
    }
}
