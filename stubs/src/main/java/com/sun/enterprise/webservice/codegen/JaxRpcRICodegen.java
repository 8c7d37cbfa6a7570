/*
 * Stand-in for the application server's JAX-RPC code generator
 * (com.sun.enterprise.webservice.codegen), which writes the stubs and ties of web services and
 * service references. No such generator is available; the deployment code switches this path off
 * (DeployMBean), and a call fails plainly.
 */
package com.sun.enterprise.webservice.codegen;

import com.sun.enterprise.webservice.ServiceReferenceDescriptor;
import com.sun.enterprise.webservice.WebService;
import com.sun.enterprise.webservice.WsCompileContext;

public class JaxRpcRICodegen {

    public void generate(WsCompileContext ctx, WebService ws) {
        throw new UnsupportedOperationException("JAX-RPC code generation is not available");
    }

    public void generate(WsCompileContext ctx, ServiceReferenceDescriptor ref) {
        throw new UnsupportedOperationException("JAX-RPC code generation is not available");
    }
}
