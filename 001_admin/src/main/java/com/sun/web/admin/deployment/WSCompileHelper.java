/*
 * Deploys the JAX-RPC web services and client service references of a web application that is
 * already unpacked in a deployment directory. deployWebServices reads web.xml, sun-web.xml and
 * webservices.xml from WEB-INF and builds a WebServicesDescriptor holding only endpoints whose
 * servlet link resolves in web.xml. It generates stubs with JaxRpcRICodegen into the stubs
 * directory. Only if every service compiles does it rewrite web.xml and sun-web.xml for the new
 * endpoints. It then turns each web.xml service-ref into a ServiceReferenceDescriptor, merges the
 * sun-web.xml overrides, generates client stubs and writes the service-refs back to sun-web.xml.
 */
package com.sun.web.admin.deployment;

import com.sun.enterprise.webservice.ServiceRefPortInfo;
import com.sun.enterprise.webservice.ServiceReferenceDescriptor;
import com.sun.enterprise.webservice.WebService;
import com.sun.enterprise.webservice.WebServiceEndpoint;
import com.sun.enterprise.webservice.WebServiceHandler;
import com.sun.enterprise.webservice.WebServicesDescriptor;
import com.sun.enterprise.webservice.codegen.JaxRpcRICodegen;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.sunwebbeans.CallProperty;
import com.sun.webserver.config.sunwebbeans.PortInfo;
import com.sun.webserver.config.sunwebbeans.ServiceQname;
import com.sun.webserver.config.sunwebbeans.ServiceRef;
import com.sun.webserver.config.sunwebbeans.Servlet;
import com.sun.webserver.config.sunwebbeans.StubProperty;
import com.sun.webserver.config.sunwebbeans.SunWebApp;
import com.sun.webserver.config.sunwebbeans.WebserviceDescription;
import com.sun.webserver.config.sunwebbeans.WebserviceEndpoint;
import com.sun.webserver.config.sunwebbeans.WsdlPort;
import com.sun.webserver.config.webapp.PortComponentRefType;
import com.sun.webserver.config.webapp.ServiceRefHandlerType;
import com.sun.webserver.config.webapp.ServiceRefType;
import com.sun.webserver.config.webapp.ServletMappingType;
import com.sun.webserver.config.webapp.ServletType;
import com.sun.webserver.config.webapp.WebApp;
import com.sun.webserver.util.io.FileUtils;
import com.sun.webservice.config.ParamValueType;
import com.sun.webservice.config.PortComponentHandlerType;
import com.sun.webservice.config.PortComponentType;
import com.sun.webservice.config.ServiceImplBeanType;
import com.sun.webservice.config.WebserviceDescriptionType;
import com.sun.webservice.config.Webservices;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.Schema2BeansRuntimeException;

/**
 * Holds no parsed state between calls: every descriptor is re-read from deployDir on each
 * deployWebServices run, and the two directory fields are the only configuration.
 */
public class WSCompileHelper {
    /**
     * Shared logger; deployment progress goes out at FINE, and skipped or failed steps at INFO or
     * WARNING.
     */
    protected Logger _logger = Util.getLogger();
    /**
     * Base directory for the WEB-INF descriptor paths and for every relative mapping-file and WSDL
     * URI named in the descriptors.
     */
    private String deployDir = null;
    /**
     * Root directory for generated stubs and ties; it is created on demand before each code
     * generation pass.
     */
    private String stubsDir = null;
  
    /**
     * Descriptor paths are relative and are always joined to deployDir with File.separator, e.g.
     * "/apps/hello" gives "/apps/hello/WEB-INF/web.xml".
     */
    public static final String WEB_XML = "WEB-INF" + File.separator + "web.xml";
    public static final String SUN_WEB_XML = "WEB-INF" + File.separator + "sun-web.xml";
    public static final String WEB_SVCS_XML = "WEB-INF" + File.separator + "webservices.xml";
    /**
     * Marker searched for in a WSDL file path by copyWsdlFiles; everything after its last
     * occurrence is the part re-created under the publish location.
     */
    public static final String WSDL_LOC = "/wsdl";

    /**
     * Constructor
     * @param deployDir the application's deployment directory
     * @param stubsDir the location to store generated stubs
     */
    public WSCompileHelper(String deployDir, String stubsDir) {
	this.deployDir = deployDir;
	this.stubsDir = stubsDir;
    }

    /**
     * Deploy Webservices for the app located in the deployment directory
     * @throws AdminException
     */
    public void deployWebServices() throws AdminException {

	WebApp webXml = null;
	SunWebApp sunWebXml = null;
        Webservices webservicesXml = null;
   
	// Load webxml
	webXml = loadWebXML();

	// Load sun-webxml
	sunWebXml = loadSunWebXML(deployDir);

        // Load webservices.xml
        webservicesXml = loadWebServicesXML();

        // Without webservices.xml the method returns here, so service-ref elements in web.xml are
        // not processed either.
        if (webservicesXml == null) {
            return;
        }

        // Create WebServicesDescriptor. This will include all the webservices
        // that are included in webservices.xml and the endpoints that point to
        // existing servlet in web.xml. Endpoints that do not resolve to an
        // existing servlet are left out.
        WebServicesDescriptor wsDesc = 
                   configureWebServices(webXml, webservicesXml);

        // Generate stubs for the webservices
        boolean stubsGenerated = compileWebServices(wsDesc);

        // When stub generation fails or wsDesc is null, both descriptors stay untouched on disk,
        // but handleServiceRefs below still runs.
        if (stubsGenerated) {
            // Create a list of new webservices defined in webservices.xml
            ArrayList newWss = populateWebServices(wsDesc);

            // Create a list of new endpoints defined in webservices.xml
            ArrayList newEndpoints = populateWSEndpoints(wsDesc);

            // Holds the services that no sun-web.xml webservice-description gives a publish
            // location; only these get new servlet-mapping entries in web.xml.
            ArrayList wsMissingInSunWebXml = null;

            // getWSMissingInSunWebXML also copies WSDL files to each publish location it finds, so
            // that copy happens before any descriptor is rewritten.
            if (sunWebXml != null) {

                // Current config file contains sun specific information 
                // hence get the webservices that are in webservices.xml
                // but missing in sun-web.xml
                wsMissingInSunWebXml = getWSMissingInSunWebXML(sunWebXml, 
                                                               newWss);
            } else {
                // If sun-web.xml is not present, then any new webservice will
                // be missing from sun-web.xml
                wsMissingInSunWebXml = newWss;
            }
   
            // Update web.xml with the new endpoints and webservices
            updateWebXML(webXml, newEndpoints, wsMissingInSunWebXml);

            // Update sun-web.xml with the new endpoints
            updateSunWebXML(sunWebXml, newWss, newEndpoints);
        }

        // Process the service-ref elements
        handleServiceRefs(webXml, sunWebXml, wsDesc);
    }

    /**
     * web.xml is mandatory: unlike the other two loaders this one does not check for existence, so
     * a missing file surfaces as an IOException and becomes AdminException 34.
     */
    private WebApp loadWebXML() throws AdminException {

	// Load WebApp for processing
        FileInputStream webXmlFis = null;
        WebApp webXml = null;
	String webXmlPath = deployDir + File.separator + WEB_XML;

        // Both the checked and the runtime schema2beans parse failures map to the same
        // AdminException 83 with the file path as argument.
        try {
            webXmlFis = new FileInputStream(new File(webXmlPath) );
            webXml = WebApp.createGraph(webXmlFis);
            return webXml;  
        } catch ( IOException ie ) {
	    Util.logit(ie);
            throw new  AdminException(34,
				"deployment.wscompilehelper.web_xml_does_not_exist",
				new Object[] { webXmlPath });
        } catch ( Schema2BeansException se ) {
	    Util.logit(se);
            throw new  AdminException(83,
				"deployment.wscompilehelper.unable_to_parse_web_xml",
				new Object[] { webXmlPath });
        } catch (Schema2BeansRuntimeException sbre) {
	    Util.logit(sbre);
            throw new  AdminException(83,
				"deployment.wscompilehelper.unable_to_parse_web_xml",
				new Object[] { webXmlPath });
        } finally {
            // The stream is closed in finally whether parsing succeeded or threw; a failure while
            // closing is ignored so it cannot hide the original exception.
            try {
                if (webXmlFis != null) {
                    webXmlFis.close();
                }
	    } catch ( IOException ie ) {}
        }
    }

    /**
     * Static so it can be reused without an instance; returns null, not an empty graph, when
     * sun-web.xml is absent, and callers treat null as "no sun-specific configuration".
     */
    protected static SunWebApp loadSunWebXML(String deployDir) 
	throws AdminException {

	// Load SunWebApp for processing
        FileInputStream sunwebXmlFis = null;
        SunWebApp sunWebXml = null;
	String sunWebXmlPath = deployDir + File.separator + SUN_WEB_XML;

        try {
            File sunWebFile = new File(sunWebXmlPath);
            // An absent file is a normal case here, checked before any stream is opened so no
            // IOException is raised for it.
            if (!sunWebFile.exists()) 
                return null;
            sunwebXmlFis = new FileInputStream(sunWebFile);
            sunWebXml = SunWebApp.createGraph(sunwebXmlFis);
            return sunWebXml;  
        } catch ( IOException ie ) {
	    Util.logit(ie);
            throw new  AdminException(34,
				"deployment.wscompilehelper.web_xml_does_not_exist",
				new Object[] { sunWebXmlPath });
        } catch ( Schema2BeansException se ) {
	    Util.logit(se);
            throw new  AdminException(83,
				"deployment.wscompilehelper.unable_to_parse_web_xml",
				new Object[] { sunWebXmlPath });
        } catch (Schema2BeansRuntimeException sbre) {
	    Util.logit(sbre);
            throw new  AdminException(83,
				"deployment.wscompilehelper.unable_to_parse_web_xml",
				new Object[] { sunWebXmlPath });
        } finally {
            try {
                if (sunwebXmlFis != null) {
                    sunwebXmlFis.close();
                }
	    } catch ( IOException ie ) {}
        }
    }

    /**
     * Returns null when webservices.xml is absent, which deployWebServices takes to mean the
     * application has no web services to deploy.
     */
    private Webservices loadWebServicesXML() throws AdminException {

        // Load Webservices for processing
        FileInputStream webservicesXmlFis = null;
        Webservices webservicesXml = null;
	String webservicesXmlPath = deployDir + File.separator + WEB_SVCS_XML;

        try {
            File wsFile = new File(webservicesXmlPath);
            if (!wsFile.exists()) 
                return null;
            webservicesXmlFis = new FileInputStream(wsFile);
            // Errors carry both the relative name and the full path as message arguments, unlike
            // the web.xml loaders which pass only the path.
            webservicesXml = Webservices.createGraph(webservicesXmlFis);
            return webservicesXml;  
        } catch ( IOException ie ) {
	    Util.logit(ie);
            throw new  AdminException(34,
				"deployment.wscompilehelper.web_svcs_xml_does_not_exist",
				new Object[] { WEB_SVCS_XML, webservicesXmlPath });
        } catch ( Schema2BeansException se ) {
	    Util.logit(se);
            throw new  AdminException(83,
				"deployment.wscompilehelper.unable_to_parse_web_svcs_xml",
				new Object[] { WEB_SVCS_XML, webservicesXmlPath });
        } catch (Schema2BeansRuntimeException sbre) {
	    Util.logit(sbre);
            throw new  AdminException(83,
				"deployment.wscompilehelper.unable_to_parse_web_svcs_xml",
				new Object[] { WEB_SVCS_XML, webservicesXmlPath });
        } finally {
            try {
                if (webservicesXmlFis != null) {
                    webservicesXmlFis.close();
                }
	    } catch ( IOException ie ) {}
        }
    }

    /**
     * Creates a <code>WebServicesDescriptor</code> from the
     * <code>Webservices</code> bean object.
     *
     * @returns a <code>WebServicesDescriptor</code>
     */
    protected WebServicesDescriptor configureWebServices
                                    (WebApp webXml, Webservices webservicesXml)
                                    throws AdminException {

        // Returns null when webservices.xml has no webservice-description entries;
        // compileWebServices and the populate methods all treat a null descriptor as "nothing to
        // deploy".
        WebServicesDescriptor wsDesc = null;
        WebServiceEndpoint endpoint = null;
        WebService ws = null;
        WebserviceDescriptionType[] wsedType = null;

        wsedType = webservicesXml.getWebserviceDescription();

        if (wsedType == null) {
            return null;
        }

        // The descriptor keeps the web.xml graph so endpoints can resolve servlet links against
        // it.
        wsDesc = new WebServicesDescriptor(webXml);

        for (int i = 0; i < wsedType.length; i++) {
            // Each description becomes a WebService added to the descriptor before its endpoints
            // are known, so a service with no resolvable endpoints is still kept and still
            // compiled.
            ws = new WebService();
            wsDesc.addWebService(ws);
            ws.setWebServiceName(wsedType[i].getWebserviceDescriptionName());
            ws.setMappingFileUri(wsedType[i].getJaxrpcMappingFile());
            ws.setWsdlFileUri(wsedType[i].getWsdlFile());

            PortComponentType[] portComps = wsedType[i].getPortComponent();
 
            if (portComps != null) {
                for (int j = 0; j < portComps.length; j++) {
                    // Only port components implemented by a servlet are considered; others are
                    // skipped without a log entry.
                    if (isServletEndpoint(portComps[j].getServiceImplBean())) {
                        endpoint = new WebServiceEndpoint();
                        // The servlet link must be copied onto the endpoint first, because
                        // resolveServletLink below needs it to find the servlet in web.xml.
                        setWSEndpointAttrs(portComps[j], endpoint);

                        // Associate the endpoints to its servlet
                        // Need to resolve the endpoint after we have picked up
                        // the servlet link
                        if (endpoint.resolveServletLink(webXml)) {
                            ws.addEndpoint(endpoint);
                            endpoint.setWebService(ws);
                        } else {
                            // An unresolved endpoint is dropped from the service rather than
                            // failing the deployment, so it gets no stubs and no descriptor
                            // entries.
                            _logger.log(Level.INFO,
                            "Unable to resolve the endpoint to a servlet");
                        }
                    }
                }
            }
        }
        return wsDesc;
    }

    /**
     * Returns false only when an implementation bean exists and names no servlet-link; a null bean
     * counts as a servlet endpoint.
     */
    private boolean isServletEndpoint(ServiceImplBeanType sief) {
        if (sief != null && sief.getServletLink() == null) 
            return false;
        return true;
    }

    /**
     * Copies one port-component into the endpoint: name, service endpoint interface, WSDL port
     * QName with its prefix, servlet link and handler chain, in that order.
     */
    private void setWSEndpointAttrs(PortComponentType pc, WebServiceEndpoint ep)
        throws AdminException {

        ep.setEndpointName(pc.getPortComponentName());
        ep.setServiceEndpointInterface(pc.getServiceEndpointInterface());

        QName ptQname = pc.getWsdlPort();

        // A WSDL port without a namespace URI aborts the whole deployment with AdminException 51
        // instead of skipping the endpoint.
        if (ptQname.getNamespaceURI() == null) {
            throw new AdminException(51, 
                       "deployment.wscompilehelper.null_namespace_uri");
        }

        ep.setWsdlPort(ptQname, ptQname.getPrefix());
         
        // Set link to the servlet that implements the endpoint interface
        ep.setServletLink(pc.getServiceImplBean().getServletLink());

        PortComponentHandlerType[] handlers = pc.getHandler();

        // Process all the PortComponentHandle
        if ( handlers != null ) {
            // Handlers are added in document order, which keeps the chain order declared in
            // webservices.xml.
            for (int i = 0; i < handlers.length; i++) {
                WebServiceHandler handler = new WebServiceHandler();
                setWSHandlerAttrs(handler, handlers[i]);
                ep.addHandler(handler);
            }
        }
     }

    // Process a handler element in webservices.xml
    private void setWSHandlerAttrs(WebServiceHandler h,
                                   PortComponentHandlerType bae) {

        // Copies a handler's class, name, init-params, SOAP headers and SOAP roles; init-params
        // come as an array that may be null, while headers and roles are read by index up to their
        // size.
        h.setHandlerClass(bae.getHandlerClass());
        h.setHandlerName(bae.getHandlerName());

        ParamValueType[] propertyBeans = bae.getInitParam();

        // Process all initParam
        if ( propertyBeans != null ) {
            for (int i = 0; i < propertyBeans.length; i++) {
                h.addInitParam(propertyBeans[i].getParamName(),
                               propertyBeans[i].getParamValue());
            }
        }

        // len is reused for the role count below, so the two loops must stay in this order with
        // len reassigned between them.
        int len = bae.sizeSoapHeader();

        for (int i = 0; i < len; i++) {
            h.addSoapHeader(bae.getSoapHeader(i));
        }

        len = bae.sizeSoapRole();

        for (int i = 0; i < len; i++) {
            h.addSoapRole(bae.getSoapRole(i));
        }
    } 

    // Returns true if stubs generated successfully 
    private boolean compileWebServices(WebServicesDescriptor wsDesc) {

        // Reached when configureWebServices found no webservice-description; returning false skips
        // every descriptor rewrite in deployWebServices.
        if (wsDesc == null) {
            _logger.log(Level.INFO,"WebServicesDescriptor is empty.");
            return false;
        }

        Collection webServices = null;
        WebService ws = null;
        
       // Compile the web service
       File stubsRoot = new File(stubsDir);
       // mkdirs is harmless when the directory already exists, and its result is not checked, so a
       // directory that cannot be created only shows up when generation fails.
       stubsRoot.mkdirs();

       // A single context and generator serve every web service, so all stubs land under the same
       // stubsRoot.
       WsCompileContextImpl ctx = new WsCompileContextImpl();
       ctx.setStubsDir(stubsRoot);
       JaxRpcRICodegen codeGenerator = new JaxRpcRICodegen();
       webServices = wsDesc.getWebServices();
       Iterator it = webServices.iterator();
       
       while (it.hasNext()) {
           try {
                ws = ((WebService)it.next());
               
                // URIs from webservices.xml are resolved against deployDir, e.g.
                // "WEB-INF/mapping.xml" under "/apps/hello" gives
                // "/apps/hello/WEB-INF/mapping.xml"; the WSDL URL stored on the service is later
                // used to copy WSDL files.
                File mappingFile = new File(deployDir, ws.getMappingFileUri());
                ws.setMappingFile(mappingFile);

                File wsdlFile = new File(deployDir, ws.getWsdlFileUri());

                // Set the wsdl location
                ws.setWsdlFileUrl(wsdlFile.toURL());

                _logger.log(Level.FINE, "WSDL FILE PATH:" + wsdlFile.
                                                            getAbsolutePath());

                // Generation needs the mapping file and WSDL URL set just above on the same
                // WebService.
                codeGenerator.generate(ctx, ws);
            } catch (Exception e) {
                // The first failing service ends the loop and returns false; this code does not
                // delete stubs already generated for earlier services.
                _logger.log(Level.INFO,"Stubs generation not successful: " + e);
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the descriptor's services into a list in iteration order so callers can index them;
     * returns null for a null descriptor.
     */
    private ArrayList populateWebServices(WebServicesDescriptor wsDesc)  {

        Collection newWebservices = null;
         
        if (wsDesc == null) {
            return null;
        }
 
        newWebservices = wsDesc.getWebServices();
        ArrayList tmpList = new ArrayList();
        Iterator it = newWebservices.iterator();

        while (it.hasNext()) {
            tmpList.add((WebService)it.next());
        }           
        return tmpList;
    }

    /**
     * Flattens the resolved endpoints of every service into one list, service by service; only
     * endpoints that passed resolveServletLink are present.
     */
    private ArrayList populateWSEndpoints(WebServicesDescriptor wsDesc)  {

        Collection newWebservices = null;
        ArrayList newEndpoints = null;
         
        if (wsDesc == null) {
            return null;
        } 

        newEndpoints = new ArrayList();
        newWebservices = wsDesc.getWebServices();
        Iterator it = newWebservices.iterator();

        while (it.hasNext()) {
            Iterator e = ((WebService)it.next()).getEndpoints().iterator();
            while (e.hasNext()) {
                newEndpoints.add((WebServiceEndpoint)e.next());
            }
        }
        return newEndpoints;
    }

    // Return a list of ws that have no wsdl publish location in sun-web.xml
    private ArrayList getWSMissingInSunWebXML
                    (SunWebApp sunWebApp, ArrayList newWss)
                    throws AdminException {

        // Besides building the list, this method copies the WSDL file of each service that has a
        // publish location, so it has a file-system side effect and may throw AdminException from
        // copyWsdlFiles.
        WebService ws = null;
        ArrayList wsDiff = new ArrayList();
        int OVERRIDES = 1;
        
        for (int i = 0; i < newWss.size(); i++) {
            boolean found = false;
            ws = (WebService) newWss.get(i); 
            String wsName = ws.getWebServiceName();

            // A description counts as a match only by equal webservice-description-name.
            WebserviceDescription[] wsdAry = sunWebApp.getWebserviceDescription();

            // A service is reported as missing when no webservice-description in sun-web.xml
            // sharing its name has a publish location.
            if (wsdAry != null && wsdAry.length > 0) {
                for (int j = 0; j < wsdAry.length; j++) {
                    if ((wsdAry[j].getWebserviceDescriptionName()).
                        equals(wsName)) {

                        if (OVERRIDES == 1) {

                            // Copy the wsdl files to the wsdl publish
                            // location
                            String wsdlPublish = wsdAry[j].getWsdlPublishLocation();

                            // A matching description without a publish location leaves found
                            // false, so later descriptions with the same name are still tried.
                            if (wsdlPublish != null) {
                                URL wsdlFile = ws.getWsdlFileUrl();
                                found = true;
                                _logger.log(Level.FINE,"WSDL File Location:" + wsdlFile);
                                _logger.log(Level.FINE,"WSDL Publish Location:" + wsdlPublish);

                                // Copies the WSDL, then stops at the first publishing match, so a
                                // later duplicate name is ignored.
                                copyWsdlFiles(wsdlFile.toString(), wsdlPublish);
                                break;
                            }
                        }
                    } 
                }
            }
            // Services with no description, or no publishing one, go into the result in the order
            // of newWss.
            if (!found) {
                wsDiff.add(ws);
            }
        }
        return wsDiff;
    }

    /**
     * Copies one WSDL file to a publish location. Both arguments must be file URLs, and the part
     * of the source path after the last "/wsdl" is appended to the target path. For example,
     * "file:/apps/hello/WEB-INF/wsdl/Hello.wsdl" and "file:/pub" give a copy at "/pub/Hello.wsdl".
     */
    private void copyWsdlFiles(String wsdlFileUrl, String new_loc) 
        throws AdminException {

        URL oldFile, newFile;

        try {
            // Both URLs are parsed before any check, so a malformed source or target yields
            // AdminException 84 without naming the bad value.
            oldFile = new URL(wsdlFileUrl);
            newFile = new URL(new_loc);
        } catch (MalformedURLException mue) {
            Util.logit(mue);
            throw new AdminException
            (84, 
             "deployment.wscompilehelper.incorrect_url_syntax");
        }
             
        // Only supports valid file URLs
        if (!oldFile.getProtocol().equals("file")) {
            throw new AdminException(40,
             "deployment.wscompilehelper.invalid_wsdl_file_url",
             new Object[] { oldFile.toString() });
        }

        if (!newFile.getProtocol().equals("file")) {
            throw new AdminException(40,
             "deployment.wscompilehelper.invalid_wsdl_file",
             new Object[] { newFile.toString() });
        }

        String oldFileStr = oldFile.getPath();
        String newFileStr = newFile.getPath();

        // lastIndexOf picks the last occurrence, so "/a/wsdl/b/wsdl/C.wsdl" keeps only "/C.wsdl";
        // a path without "/wsdl" is rejected.
        int index = oldFileStr.lastIndexOf(WSDL_LOC);
        if (index == -1) {
            throw new AdminException(40,
            "deployment.wscompilehelper.wsdl_file_location_incorrect");
        }

        String subStrOldFileStr = oldFileStr.substring(index+WSDL_LOC.length());

        try {
            // Plain string concatenation, so the publish location path must not end with a
            // separator if a double slash is unwanted.
            newFileStr += subStrOldFileStr;
            FileUtils.copy(oldFileStr, newFileStr);
        } catch (java.io.IOException ie) {
            Util.logit(ie);
            throw new AdminException(35,
            "deployment.wscompilehelper.error_copying_wsdl_files",
            new Object[] { newFileStr });
        }   
    }

    // Update webxml with the new endpoints and webservices
    private void updateWebXML(WebApp webXml, ArrayList newEndpoints, 
            ArrayList newWss) throws  AdminException {

        // Rewrites web.xml in two passes. First, each servlet named by a new endpoint's servlet
        // link gets the JAX-RPC servlet class. Then one servlet-mapping is added for each endpoint
        // of the services passed in newWss.
        int numEndpoints = newEndpoints.size();
        String servletClass = null;
        String webXmlPath = null;
        ServletType[] servletAry = webXml.getServlet();

        // Must change the servlet class to jaxrpc servlet for endpoints in
        // webservices.xml
        for (int i = 0; i < servletAry.length; i++) {
            // Servlets without a servlet-class are skipped, so an endpoint linked to one of them
            // keeps its original definition.
            servletClass = servletAry[i].getServletClass();

            if (servletClass != null) {
                for (int j = 0; j < numEndpoints; j++) {
                    WebServiceEndpoint ep = 
                        (WebServiceEndpoint) newEndpoints.get(j);
                    // At most one endpoint is needed per servlet, so the inner loop stops at the
                    // first link that matches the servlet name.
                    if (((ep.getServletLink())).
                        equals(servletAry[i].getServletName())) {
                        servletAry[i].
                            setServletClass(WebServicesDescriptor.JAXRPC_SERVLET);
                        break;
                    }
                }
            }
        }

        // newWss here is the list of services without a sun-web.xml publish location, not every
        // new service.
        int len = newWss.size();

        if (len > 0) {
            // Get the servlet-mapping element
            webXml.getServletMapping();

            // Add new servlet-mapping for new ws
            for (int i = 0; i < len; i ++) {
                WebService ws = (WebService) newWss.get(i);

                Iterator it = ws.getEndpoints().iterator();

                while (it.hasNext()) {
                    WebServiceEndpoint ep = (WebServiceEndpoint)it.next();

                    String servletName = ep.getServletLink();

                    // The endpoint's publishing URI becomes the url-pattern, mapping requests for
                    // it to the servlet that the endpoint links to.
                    String urlPattern = ep.getPublishingUri();

                    ServletMappingType servletMapping = new ServletMappingType();
                    servletMapping.setServletName(servletName);
                    servletMapping.setUrlPattern(urlPattern);
                    webXml.addServletMapping(servletMapping);
                }
            }
        } 

        _logger.log(Level.FINE, "Writing to web.xml for webservices deployment");
        // The whole in-memory graph is written back over web.xml, so any change made to webXml
        // earlier in this run is persisted too.
        webXmlPath = deployDir + File.separator + WEB_XML;

        try {
            FileOutputStream webXmlFis = new FileOutputStream(webXmlPath);
            webXml.write(webXmlFis);
            webXmlFis.close();
        } catch (IOException ie) {
            Util.logit(ie);
            throw new  AdminException(34,
				"deployment.wscompilehelper.web_xml_does_not_exist",
				new Object[] { webXmlPath });           
        }
    }

    // Update sun-web.xml with the new endpoints
    private void updateSunWebXML(SunWebApp sunWebXml, ArrayList newWss, 
                                 ArrayList newEndpoints) throws  AdminException {
         
        // Mirrors each new endpoint into sun-web.xml. A matching servlet with webservice-endpoint
        // elements has all of them overwritten. A matching servlet without any gets one new
        // element. With no matching servlet, a new servlet with one endpoint is queued.
        int numEndpoints = newEndpoints.size();
        WebserviceEndpoint[] webEndPtAry = null;
        String sunWebXmlPath = null; 
        String epServletLink = null;
        Servlet[] sunWebServletAry = null;
        boolean servletExist = false;

        sunWebXmlPath = deployDir + File.separator + SUN_WEB_XML;

        // If sun-web.xml is not present, create a sun-web.xml
        try {
            // The new graph only replaces the local parameter; the caller's reference stays null,
            // so handleServiceRefs later re-reads the file written here.
            if (sunWebXml == null) {
                sunWebXml = new SunWebApp();
            }
        } catch (Schema2BeansException se) {
	    Util.logit(se);
            throw new AdminException(37, 
		"deployment.wscompilehelper.unable_to_create_sunweb_xml",
		new Object[] { sunWebXmlPath });
        }

        // Get the servlet elements in sun-web.xml
        sunWebServletAry = sunWebXml.getServlet();

        // Keep a collection of all new servlet
        ArrayList newServlets = new ArrayList();

        for (int i = 0; i < numEndpoints; i++) {
            WebServiceEndpoint ep = (WebServiceEndpoint) newEndpoints.get(i);
            epServletLink = ep.getServletLink();
            servletExist = false;

            // An empty or absent servlet list sends every endpoint straight to
            // addServletAndEndpoints.
            if (sunWebServletAry != null && sunWebServletAry.length != 0) {

                for (int j = 0; j < sunWebServletAry.length; j++) {
                    // The loop does not break, so every servlet with this name is updated and
                    // servletExist is set for each of them.
                    if ((sunWebServletAry[j].getServletName()).equals(epServletLink)) {
                        webEndPtAry = sunWebServletAry[j].getWebserviceEndpoint();

                        if (webEndPtAry != null && webEndPtAry.length != 0) {
                            // Each existing webservice-endpoint of the servlet receives the same
                            // values from this one endpoint.
                            for (int k = 0; k < webEndPtAry.length; k++) {
                                setEndpointValues(webEndPtAry[k], ep);
                            }
                        } else {  // So servlet exist but no webservice-endpoint
                            _logger.log(Level.FINE, "Creating webservice-endpoints elements in sun-web.xml.");  
                            // Construct the webservice-endpoints element
                            WebserviceEndpoint newWsep = new WebserviceEndpoint();
                            setEndpointValues(newWsep, ep);

                            // Assume only one servlet matches the 
                            // servlet-name in ep.
                            sunWebServletAry[j].addWebserviceEndpoint(newWsep);
                        }
                        servletExist = true;
                    }
                }
                // Only endpoints that matched no existing servlet get a new servlet element.
                if (!servletExist) {
                    addServletAndEndpoints(ep, newServlets);
                }
            } else {
                addServletAndEndpoints(ep, newServlets); 
            }
        }

        // Add new servlets and webservice-endpoint to sun-web.xml
        for (int i = 0; i < newServlets.size(); i++) {
            // New servlets are appended only after all endpoints are processed, and
            // sunWebServletAry was read before, so endpoints are matched only against servlets
            // already present in the file.
            sunWebXml.addServlet((Servlet)newServlets.get(i));
        }

        _logger.log(Level.FINE, "Writing to sun-web.xml for webservices deployment");
        try {
            // Writes the full sun-web.xml graph, creating the file when the application had none.
            FileOutputStream sunWebXmlFis = new FileOutputStream(sunWebXmlPath);
            sunWebXml.write(sunWebXmlFis);
            sunWebXmlFis.close();
        } catch (IOException ie) {
            Util.logit(ie);
            throw new  AdminException(34,
                "deployment.wscompilehelper.sunweb_xml_does_not_exist",
                new Object[] { sunWebXmlPath }); 
        }
    }

    /**
     * Builds a sun-web.xml servlet named after the endpoint's servlet link, holding one
     * webservice-endpoint filled by setEndpointValues, and appends it to servletList rather than
     * to the graph.
     */
    private void addServletAndEndpoints(WebServiceEndpoint ep, ArrayList servletList) {
        // Construct the servlet element
        _logger.log(Level.FINE, "Creating servlet & webservice-endpoints elements in sun-web.xml.");
        Servlet sbMap = new Servlet();

        // Set servlet name
        sbMap.setServletName(ep.getServletLink());
 
        // Construct the webservice-endpoints element and add it to the servlet
        WebserviceEndpoint sbAdd = new WebserviceEndpoint();
        setEndpointValues(sbAdd, ep);
        sbMap.addWebserviceEndpoint(sbAdd);

        // Add new servlet to the collection
        servletList.add(sbMap);
    }

    /**
     * Copies transport guarantee, port component name, endpoint address URI, tie class and servlet
     * implementation class onto the sun-web.xml element; the service QName is set only when the
     * endpoint has one, so an existing value is otherwise kept.
     */
    private void setEndpointValues(WebserviceEndpoint wsep, WebServiceEndpoint ep) {
        // TODO: handle endpoint properties

        wsep.setTransportGuarantee(ep.getTransportGuarantee());
 
        wsep.setPortComponentName(ep.getEndpointName());

        wsep.setEndpointAddressUri(ep.getEndpointAddressUri());

        QName serviceName = ep.getServiceName();

        if (serviceName != null) {
            ServiceQname serQ = new ServiceQname();
            serQ.setLocalpart(serviceName.getLocalPart());
            serQ.setNamespaceURI(serviceName.getNamespaceURI());
            wsep.setServiceQname(serQ);
        }

        wsep.setTieClass(ep.getTieClassName());

        wsep.setServletImplClass(ep.getServletImplClass());
    }

    /**
     * Builds a ServiceReferenceDescriptor for every web.xml service-ref, keyed by its name, with
     * its port-component-refs and handlers. It then merges the sun-web.xml overrides into these,
     * generates client stubs for each, and writes the results to sun-web.xml.
     */
    private void handleServiceRefs(WebApp webXml, SunWebApp sunWebXml, 
            WebServicesDescriptor wsDesc) throws AdminException {

        _logger.log(Level.FINE, "Entering handleServiceRefs");

        // Get the service-ref elements
        int numOfServiceRef = webXml.sizeServiceRef();
        // Keyed by service-ref name, so a later service-ref with the same name replaces an earlier
        // one.
        HashMap srdMap = new HashMap();


        for (int i = 0; i < numOfServiceRef; i++) {
           ServiceRefType srt = webXml.getServiceRef(i);
           // wsDesc may be null here when webservices.xml had no webservice-description.
           ServiceReferenceDescriptor srd = setServiceRefDesc(srt, wsDesc);

           // Get the port component ref elements
           for (int j = 0; j < srt.sizePortComponentRef(); j++) {
                // Each port-component-ref becomes a port info tied back to its reference, with its
                // interface and, if given, its port component link.
                PortComponentRefType pcrt = srt.getPortComponentRef(j);
                ServiceRefPortInfo spi = new ServiceRefPortInfo();
                spi.setServiceReference(srd);
                spi.setServiceEndpointInterface(pcrt.getServiceEndpointInterface());

                // Set the endpoint link
                if (pcrt.getPortComponentLink() != null) {
                    spi.setPortComponentLinkName(pcrt.getPortComponentLink(), true);
                }
                srd.addPortInfo(spi);
           }

           // Get the handler elements
           setHandlerElements(srt, srd);
           // Port infos and handlers are attached before the descriptor is stored, so the
           // sun-web.xml merge can find ports by interface or WSDL port.
           srdMap.put(srd.getName(), srd);
        }

        // Merge the service-ref information from sun-web.xml
        processServiceRefsInSunWebXML(srdMap, sunWebXml);

        // Generate stubs and ties for webservice clients

        // Set up the stubs directory
        WsCompileContextImpl ctx = new WsCompileContextImpl();
        // Client stubs share the same stubs root as the service stubs from compileWebServices.
        File stubsRoot = new File(stubsDir);
        stubsRoot.mkdirs();
        ctx.setStubsDir(stubsRoot);
        JaxRpcRICodegen codeGenerator = new JaxRpcRICodegen();
        ServiceReferenceDescriptor ref = null;
        // HashMap iteration order is unspecified, so the order of generation and of new
        // service-ref elements in sun-web.xml is not tied to web.xml order.
        Iterator it = srdMap.values().iterator();
        ArrayList srdList = new ArrayList();

        while (it.hasNext()) {
           ref = null;
           ref = (ServiceReferenceDescriptor)it.next();

           // A reference's mapping and WSDL files are resolved against deployDir, as a web
           // service's are. Either may be absent from the service-ref.
           if (ref.getMappingFileUri() != null) {
               // Mapping and WSDL URIs are optional on a service-ref; only those present are
               // resolved against deployDir.
               File mappingFile = new File(deployDir, ref.getMappingFileUri());
               ref.setMappingFile(mappingFile);
           }

           File wsdlFile = null;
           if (ref.getWsdlFileUri() != null) {
               wsdlFile = new File(deployDir, ref.getWsdlFileUri());
           }

           // Set the wsdl location
           try {
               // A WSDL path that cannot become a URL is ignored, leaving the reference without a
               // WSDL URL when it is generated.
               if (wsdlFile != null) {
                   ref.setWsdlFileUrl(wsdlFile.toURL());
               }
           } catch (MalformedURLException e) {
               // Can ignore for now
           }

           // Unlike compileWebServices this call has no catch, so whatever it throws ends
           // service-ref handling before sun-web.xml is updated.
           codeGenerator.generate(ctx, ref);  //generates stubs and ties
           srdList.add(ref);
        }
        // Calls the two-argument overload, which updates service-ref elements rather than servlet
        // endpoints.
        updateSunWebXML(sunWebXml, srdList); 
    }

    /**
     * Copies name, service interface, optional WSDL and mapping URIs and the service QName from a
     * web.xml service-ref into a new descriptor linked to wsDesc.
     */
    private ServiceReferenceDescriptor setServiceRefDesc
                                          (ServiceRefType srt, 
                                           WebServicesDescriptor wsDesc) 
                                           throws AdminException {

        // The shared descriptor is attached first so the reference can see the application's own
        // web services.
        ServiceReferenceDescriptor sRefD = new ServiceReferenceDescriptor();
        sRefD.setWebServicesDescriptor(wsDesc);
        sRefD.setName(srt.getServiceRefName());
        sRefD.setServiceInterface(srt.getServiceInterface());

        // Set the wsdl location
        if (srt.getWsdlFile() != null)
            sRefD.setWsdlFileUri(srt.getWsdlFile().toString());

        // URIs stay relative here; handleServiceRefs resolves them against deployDir.
        if (srt.getJaxrpcMappingFile() != null)
            sRefD.setMappingFileUri(srt.getJaxrpcMappingFile());

        QName qName = srt.getServiceQname();

        // A missing QName is allowed and may be filled from sun-web.xml later, but a QName without
        // a namespace URI aborts deployment with AdminException 51.
        if (qName != null && qName.getNamespaceURI() == null) {
            throw new AdminException(51,
                "deployment.wscompilehelper.null_namespace_uri_1",
                new Object[] { qName.toString() });
        }
        sRefD.setServiceName(qName);

        return sRefD;
    }

    /**
     * Converts each web.xml service-ref handler into a WebServiceHandler, copying its class, name,
     * init-params, SOAP headers, SOAP roles and port names, and adds it to the reference in
     * document order.
     */
    private void setHandlerElements(ServiceRefType srt, ServiceReferenceDescriptor srd) {
        ServiceRefHandlerType srht = null;
        WebServiceHandler ws = null;
 
        for (int i = 0; i < srt.sizeHandler(); i++) {
            srht = srt.getHandler(i);
            ws = new WebServiceHandler();
            ws.setHandlerClass(srht.getHandlerClass());
            ws.setHandlerName(srht.getHandlerName());
            // Fully qualified because the webservice.config ParamValueType is already imported
            // under the same simple name.
            com.sun.webserver.config.webapp.ParamValueType[] propAry = null;
            propAry = srht.getInitParam();

            if (propAry != null) {
                for (int j = 0; j < propAry.length; j++) {
                    ws.addInitParam(propAry[j].getParamName(), 
                           propAry[j].getParamValue());
                }
            }

            for (int j = 0; j < srht.sizeSoapHeader(); j++) {
                ws.addSoapHeader((srht.getSoapHeader(j)));
            }
    
            for (int j = 0; j < srht.sizeSoapRole(); j++) {
                ws.addSoapRole((srht.getSoapRole(j)));
            }

            // Port names restrict a handler to particular ports; endpoint handlers read from
            // webservices.xml do not carry them.
            for (int j = 0; j < srht.sizePortName(); j++) {
                ws.addPortName((srht.getPortName(j)));
            }
            srd.addHandler(ws);
        }
    }
    
    /**
     * Merges the service-ref elements of sun-web.xml into the matching
     * ServiceReferenceDescriptors :
     * 1. Sets the service name if the descriptor has none
     * 2. Sets the wsdl override location
     * 3. Adds the call properties
     * 4. Completes the matching PortInfo with the service endpoint
     *    interface, wsdl port, stub and call properties
     */

    private void processServiceRefsInSunWebXML
                (HashMap srdMap, SunWebApp sunWebXml) {

        ServiceRefPortInfo portInfoNew = null;
        PortInfo portInfo = null;
        ServiceQname serviceQname = null;
        int topLevelAryCnt = 0;

        // With no sun-web.xml the count stays zero and the descriptors are left as built from
        // web.xml.
        if (sunWebXml != null) {
            topLevelAryCnt = sunWebXml.sizeServiceRef();
        }
        
        for (int i = 0; i < topLevelAryCnt; i++) {
            ServiceRef sr = sunWebXml.getServiceRef(i);

            // Lookup HashMap to find ServiceReferenceDescriptor using the name
            ServiceReferenceDescriptor srd = 
                   (ServiceReferenceDescriptor) srdMap.get(sr.getServiceRefName());

            // A sun-web.xml service-ref that web.xml does not declare is logged and skipped rather
            // than failing deployment.
            if (srd == null) {
                // Problem in sun-web.xml
                _logger.log(Level.WARNING, "Some service-refs are defined in sun-web.xml without being defined in web.xml");
                continue;
            } 

            // Set the servicename value in the srd
            if (!srd.hasServiceName()) {
                // srd service name does not exist, get it from sun-web.xml
                if (sr.getServiceQname() != null) {
                    // A service name from web.xml always takes precedence; sun-web.xml only fills
                    // it in when none was set.
                    serviceQname = sr.getServiceQname();

                    // Set the service name if wsdl not present
                    if (serviceQname != null) {
                        QName tmpName = new QName(serviceQname.getNamespaceURI(), 
                                            serviceQname.getLocalpart());
                        srd.setServiceName(tmpName);
                    }
                }
            }

            // Set the wsdl override location
            try {
                // Every service-ref goes through this parse; an override that is not a valid URL
                // is only logged, and the reference keeps no override.
                srd.setWsdlOverride(new URL(sr.getWsdlOverride()));                  
            } catch (MalformedURLException mue) {
                _logger.log(Level.WARNING, "Invalid wsdl override url.");
            } 

            // Get the CallProperty
            CallProperty callProp = null;
            // Reference-level call properties are added in document order.
            int callAry = sr.sizeCallProperty();

            for (int p = 0; p < callAry; p++) {
                callProp = sr.getCallProperty(p); 
                srd.addCallProperty(callProp.getName(), callProp.getValue());
            }

            // Each sun-web.xml port-info is matched to an existing port of the reference, by
            // service endpoint interface first and by WSDL port QName only if that finds nothing;
            // e.g. a port-info with both an interface and a port uses the interface match when one
            // exists.
            int portAry = sr.sizePortInfo();
            for (int j = 0; j < portAry; j++) {
                portInfo = sr.getPortInfo(j);
                portInfoNew = null;

                // Matching pair to compare wsdl:port
                WsdlPort wp = portInfo.getWsdlPort();

                // If wsdl port is null, use the service-endpoint-interface value
                String sei = portInfo.getServiceEndpointInterface();

                // SEI takes precedence
                if (sei != null) {
                    portInfoNew = srd.getPortInfoBySEI(sei);
                }

                // The WSDL port match is tried only when no interface is given or the interface
                // matched no port.
                if (portInfoNew == null && wp != null) {
                    portInfoNew = srd.getPortInfoByPort(new QName(wp.getNamespaceURI(), wp.getLocalpart()));
                }

                // A port-info that matches no existing port is ignored; this method never creates
                // new port infos.
                if (portInfoNew != null) {   // found matching PortInfo
                    // Set the serviceEndpointInterface value in PortInfo
                    if (!portInfoNew.hasServiceEndpointInterface()) {
                        // Only fills in a missing interface; when the match came from the WSDL
                        // port, sei may be null and is stored as such.
                        portInfoNew.setServiceEndpointInterface(sei);
                    }

                    // Set the wsdlPort value in portInfo                    
                    if (!portInfoNew.hasWsdlPort() && wp != null) {
                        // The WSDL port is set only when the port has none and sun-web.xml gives
                        // one, so web.xml values win.
                        portInfoNew.setWsdlPort(new QName(wp.getNamespaceURI(),
                                           wp.getLocalpart()));
                    }

                    // Get the Stub properties and update
                    StubProperty stProp = null;

                    // Stub and call properties are added on top of any the port already has.
                    for (int k = 0; k < portInfo.sizeStubProperty(); k++) {
                        stProp = portInfo.getStubProperty(k);
                        portInfoNew.addStubProperty(stProp.getName(), 
                        stProp.getValue());
                    }

                    // Get the CallProperty and update
                    CallProperty cp = null;
                    for (int k = 0; k < portInfo.sizeCallProperty(); k++) {
                        cp = portInfo.getCallProperty(k);
                        portInfoNew.addCallProperty(cp.getName(), cp.getValue());
                    }
                }
            }
        }
    }

    // Updates the service impl class and service qname of the service-ref
    // elements in sun-web.xml, adding the service-refs that are missing
    private void updateSunWebXML(SunWebApp sunWebXml, ArrayList srdList) throws  AdminException {

        // Read back sun-web.xml written by the endpoint update, or start an empty one
        if (sunWebXml == null) {
            // The caller's reference is null when the application had no sun-web.xml, but the
            // endpoint update may have created one on disk, so it is re-read before starting an
            // empty graph.
            sunWebXml = loadSunWebXML(deployDir);
        }
        // Still null means no sun-web.xml exists at all, so an empty graph is created and written
        // below.
        if (sunWebXml == null) {
            try {
                sunWebXml = new SunWebApp();
            } catch (Schema2BeansException se) {
                Util.logit(se);
                throw new AdminException(37,
                    "deployment.wscompilehelper.unable_to_create_sunweb_xml",
                    new Object[] { deployDir + File.separator + SUN_WEB_XML });
            }
        }

        // Change class name and servicename of all the srd's 
        Iterator i1 = srdList.iterator(); 

        // For each generated reference, the first sun-web.xml service-ref with the same name gets
        // the implementation class and service QName; when none matches, a new service-ref is
        // appended.
        while (i1.hasNext()) {
            ServiceReferenceDescriptor tmpSRD = (ServiceReferenceDescriptor)i1.next();

            // Get the ServiceRefs from sun-web.xml
            ServiceRef[] srAry = sunWebXml.getServiceRef();

            // The array is re-read on each pass, so a service-ref appended for an earlier
            // reference is visible to later ones.
            if (srAry != null) {
                boolean found = false;
                
                for (int i = 0; i < srAry.length; i++) {
                    if ((srAry[i].getServiceRefName()).equals(tmpSRD.getName())) {
                        found = true;
                        // Values come from the descriptor after code generation, which sets the
                        // implementation class name used here.
                        srAry[i].setServiceImplClass(tmpSRD.getServiceImplClassName());
                        ServiceQname sq = new ServiceQname();
                        sq.setLocalpart(tmpSRD.getServiceLocalPart());
                        sq.setNamespaceURI(tmpSRD.getServiceNamespaceUri());
                        srAry[i].setServiceQname(sq);
                        break;
                    }
                }
                // No existing element matched, so a complete new one is added via setServiceRef.
                if (!found) {
                    sunWebXml.addServiceRef(setServiceRef(tmpSRD));   
                }
            } else {
                // Add the ServiceRef to sun-web.xml
                sunWebXml.addServiceRef(setServiceRef(tmpSRD));   
            }
        }  

        // Write out the new sun-web.xml
        String sunWebXmlPath = null;
        _logger.log(Level.FINE, "Updating sun-web.xml for service-ref element");
        // Overwrites sun-web.xml with the merged graph, including the endpoint entries written
        // earlier in the same deployment.
        sunWebXmlPath = deployDir + File.separator + SUN_WEB_XML;

        try {
            FileOutputStream sunWebXmlFis = new FileOutputStream(sunWebXmlPath);
            sunWebXml.write(sunWebXmlFis);
            sunWebXmlFis.close();
        } catch (IOException ie) {
            Util.logit(ie);
            throw new  AdminException(34,
                        "deployment.wscompilehelper.web_xml_does_not_exist",
                        new Object[] { sunWebXmlPath });           
        }
    }

    /**
     * Builds a new service-ref element from the descriptor's name, implementation class and the
     * two parts of its service QName.
     */
    private ServiceRef setServiceRef(ServiceReferenceDescriptor tmpSRD) {
        ServiceRef sr = new ServiceRef();
        sr.setServiceRefName(tmpSRD.getName());
        sr.setServiceImplClass(tmpSRD.getServiceImplClassName());
        ServiceQname serviceQname = new ServiceQname();
        serviceQname.setLocalpart(tmpSRD.getServiceLocalPart());
        serviceQname.setNamespaceURI(tmpSRD.getServiceNamespaceUri());
        sr.setServiceQname(serviceQname);
        return sr;
    }
}
