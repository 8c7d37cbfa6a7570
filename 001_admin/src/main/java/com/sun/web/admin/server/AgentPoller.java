package com.sun.web.admin.server;

import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Checks the registered agents in the background. The connection of an agent that does not
 * answer is dropped, so that it is made again once the agent is back, and the agent is marked
 * as needing a full synchronization: it may have missed deployments meanwhile.
 */
public class AgentPoller {

    private static final long PERIOD = 10000;

    private Timer timer = null;

    public void start() {
        timer = new Timer("AgentPoller", true);
        timer.schedule(new TimerTask() {
            public void run() {
                poll();
            }
        }, PERIOD, PERIOD);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    void poll() {
        for (Iterator<AgentConnector> it = AgentRegistry.getAgentIterator(); it.hasNext();) {
            AgentConnector connector = it.next();
            if (!connector.isConnected()) {
                connector.release();
                connector.setSyncPending(true);
            }
        }
    }
}
