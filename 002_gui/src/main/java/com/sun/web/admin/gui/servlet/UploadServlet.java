/*
 * Handles a multipart POST that uploads a web application archive, deploys it to a virtual server
 * through an MBean call, and then forwards to an admin page. doPost picks the target page from the
 * prefix parameter, has MultipartHandler parse the upload into the temporary directory, and builds
 * the deploy operands and types with createDeploySignature. Success or failure is reported to the
 * forwarded page through request and session attributes. The first uploaded file is deleted after
 * each attempt, whether or not the deploy succeeded. Form field names are the prefix followed by a
 * fixed name such as configName.
 */
package com.sun.web.admin.gui.servlet;

import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.admin.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UploadServlet extends HttpServlet {

    private static final String CFG_MAX_UPLOAD_SIZE="maxUploadSize";
    private static final int MAX_UPLOAD_SIZE=10*1024*1024; // 10MB
    /**
     * Upload limit handed to MultipartHandler; the default is 10*1024*1024 = 10485760 bytes.
     */
    int maxUploadSize=MAX_UPLOAD_SIZE;
    ServletContext ctxt=null;
    String mesg=null;

    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        // Kept so that doPost can log a failed forward to the context log.
        ctxt = getServletContext();
    }

    protected void doPost(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException {
        // The content type and charset are set before the writer is obtained, since under the
        // servlet API the charset only applies to a writer fetched afterwards.
        response.setContentType("text/html; charset=UTF-8");
        response.getWriter();
        String ct = request.getContentType();
        String prefix = (String)request.getParameter("prefix");
        // The add page is the default; the update page is chosen only when prefix exactly equals
        // "vsUpdateWebApp.propSheet.".
        String forwardTo = "../admingui/vsAddWebApp";
        if(prefix != null && prefix.equals("vsUpdateWebApp.propSheet.")) {
            forwardTo = "../admingui/vsUpdateWebApp";
        }
        String tmpDir = System.getProperty("java.io.tmpdir");
        // A request that is not multipart skips parsing and deploying and is forwarded straight to
        // the target page.
        if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) {
            MultipartHandler handler;
            Object[] files = null;
            // With no temporary directory, nothing is parsed and only the error attributes are set
            // for the page.
            if(tmpDir == null) {
                if(Util.isLoggableWARNING()) {
                    Util.logWARNING("Error uploading file for deployment. " + "Temporary directory is null. ");
                }
                request.setAttribute("ALERT_TYPE", "error");
                request.setAttribute("ALERT_SUMMARY", getLocalizedMessage("error.webapps.add.uploadError", "error.webapps.add.nullTempDir", null, request));
                request.setAttribute("MBEAN_MESSAGE", "");
                request.setAttribute("HAS_MBEAN_MESSAGE", "true");
                request.setAttribute("HAS_ERROR_MESSAGE", "true");
            } else {
                handler = new MultipartHandler(request, tmpDir, maxUploadSize);
                String configName = "";
                String vsName = "";
                String parent = "";
                try {
                    handler.parseMultipartUpload();

                    // These are read before the deploy so that the catch block can send them back
                    // to the form if it fails.
                    configName = handler.getParameter(prefix + "configName");
                    vsName = handler.getParameter(prefix + "vsName");
                    parent = handler.getParameter(prefix + "parent");

                    // Element 0 holds the operand values and element 1 their type names, in the
                    // order the deploy operation takes them.
                    Object[] operandsAndTypes  = createDeploySignature(handler, prefix);
                    MBeanUtil.invoke("ws:type=java.deploy", "deploy", (Object[]) operandsAndTypes[0], (String[]) operandsAndTypes[1]);
                    request.setAttribute("saved", "true");
                    // The success flag goes into the session under the name of whichever page the
                    // request is forwarded to.
                    if(forwardTo.equals("../admingui/vsAddWebApp")) {
                        request.getSession().setAttribute("vsAddWebApp.success", "true");
                    } else {
                        request.getSession().setAttribute("vsUpdateWebApp.success", "true");
                    }
                    // A non-empty parent sends the page on to the deployment view; commonTasks
                    // keeps both configName and vsName in the session, and configVirtualServers
                    // keeps only vsName.
                    if(parent == null || parent.length() == 0) {
                        //do nothing
                    } else {
                        request.setAttribute("location", "../admingui/vsDeployment");
                        if(parent.equals("commonTasks")) {
                            request.getSession().setAttribute("configName", configName);
                            request.getSession().setAttribute("vsName", vsName);
                        } else if(parent.equals("configVirtualServers")) {
                             request.getSession().setAttribute("vsName", vsName);

                        }
                    }

                } catch(Exception theError) {
                        // Any failure, including a parse error or a missing field, ends here, and
                        // the submitted values are put back as request attributes so the form can
                        // show them again, with path and uri taken from targetDirectory and
                        // contextRoot.
                        request.setAttribute("ALERT_TYPE", "error");
                        request.setAttribute("ALERT_SUMMARY", getLocalizedMessage("error.webapps.add.deployError", "", null, request));
                        request.setAttribute("EXCEPTION_CAUSE_MESSAGE", theError.getMessage());
                        request.setAttribute("HAS_MBEAN_MESSAGE", "true");
                        request.setAttribute("HAS_ERROR_MESSAGE", "true");
                        request.setAttribute("MBEAN_EXCEPTION", theError);
                        request.setAttribute("configName", configName);
                        request.setAttribute("vsName", vsName);
                        request.setAttribute("path", handler.getParameter(prefix + "targetDirectory"));
                        request.setAttribute("uri", handler.getParameter(prefix + "contextRoot"));
                        request.setAttribute("parent", parent);
                } finally {
                    // Runs after failures too, and hasMoreElements guards against a parse that
                    // produced no file; only the first file is deleted.
                    if(handler.getFileNames().hasMoreElements()) {
                        String deleteThis = ((File) handler.getFile(handler.getFileNames().nextElement().toString())).getAbsolutePath();
                        FileUtil.guaranteedDeletePath(deleteThis);
                    }
                }
            }
        }
        try {
            // The forward happens on every path; a failure is written to the context log with its
            // message and class and is not rethrown.
            request.getRequestDispatcher(forwardTo).forward(request, response);
        } catch (Exception ex) {
            ctxt.log(ex.getMessage() + " " + ex.getClass());
        }

    }

    /**
     * Cuts from the first dot, so "app.v2.war" gives "app". With no dot, or a name starting with a
     * dot, the whole file name is returned.
     */
    private String getFileName(String fullPath) {
        String file_name = new File(fullPath).getName();
        int idx = file_name.indexOf(".");
        if(idx > 0) {
            return file_name.substring(0, idx);
        }
        return file_name;
    }
    /**
     * Joins the two localized messages with a newline; when the second lookup returns its own key,
     * it is treated as having no message and is left out, so only the first message and the
     * newline remain.
     */
    private String getLocalizedMessage(String str_key1, String str_key2, Object[] params, HttpServletRequest request) {
        String str1 = Util.getMessage(str_key1, params, request.getLocale());
        String str2 = Util.getMessage(str_key2, params, request.getLocale());
        if(str2.equals(str_key2)) {
            str2 = "";
        }
        return str1.concat("\n").concat(str2);
    }

    private Object[] createDeploySignature(MultipartHandler handler, String prefix) throws FrameworkException {
        // Only the first uploaded file is deployed, from its path in the temporary directory.
        File file = (File)handler.getFile((String)handler.getFileNames().nextElement());
        Util.isWARFile(file);
        String path = (String)file.getAbsolutePath();
        // For an upload stored as app.v2.war, uri is "app", and the default context root below
        // becomes "/app".
        String uri  = getFileName(path);
        String configName = (String)handler.getParameter(prefix + "configName");
        // configName and vsName are required; a missing or empty value throws FrameworkException,
        // which doPost reports as a deploy error.
        if(configName == null || configName.equals("")) {
            throw new FrameworkException("UploadServlet: configName is null");
        }
        String vsName = (String)handler.getParameter(prefix + "vsName");
        if(vsName == null || vsName.equals("")) {
            throw new FrameworkException("UploadServlet: vsName is null");
        }
        String targetDirectory = (String)handler.getParameter(prefix + "targetDirectory");
        // A blank target directory is passed to the deploy as null rather than as whitespace.
        if(targetDirectory != null && targetDirectory.trim().length() == 0) targetDirectory = null;
        String contextRoot = (String)handler.getParameter(prefix + "contextRoot");
        // The default applies only when the field is absent, so an empty submitted context root
        // stays empty.
        if(contextRoot == null) contextRoot = "/" + uri;
        String precompileJSP = (String)handler.getParameter(prefix + "precompileJSP");
        if(precompileJSP == null) precompileJSP = "false";
        // verify is fixed to false, and forceredeploy and createJSPClass to true; only
        // precompileJSP comes from the form.
        String verify = "false";
        String description = (String)handler.getParameter(prefix + "desc");
        if(description == null) description = "";
        String forceredeploy = "true";
        String createJSPClass = "true";

        // The positions must match the types list and the deploy signature one for one: four
        // strings, four flags held as the strings "true" or "false" but typed as Boolean, then the
        // target directory and the file path.
        List values = new ArrayList();
        values.add(configName);
        values.add(vsName);
        values.add(contextRoot);
        values.add(description);
        values.add(precompileJSP);
        values.add(verify);
        values.add(forceredeploy);
        values.add(createJSPClass);
        values.add(targetDirectory);
        values.add(path);//file

        List types = new ArrayList();
        types.add(String.class.getName());
        types.add(String.class.getName());
        types.add(String.class.getName());
        types.add(String.class.getName());
        types.add(Boolean.class.getName());
        types.add(Boolean.class.getName());
        types.add(Boolean.class.getName());
        types.add(Boolean.class.getName());
        types.add(String.class.getName());
        types.add(String.class.getName());
        return MBeanUtil.getParamsAndTypes((ArrayList) values, (ArrayList) types);
    }

}
