/*
 * Stands in for the statistics that a running web server instance (https-<config>) keeps for the
 * administration code: the Java half of the native library monitorjni
 * (stubs/src/main/native/monitorjni.c), whose functions hand each native method of
 * com.sun.web.admin.monitoring to the static method of the same name here. The figures of an
 * instance are read from two plain files in its temp-path (the first <temp-path> of its
 * server.xml):
 *
 *   pid     the pid of the instance's process (its start script has the process write it). The
 *           instance counts as running while that process is alive and the file stats exists.
 *   stats   the figures, in sections. A line "[type id...]" opens a section, "name = value"
 *           lines follow, "#" starts a comment line. Ids are single words, and the sections of
 *           one type are listed in the order of the file. A figure that is not given is 0 (text:
 *           empty, a listen socket's port and security "0").
 *
 * Each section holds the figures named in the arrays below (e.g. [virtualServer shop] with
 * "countRequests = 120"):
 *
 *   [instance]                 INSTANCE_LONGS, INSTANCE_DOUBLES (response times in ticks) and
 *                              REQUESTS
 *   [cpu ID]                   CPU
 *   [process PID]              a worker process: PROCESS (timeStarted in epoch seconds)
 *   [dnsCache PID]             DNS         [fileCache PID]  FILE_CACHE
 *   [keepalive PID]            KEEPALIVE   [jvm PID]        JVM and JVM_TEXT
 *   [threadPool PID ID]        THREAD_POOL
 *   [connectionQueue PID ID]   CONNECTION_QUEUE
 *   [listenSocket PID ID]      LISTEN_SOCKET
 *   [jdbcPool PID NAME]        JDBC_POOL
 *   [virtualServer ID]         VIRTUAL_SERVER and REQUESTS
 *   [profile VS NAME]          PROFILE
 *   [webApp VS URI]            WEB_APP (mode 1 is enabled)
 *   [webAppCache VS URI]       WEB_APP_CACHE
 *   [servlet VS URI NAME]      SERVLET
 *   [sessionReplication]       SESSION_REPLICATION and SESSION_REPLICATION_TEXT
 *   [sessionStore INSTANCE ID] SESSION_STORE: a store of the cluster instance INSTANCE kept here
 *
 * Thread pools, connection queues, listen sockets and profiles are listed once for the instance
 * (each id once, in the order of the file); a process or virtual server without a section for one
 * of them reports zeros. Java, and with it the monitoring of web applications, counts as enabled
 * while there is a [jvm] section, session replication while there is a [sessionReplication]
 * section. Between two checks, a changed list of processes counts as a child restart, a changed
 * list of virtual servers, web applications or listen sockets as a reconfiguration. The stats
 * XML is the figures as XML, the perf dump the text of the file.
 *
 * writeFigures writes a plausible stats file for a running instance.
 */
package com.sun.webserver.stats;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.RuntimeMXBean;
import java.lang.management.ThreadMXBean;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class StatsFiles {

    static final String[] REQUESTS = { "countRequests", "countBytesReceived",
        "countBytesTransmitted", "rateBytesTransmitted", "countOpenConnections", "count2xx",
        "count3xx", "count4xx", "count5xx", "countOther", "count200", "count302", "count304",
        "count400", "count401", "count403", "count404", "count503" };
    static final String[] INSTANCE_LONGS = { "timeStarted", "secondsRunning", "ticksPerSecond",
        "maxProcs", "maxThreads", "countChildDied", "flagProfilingEnabled",
        "flagVirtualServerOverflow", "rateBytesTransmitted", "rateBytesReceived" };
    static final String[] INSTANCE_DOUBLES = { "rpsLast1MinAvg", "rpsLast5MinAvg",
        "rpsLast15MinAvg", "epsLast1MinAvg", "epsLast5MinAvg", "epsLast15MinAvg", "rtLast1MinAvg",
        "rtLast5MinAvg", "rtLast15MinAvg", "maxResponseTime", "load1MinuteAverage",
        "load5MinuteAverage", "load15MinuteAverage" };
    static final String[] CPU = { "percentIdle", "percentUser", "percentKernel" };
    static final String[] PROCESS = { "mode", "timeStarted", "sizeVirtual", "sizeResident",
        "fractionSystemMemoryUsage", "countConfigurations", "countConnectionQueues",
        "countThreadPools", "jdbcPoolCount", "countIdleThreads", "countThreads" };
    static final String[] DNS = { "flagCacheEnabled", "countCacheHits", "countCacheMisses",
        "flagAsyncEnabled", "countAsyncNameLookup", "countAsyncAddrLookups",
        "countAsyncLookupsInProgress" };
    static final String[] FILE_CACHE = { "flagEnabled", "secondsMaxAge", "countEntries",
        "maxEntries", "countOpenEntries", "maxOpenEntries", "sizeHeapCache", "maxHeapCacheSize",
        "sizeMmapCache", "maxMmapCacheSize", "countHits", "countMisses", "countInfoHits",
        "countInfoMisses", "countContentHits", "countContentMisses" };
    static final String[] KEEPALIVE = { "countConnections", "maxConnections", "countHits",
        "countFlushes", "countRefusals", "countTimeouts", "secondsTimeout" };
    static final String[] JVM = { "countTotalClassesLoaded", "countClassesUnloaded", "sizeHeap",
        "countTotalThreadsStarted", "countGarbageCollections", "millisecondsGarbageCollection",
        "countClassesLoaded", "peakThreads", "countThreads" };
    static final String[] JVM_TEXT = { "vMVersion", "vMName", "vMVendor" };
    static final String[] THREAD_POOL = { "countThreadsIdle", "countThreads", "maxThreads",
        "countQueued", "peakQueued", "maxQueued" };
    static final String[] CONNECTION_QUEUE = { "countTotalConnections", "countQueued",
        "peakQueued", "maxQueued", "countOverflows", "countTotalQueued", "ticksTotalQueued",
        "countQueued1MinuteAverage", "countQueued5MinuteAverage", "countQueued15MinuteAverage" };
    static final String[] LISTEN_SOCKET = { "address", "port", "security" };
    static final String[] JDBC_POOL = { "maxConnections", "currentConnections",
        "peakConnections", "countFreeConnections", "countLeasedConnections",
        "countTotalFailedValidationConnections", "totalConnectionsRecreated", "countQueued",
        "peakQueued", "countConnectionIdleTimeouts", "countWaitQueueTimeouts",
        "countTotalLeasedConnections", "millisecondsPeakWait", "millisecondsAverageQueued" };
    static final String[] VIRTUAL_SERVER = { "mode", "hosts", "interfaces" };
    static final String[] PROFILE = { "countCalls", "countRequests", "ticksDispatch",
        "ticksFunction" };
    static final String[] WEB_APP = { "countExpiredSessions", "countActiveSessions",
        "secondsSessionAliveAverage", "peakActiveSessions", "countRejectedSessions",
        "countReloadedJsps", "secondsSessionAliveMax", "countSessions", "countJsps", "mode" };
    static final String[] WEB_APP_CACHE = { "cacheEnabled", "cacheType", "maxEntries",
        "threshold", "tableSize", "countEntries", "countHits", "countMisses",
        "countEntriesRemoved", "countEntriesRefreshed", "countEntriesOverflowed",
        "countEntriesAdded", "lruListLength", "trimCount", "segmentSize", "sizeCurrent",
        "sizeMax" };
    static final String[] SERVLET = { "countRequests", "countErrors", "millisecondsProcessing",
        "millisecondsPeakProcessing" };
    static final String[] SESSION_REPLICATION = { "countSelfRecoveryAttempts",
        "countSelfRecoveryFailures", "countFailoverAttempts", "countFailoverFailures",
        "countBackupConnFailures", "countBackupConnectionFailoverSuccesses", "countSentPuts",
        "countSentGets", "countSentRemoves", "countReceivedPuts", "countReceivedGets",
        "countReceivedRemoves", "asyncQueueEnabled", "countAsyncQueueEntries",
        "peakAsyncQueueEntries", "countLockFailures" };
    static final String[] SESSION_REPLICATION_TEXT = { "state", "listClusterMembers",
        "currentBackupInstanceId" };
    static final String[] SESSION_STORE = { "vsId", "uri", "countReplicatedSessions" };

    /** The connected instances: name to temp-path and the figures of the last check. */
    private static final Map<String, Connection> CONNECTED =
        new ConcurrentHashMap<String, Connection>();

    private static final class Connection {
        final File dir;
        Figures last;

        Connection(File dir, Figures last) {
            this.dir = dir;
            this.last = last;
        }
    }

    /** The sections of a stats file, by their header words, in the order of the file. */
    static final class Figures {
        final String text;
        final LinkedHashMap<List<String>, Map<String, String>> sections =
            new LinkedHashMap<List<String>, Map<String, String>>();

        Figures(String text) {
            this.text = text;
            Map<String, String> values = null;
            for (String line : text.split("\n")) {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    values = new LinkedHashMap<String, String>();
                    sections.put(Arrays.asList(
                        line.substring(1, line.length() - 1).trim().split("\\s+")), values);
                } else if (values != null && !line.startsWith("#") && line.indexOf('=') > 0) {
                    int eq = line.indexOf('=');
                    values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        }

        /** The section with these header words, or null. */
        Map<String, String> get(String... words) {
            return sections.get(Arrays.asList(words));
        }

        /** Word n of the headers of every section of this type, each value once. */
        String[] ids(String type, int n) {
            LinkedHashSet<String> ids = new LinkedHashSet<String>();
            for (List<String> words : sections.keySet()) {
                if (words.get(0).equals(type) && words.size() > n) {
                    ids.add(words.get(n));
                }
            }
            return ids.toArray(new String[0]);
        }

        /** Word 2 of the headers of the sections of this type whose word 1 is id. */
        String[] ids(String type, String id) {
            ArrayList<String> ids = new ArrayList<String>();
            for (List<String> words : sections.keySet()) {
                if (words.size() > 2 && words.get(0).equals(type) && words.get(1).equals(id)) {
                    ids.add(words.get(2));
                }
            }
            return ids.toArray(new String[0]);
        }

        String[] webApps() {
            ArrayList<String> names = new ArrayList<String>();
            for (List<String> words : sections.keySet()) {
                if (words.size() > 2 && words.get(0).equals("webApp")) {
                    names.add("//" + words.get(1) + words.get(2));
                }
            }
            return names.toArray(new String[0]);
        }

        int count(String type) {
            int n = 0;
            for (List<String> words : sections.keySet()) {
                n += words.get(0).equals(type) ? 1 : 0;
            }
            return n;
        }
    }

    private StatsFiles() {
    }

    /** The figures of a running instance, or null when it is not running. */
    static Figures read(File dir) {
        File stats = new File(dir, "stats");
        try {
            long pid = Long.parseLong(new String(Files.readAllBytes(new File(dir, "pid").toPath()),
                StandardCharsets.UTF_8).trim());
            if (!ProcessHandle.of(pid).map(ProcessHandle::isAlive).orElse(false)) {
                return null;
            }
            return new Figures(new String(Files.readAllBytes(stats.toPath()),
                StandardCharsets.UTF_8));
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    /** The current figures of a connected instance, or null. */
    private static Figures figures(String instance) {
        Connection c = CONNECTED.get(instance);
        return c == null ? null : read(c.dir);
    }

    private static String value(Map<String, String> section, String name, String otherwise) {
        String v = section == null ? null : section.get(name);
        return v == null ? otherwise : v;
    }

    private static double number(Map<String, String> section, String name) {
        return Double.parseDouble(value(section, name, "0"));
    }

    private static long whole(Map<String, String> section, String name) {
        String v = value(section, name, "0");
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(v);
        }
    }

    private static void fill(long[] a, Map<String, String> section, String[] names) {
        for (int i = 0; i < a.length && i < names.length; i++) {
            a[i] = whole(section, names[i]);
        }
    }

    private static void fill(int[] a, Map<String, String> section, String[] names) {
        for (int i = 0; i < a.length && i < names.length; i++) {
            a[i] = (int) whole(section, names[i]);
        }
    }

    private static void fill(double[] a, Map<String, String> section, String[] names) {
        for (int i = 0; i < a.length && i < names.length; i++) {
            a[i] = number(section, names[i]);
        }
    }

    private static void fill(String[] a, Map<String, String> section, String[] names) {
        for (int i = 0; i < a.length && i < names.length; i++) {
            a[i] = value(section, names[i], "");
        }
    }

    // InstanceInfo

    public static boolean jniConnectInstance(String instance, String tempPath) {
        Figures f = tempPath == null ? null : read(new File(tempPath));
        if (f == null) {
            return false;
        }
        CONNECTED.put(instance, new Connection(new File(tempPath), f));
        return true;
    }

    public static boolean jniCheckInstanceChanges(String instance, boolean[] status) {
        Connection c = CONNECTED.get(instance);
        Figures now = c == null ? null : read(c.dir);
        if (now == null) {
            return false;
        }
        Figures last = c.last;
        status[0] = !Arrays.equals(now.ids("virtualServer", 1), last.ids("virtualServer", 1))
            || !Arrays.equals(now.webApps(), last.webApps())
            || !Arrays.equals(now.ids("listenSocket", 2), last.ids("listenSocket", 2));
        status[1] = !Arrays.equals(now.ids("process", 1), last.ids("process", 1));
        status[2] = now.count("jvm") > 0;
        status[3] = status[2];
        status[4] = now.count("jdbcPool") != last.count("jdbcPool");
        status[5] = now.get("sessionReplication") != null;
        status[6] = now.ids("sessionStore", 1).length != last.ids("sessionStore", 1).length;
        c.last = now;
        return true;
    }

    public static void jniFreeConnection(String instance) {
        CONNECTED.remove(instance);
    }

    // StatsPoller: the lists, empty when the instance is not connected

    private static String[] ids(String instance, String type, int n) {
        Figures f = figures(instance);
        return f == null ? new String[0] : f.ids(type, n);
    }

    public static int[] getProcessIDs(String instance) {
        String[] ids = ids(instance, "process", 1);
        int[] pids = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            pids[i] = Integer.parseInt(ids[i]);
        }
        return pids;
    }

    public static String[] getThreadPoolList(String instance) {
        return ids(instance, "threadPool", 2);
    }

    public static String[] getConnQueueIDs(String instance) {
        return ids(instance, "connectionQueue", 2);
    }

    public static String[] getListenSocketIDs(String instance) {
        return ids(instance, "listenSocket", 2);
    }

    public static String[] getJdbcPoolList(String instance, int pid) {
        Figures f = figures(instance);
        return f == null ? new String[0] : f.ids("jdbcPool", String.valueOf(pid));
    }

    public static String[] getVSNames(String instance) {
        return ids(instance, "virtualServer", 1);
    }

    public static String[] getProfileNames(String instance) {
        return ids(instance, "profile", 2);
    }

    public static String[] getWebAppList(String instance) {
        Figures f = figures(instance);
        return f == null ? new String[0] : f.webApps();
    }

    public static String[] getCPUList(String instance) {
        return ids(instance, "cpu", 1);
    }

    public static String[] jniGetSessReplInstanceIds(String instance) {
        return ids(instance, "sessionStore", 1);
    }

    // The MBeans: each fills the caller's arrays in place

    public static boolean jniPopulateInstanceStats(String instance, long[] requests,
        long[] headers, double[] doubles) {
        Figures f = figures(instance);
        Map<String, String> s = f == null ? null : f.get("instance");
        if (s == null) {
            return false;
        }
        fill(requests, s, REQUESTS);
        fill(headers, s, INSTANCE_LONGS);
        fill(doubles, s, INSTANCE_DOUBLES);
        return true;
    }

    public static boolean jniPopulateProcessStats(String instance, int pid, double[] values,
        int[] dns, long[] fileCache, long[] keepAlive, int[][] threadPools,
        double[][] connectionQueues) {
        Figures f = figures(instance);
        String p = String.valueOf(pid);
        if (f == null || f.get("process", p) == null) {
            return false;
        }
        fill(values, f.get("process", p), PROCESS);
        fill(dns, f.get("dnsCache", p), DNS);
        fill(fileCache, f.get("fileCache", p), FILE_CACHE);
        fill(keepAlive, f.get("keepalive", p), KEEPALIVE);
        String[] pools = f.ids("threadPool", 2);
        for (int i = 0; threadPools != null && i < threadPools.length && i < pools.length; i++) {
            fill(threadPools[i], f.get("threadPool", p, pools[i]), THREAD_POOL);
        }
        String[] queues = f.ids("connectionQueue", 2);
        for (int i = 0; connectionQueues != null && i < connectionQueues.length
            && i < queues.length; i++) {
            fill(connectionQueues[i], f.get("connectionQueue", p, queues[i]), CONNECTION_QUEUE);
        }
        return true;
    }

    public static boolean populateListenSocketStats(String instance, int pid, String id,
        String[] values) {
        Figures f = figures(instance);
        Map<String, String> s = f == null ? null : f.get("listenSocket", String.valueOf(pid), id);
        if (s == null) {
            return false;
        }
        values[0] = value(s, "address", "");
        values[1] = value(s, "port", "0");
        values[2] = value(s, "security", "0");
        return true;
    }

    public static boolean populateJDBCResourceStats(String instance, int pid, String pool,
        double[] values) {
        Figures f = figures(instance);
        Map<String, String> s = f == null ? null : f.get("jdbcPool", String.valueOf(pid), pool);
        fill(values, s, JDBC_POOL);
        return s != null;
    }

    public static boolean populateJvmMgmtStats(String instance, int pid, long[] values,
        String[] text) {
        Figures f = figures(instance);
        Map<String, String> s = f == null ? null : f.get("jvm", String.valueOf(pid));
        fill(values, s, JVM);
        fill(text, s, JVM_TEXT);
        return s != null;
    }

    public static boolean populateCPUInfoStats(String instance, String cpu, double[] values) {
        Figures f = figures(instance);
        Map<String, String> s = f == null ? null : f.get("cpu", cpu);
        fill(values, s, CPU);
        return s != null;
    }

    public static boolean jniPopulateVSStats(String instance, String vs, String[] values,
        long[] requests, long[][] profiles) {
        Figures f = figures(instance);
        Map<String, String> s = f == null ? null : f.get("virtualServer", vs);
        if (s == null) {
            return false;
        }
        fill(values, s, VIRTUAL_SERVER);
        fill(requests, s, REQUESTS);
        String[] names = f.ids("profile", 2);
        for (int i = 0; profiles != null && i < profiles.length && i < names.length; i++) {
            fill(profiles[i], f.get("profile", vs, names[i]), PROFILE);
        }
        return true;
    }

    /** "//vs/uri" as {vs, uri}. */
    private static String[] webApp(String name) {
        int slash = name.indexOf('/', 2);
        return new String[] { name.substring(2, slash), name.substring(slash) };
    }

    public static boolean jniPopulateWebAppStats(String instance, String name, int[] values,
        long[] cache) {
        Figures f = figures(instance);
        String[] w = webApp(name);
        Map<String, String> s = f == null ? null : f.get("webApp", w[0], w[1]);
        if (s == null) {
            return false;
        }
        fill(values, s, WEB_APP);
        fill(cache, f.get("webAppCache", w[0], w[1]), WEB_APP_CACHE);
        return true;
    }

    /** One row a servlet: {name, countRequests, countErrors, ms processing, peak ms}. */
    public static String[][] populateServletJspStats(String instance, String name) {
        Figures f = figures(instance);
        if (f == null) {
            return new String[0][];
        }
        String[] w = webApp(name);
        ArrayList<String[]> rows = new ArrayList<String[]>();
        for (List<String> words : f.sections.keySet()) {
            if (words.size() > 3 && words.get(0).equals("servlet") && words.get(1).equals(w[0])
                && words.get(2).equals(w[1])) {
                String[] row = new String[SERVLET.length + 1];
                row[0] = words.get(3);
                for (int i = 0; i < SERVLET.length; i++) {
                    row[i + 1] = String.valueOf(whole(f.sections.get(words), SERVLET[i]));
                }
                rows.add(row);
            }
        }
        return rows.toArray(new String[0][]);
    }

    /**
     * Fills the replication figures, and returns the stores kept here for the MBean's
     * populateInstanceStats (which the native side calls with them): the cluster instances, the
     * number of stores of each, 3 strings a store (id, vs, uri) and 1 int a store (sessions).
     * Null without a [sessionReplication] section.
     */
    public static Object[] populateSessionReplicationStats(String instance, int[] values,
        String[] text) {
        Figures f = figures(instance);
        Map<String, String> s = f == null ? null : f.get("sessionReplication");
        if (s == null) {
            return null;
        }
        fill(values, s, SESSION_REPLICATION);
        fill(text, s, SESSION_REPLICATION_TEXT);
        String[] instances = f.ids("sessionStore", 1);
        int[] counts = new int[instances.length];
        ArrayList<String> strings = new ArrayList<String>();
        ArrayList<Integer> sessions = new ArrayList<Integer>();
        for (int i = 0; i < instances.length; i++) {
            for (String store : f.ids("sessionStore", instances[i])) {
                Map<String, String> st = f.get("sessionStore", instances[i], store);
                counts[i]++;
                strings.addAll(Arrays.asList(store, value(st, "vsId", ""), value(st, "uri", "")));
                sessions.add((int) whole(st, "countReplicatedSessions"));
            }
        }
        int[] ints = new int[sessions.size()];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = sessions.get(i);
        }
        return new Object[] { instances, counts, strings.toArray(new String[0]), ints };
    }

    public static String jniGetStatsXml(String instance, String query) {
        Figures f = figures(instance);
        if (f == null) {
            return null;
        }
        StringBuilder xml = new StringBuilder("<stats instance=\"" + escape(instance) + "\">\n");
        for (Map.Entry<List<String>, Map<String, String>> e : f.sections.entrySet()) {
            List<String> words = e.getKey();
            xml.append("  <").append(words.get(0));
            if (words.size() > 1) {
                xml.append(" id=\"").append(escape(String.join(" ", words.subList(1,
                    words.size())))).append('"');
            }
            for (Map.Entry<String, String> v : e.getValue().entrySet()) {
                xml.append(' ').append(v.getKey()).append("=\"").append(escape(v.getValue()))
                    .append('"');
            }
            xml.append("/>\n");
        }
        return xml.append("</stats>\n").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    public static String jniGetPerfDump(String instance, String query) {
        Figures f = figures(instance);
        return f == null ? null : f.text;
    }

    /**
     * Writes the stats file of a running instance for the calling process, which stands in for
     * the instance (and writes the pid file itself): the figures of this process, with the
     * listen sockets, virtual servers and web applications of the instance's config/server.xml
     * (Java as its jvm element has it). Requests and caches are not served, so they count 0. The
     * file is replaced whole, so a reader never sees half of it.
     */
    public static void writeFigures(String instanceDir, String tempPath) throws IOException {
        long pid = ProcessHandle.current().pid();
        RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        ThreadMXBean threads = ManagementFactory.getThreadMXBean();
        long started = runtime.getStartTime() / 1000;
        long now = System.currentTimeMillis() / 1000;
        Runtime memory = Runtime.getRuntime();
        StringBuilder s = new StringBuilder("# The figures of " + new File(instanceDir).getName()
            + ", process " + pid + "\n");
        section(s, "instance").append("timeStarted = " + started + "\nsecondsRunning = "
            + (now - started) + "\nticksPerSecond = 1000\nmaxProcs = 1\nmaxThreads = "
            + threads.getPeakThreadCount() + "\nload1MinuteAverage = "
            + Math.max(0, ManagementFactory.getOperatingSystemMXBean().getSystemLoadAverage())
            + "\n");
        section(s, "process", pid).append("mode = 1\ntimeStarted = " + started
            + "\nsizeVirtual = " + memory.maxMemory() + "\nsizeResident = "
            + memory.totalMemory() + "\ncountConfigurations = 1\ncountThreads = "
            + threads.getThreadCount() + "\n");
        Element server;
        try {
            server = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(instanceDir, "config/server.xml")).getDocumentElement();
        } catch (Exception e) {
            throw new IOException(e);
        }
        LinkedHashMap<String, String> listeners = new LinkedHashMap<String, String>();
        for (Element l : children(server, "http-listener")) {
            // a listener on every address (ip * or none) is bound to 0.0.0.0
            String ip = text(l, "ip", "*").replace("*", "0.0.0.0");
            String address = ip + ":" + text(l, "port", "0");
            listeners.put(text(l, "name", ""), address);
            Element ssl = children(l, "ssl").isEmpty() ? null : children(l, "ssl").get(0);
            section(s, "listenSocket", pid, text(l, "name", "")).append("address = "
                + ip + "\nport = " + text(l, "port", "0")
                + "\nsecurity = " + (ssl != null && "true".equals(text(ssl, "enabled", "true"))
                    ? 1 : 0) + "\n");
        }
        boolean java = false;
        for (Element jvm : children(server, "jvm")) {
            java = !"false".equals(text(jvm, "enabled", "true"));
        }
        ArrayList<String> webApps = new ArrayList<String>();
        for (Element vs : children(server, "virtual-server")) {
            String name = text(vs, "name", "");
            ArrayList<String> hosts = new ArrayList<String>();
            for (Element h : children(vs, "host")) {
                hosts.add(h.getTextContent().trim());
            }
            ArrayList<String> interfaces = new ArrayList<String>();
            for (Element l : children(vs, "http-listener-name")) {
                String address = listeners.get(l.getTextContent().trim());
                if (address != null) {
                    interfaces.add(address);
                }
            }
            section(s, "virtualServer", name).append("mode = active\nhosts = "
                + String.join(" ", hosts) + "\ninterfaces = " + String.join(" ", interfaces)
                + "\n");
            for (Element w : children(vs, "web-app")) {
                webApps.add(name + " " + text(w, "uri", "/"));
            }
        }
        if (java) {
            long gcs = 0;
            long gcTime = 0;
            for (GarbageCollectorMXBean gc : ManagementFactory.getGarbageCollectorMXBeans()) {
                gcs += Math.max(0, gc.getCollectionCount());
                gcTime += Math.max(0, gc.getCollectionTime());
            }
            section(s, "jvm", pid).append("countTotalClassesLoaded = "
                + ManagementFactory.getClassLoadingMXBean().getTotalLoadedClassCount()
                + "\ncountClassesUnloaded = "
                + ManagementFactory.getClassLoadingMXBean().getUnloadedClassCount()
                + "\nsizeHeap = " + (memory.totalMemory() - memory.freeMemory())
                + "\ncountTotalThreadsStarted = " + threads.getTotalStartedThreadCount()
                + "\ncountGarbageCollections = " + gcs + "\nmillisecondsGarbageCollection = "
                + gcTime + "\ncountClassesLoaded = "
                + ManagementFactory.getClassLoadingMXBean().getLoadedClassCount()
                + "\npeakThreads = " + threads.getPeakThreadCount() + "\ncountThreads = "
                + threads.getThreadCount() + "\nvMVersion = " + runtime.getVmVersion()
                + "\nvMName = " + runtime.getVmName() + "\nvMVendor = " + runtime.getVmVendor()
                + "\n");
            for (String w : webApps) {
                section(s, "webApp", (Object[]) w.split(" ")).append("mode = 1\n");
            }
        }
        File dir = new File(tempPath);
        dir.mkdirs();
        replace(new File(dir, "stats"), s.toString());
    }

    private static StringBuilder section(StringBuilder s, String type, Object... ids) {
        s.append('[').append(type);
        for (Object id : ids) {
            s.append(' ').append(id);
        }
        return s.append("]\n");
    }

    private static List<Element> children(Element parent, String name) {
        ArrayList<Element> found = new ArrayList<Element>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element && nodes.item(i).getNodeName().equals(name)) {
                found.add((Element) nodes.item(i));
            }
        }
        return found;
    }

    private static String text(Element parent, String name, String otherwise) {
        List<Element> found = children(parent, name);
        return found.isEmpty() ? otherwise : found.get(0).getTextContent().trim();
    }

    private static void replace(File file, String text) throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        Files.write(tmp.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING,
            StandardCopyOption.ATOMIC_MOVE);
    }
}
