package com.sun.web.admin.server;

/**
 * The administration agent of the node the administration server itself runs on: the agent
 * MBeans of this process, reached through the local MBeanServer.
 */
public class LocalAgentConnector extends AgentConnector {

    public LocalAgentConnector(String hostname, int port) {
        super(hostname, port);
    }

    protected void initConnector() {
        mbsc = new LocalMBeanServerConnection(MBeanServerSingleton.getMBeanServer());
    }

    protected void releaseConnector() {
    }
}
