package com.sun.web.admin.server;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The connectors to the administration agents of the server farm's nodes, one per node, under
 * its host name in lower case. The node the administration server runs on (its host, or a
 * port of -1) is reached locally, every other one remotely.
 */
public final class AgentRegistry {

    private static final Map<String, AgentConnector> agents =
        new ConcurrentHashMap<String, AgentConnector>();

    private AgentRegistry() {
    }

    /** Registers the agent at host:port, in place of an agent registered for host before. */
    public static void addAgent(String host, int port) {
        AgentConnector connector;
        if (port == -1 || host.equalsIgnoreCase(AdminServer.getHost())) {
            connector = new LocalAgentConnector(host, port);
        } else {
            connector = new RemoteAgentConnector(host, port);
        }
        AgentConnector old = agents.put(host.toLowerCase(), connector);
        if (old != null) {
            old.release();
        }
    }

    public static void removeAgent(String host) {
        AgentConnector old = agents.remove(host.toLowerCase());
        if (old != null) {
            old.release();
        }
    }

    /** The connector of host's agent, or null when host is no registered node. */
    public static AgentConnector getAgentConnector(String host) {
        return host == null ? null : agents.get(host.toLowerCase());
    }

    public static Iterator<AgentConnector> getAgentIterator() {
        return agents.values().iterator();
    }

    /** Releases and forgets every connector. */
    public static void release() {
        for (AgentConnector connector : agents.values()) {
            connector.release();
        }
        agents.clear();
    }
}
