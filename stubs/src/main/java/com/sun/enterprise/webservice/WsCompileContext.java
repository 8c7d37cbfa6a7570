/*
 * Stand-in for the application server's web service deployment library (JAX-RPC stub and tie
 * generation, com.sun.enterprise.webservice): where generated sources go and the class path of
 * the generation. The deployment code switches web service generation off (DeployMBean).
 */
package com.sun.enterprise.webservice;

import java.io.File;

public interface WsCompileContext {
    File getStubsDir();

    String[] getClasspathUrls();
}
