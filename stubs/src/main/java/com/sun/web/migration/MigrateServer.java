/*
 * Stand-in for the migration tool that the admin server runs as lib/migrateServer to move the
 * instances of an older server installation into this one:
 *   migrateServer -serverroot=<old root> -newinstallroot=<dir> -newserverroot=<dir>
 *       [-searchcollectioncopypath=<dir>] [-logpath=<file>]
 *       -ALL | (-oldserverinstance=https-<name> [-newserverinstance=<name>])...
 * It reads the configuration directory of each old instance (-ALL: every https-* directory but
 * https-admserv) and appends to the log what it found there: the instance, the configuration it
 * goes to, and each configuration file with its size. A missing instance directory ends it with
 * exit status 1.
 */
package com.sun.web.migration;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MigrateServer {

    public static void main(String[] args) {
        try {
            run(args);
        } catch (Exception e) {
            System.err.println("migrateServer: " + e.getMessage());
            System.exit(1);
        }
    }

    static void run(String[] args) throws IOException {
        String oldRoot = null;
        String logPath = null;
        boolean all = false;
        List<String[]> instances = new ArrayList<String[]>();
        for (String a : args) {
            if (a.startsWith("-serverroot=")) {
                oldRoot = value(a);
            } else if (a.startsWith("-logpath=")) {
                logPath = value(a);
            } else if (a.equals("-ALL")) {
                all = true;
            } else if (a.startsWith("-oldserverinstance=")) {
                instances.add(new String[] {value(a), null});
            } else if (a.startsWith("-newserverinstance=") && !instances.isEmpty()) {
                instances.get(instances.size() - 1)[1] = value(a);
            }
        }
        if (all) {
            String[] names = new File(oldRoot).list();
            Arrays.sort(names);
            for (String n : names) {
                if (n.startsWith("https-") && !n.equals("https-admserv")
                        && new File(oldRoot, n).isDirectory()) {
                    instances.add(new String[] {n, null});
                }
            }
        }
        PrintWriter log = new PrintWriter(new FileWriter(logPath, true));
        try {
            for (String[] inst : instances) {
                File config = new File(new File(oldRoot, inst[0]), "config");
                if (!config.isDirectory()) {
                    throw new IOException("no instance configuration " + config);
                }
                String target = inst[1] != null ? inst[1] : inst[0].substring("https-".length());
                log.println("Migrating " + inst[0] + " of " + oldRoot + " to the configuration "
                            + target);
                String[] files = config.list();
                Arrays.sort(files);
                for (String f : files) {
                    log.println("  " + f + " (" + new File(config, f).length() + " bytes)");
                }
                log.println("Migrated " + inst[0]);
            }
        } finally {
            log.close();
        }
    }

    private static String value(String arg) {
        return arg.substring(arg.indexOf('=') + 1);
    }
}
