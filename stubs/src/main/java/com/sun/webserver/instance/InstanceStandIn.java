/*
 * Stands in for the process of a web server instance (https-<config>), and for the SNMP master
 * agent and subagent of a node: the host programs the administration agent starts and stops.
 * An instance's bin/startserv (written from lib/install/templates/bin at instance creation) runs
 *     java com.sun.webserver.instance.InstanceStandIn <pid file> [arguments...]
 * with the pid file in the instance's temp-path (server.xml). The process writes its pid there,
 * stays up until it is stopped (bin/stopserv sends SIGTERM) and then removes the pid file. It
 * serves nothing. When the next argument is the instance's directory, it writes the instance's
 * statistics files beside the pid file every few seconds (com.sun.webserver.stats.StatsFiles),
 * which the monitoring stand-in reads.
 */
package com.sun.webserver.instance;

import com.sun.webserver.stats.StatsFiles;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class InstanceStandIn {

    private InstanceStandIn() {
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        final File pidFile = new File(args[0]);
        pidFile.getAbsoluteFile().getParentFile().mkdirs();
        File tmp = new File(pidFile.getPath() + ".tmp");
        FileWriter out = new FileWriter(tmp);
        out.write(ProcessHandle.current().pid() + "\n");
        out.close();
        if (!tmp.renameTo(pidFile)) {
            throw new IOException("cannot write " + pidFile);
        }
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                pidFile.delete();
            }
        });
        boolean instance = args.length > 1 && new File(args[1], "config/server.xml").isFile();
        while (true) {
            if (instance) {
                StatsFiles.writeFigures(args[1], pidFile.getAbsoluteFile().getParent());
            }
            Thread.sleep(5000);
        }
    }
}
