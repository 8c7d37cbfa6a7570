package com.sun.web.admin.deployment;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.sunwebbeans.JspConfig;
import com.sun.webserver.config.sunwebbeans.SunWebApp;
import com.sun.webserver.config.sunwebbeans.WebProperty;
import com.sun.webserver.util.io.FileUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.jasper.JasperException;
import org.apache.jasper.JspC;

/**
 * Precompiles the JSP pages of a web application.
 */
public class JSPCompiler {
    private static Logger _logger  = Util.getLogger();

    /**
     * @param webAppDir location of the web application directory to compile
     * @param outputDir location to place the java and compiled class files
     * @param sunWebApp the configured web application to compile
     */
    public static void compile(File webAppDir, File outputDir, SunWebApp sunWebApp) 
                   throws AdminException {
        compile(webAppDir, outputDir, sunWebApp, null);
    }

    /**
     * @param webAppDir location of the web application directory to compile
     * @param outputDir location to place the java and compiled class files
     * @param sunWebApp the configured web application to compile
     * @param classpathEntries List of paths appended to the javac classpath
     */
    public static void compile(File webAppDir, File outputDir, SunWebApp sunWebApp, List classpathEntries) 
                   throws AdminException {
	// The class path is set, the directories checked (the output directory is created if missing)
	// and jsp-config applied before execute. Only execute is inside the try, so failures from
	// verify or configureJspc skip the empty-output cleanup.
	JspC jspc = new JspC();
        _logger.log(Level.INFO, startMessage);

	// A null list, or one that joins to nothing, leaves the JspC class path unset.
	if ( classpathEntries != null ) {
	     String classpath = getClasspath(classpathEntries);
             if ( classpath != null ) {
	          jspc.setClassPath(classpath);
             }
	}

        verify(webAppDir, outputDir);
        configureJspc(jspc, sunWebApp);
        jspc.setOutputDir(outputDir.getAbsolutePath());
        jspc.setUriroot(webAppDir.getAbsolutePath());
        jspc.setCompile(true);

        try {
            jspc.execute();
        } catch (org.apache.tools.ant.BuildException ce) {
            Util.logit(ce);
            // BuildException becomes AdminException code 110 carrying the compiler message; other
            // exceptions pass through unwrapped.
            throw new AdminException(110,
                                     "deployment.jspcompiler.jsp_compile_error",
                                     new Object[] {ce.getMessage()});
        }  finally {
            /*
             * Remove the output directory if nothing was generated into it.
             */
            String[] outDirList = outputDir.list();
            // Runs on success and failure alike; list returns null when the directory does not
            // exist.
            if (outDirList == null || outDirList.length <= 0) {
                outputDir.delete();
            }

            _logger.log(Level.INFO, finishMessage);
        }
    }

    /*
     * Throws AdminException if webAppDir does not exist, or if outputDir cannot
     * be created or already exists and is not a directory
     */
    private static void verify(File webAppDir, File outputDir) throws AdminException {

        // Web App directory must exists.
        if (!FileUtils.safeIsDirectory(webAppDir)) {
            throw new AdminException(40,
                                     "deployment.jspcompiler.webapp_dir_does_not_exist",
                                     new Object[] {webAppDir});
        }

        // Output directory must exist or be creatable.
        if (!FileUtils.safeIsDirectory(outputDir)) {
            // The mkdirs result is ignored; the re-check below decides.
            outputDir.mkdirs();
            if (!FileUtils.safeIsDirectory(outputDir)) {
                 throw new AdminException(40,
                                          "deployment.jspcompiler.webapp_dir_could_not_be_created",
                                          new Object[] {outputDir});
            }
        }
    }
 
    // Returns a path-separator delimited list of all the paths in the classpath
    private static String getClasspath(List entries) {
        // Example: ["a", "b"] gives "a:b" on Unix; an empty list gives null. Every entry must be a
        // String.
        if ( entries == null ) {
	    return null;
	}
        String classpath = null;
        StringBuffer classpathList =  new StringBuffer();
	boolean first = true;
        Iterator iterator = entries.iterator();
        while( iterator.hasNext() ) {
             if ( first ) {
	       first = false;
	     } else {
	       classpathList.append( File.pathSeparatorChar ); 
             } 
             classpathList.append((String) iterator.next());
        }
	if ( classpathList.length() > 0 ) {
	    classpath = classpathList.toString();
        }
	return classpath;
    }

    private static void configureJspc(JspC jspc, SunWebApp sunWebApp) {
        if(sunWebApp == null)
            return;

        // Look for configuration information
        JspConfig jspConfig = sunWebApp.getJspConfig();
        if(jspConfig == null)
            return;

        // Scan for known configuration parameters
        WebProperty wp[] = jspConfig.getWebProperty();
        for(int i = 0; wp != null && i < wp.length; i++) {
            String name = wp[i].getAttributeValue("name");
            String value = wp[i].getAttributeValue("value");

            // Each property needs both a name and a value, else IllegalArgumentException;
            // unrecognised names are ignored.
            if(name == null || value == null) 
                // Invalid parameter settings
                throw new IllegalArgumentException("Missing jsp-config property name or value");
            
            // Boolean.valueOf yields true only for "true", ignoring case; any other value sets
            // false.
            if("xpoweredBy".equals(name))
                jspc.setXpoweredBy(Boolean.valueOf(value));
            else if("classdebuginfo".equals(name))
                jspc.setClassDebugInfo(Boolean.valueOf(value));
            else if("enablePooling".equals(name))
                jspc.setPoolingEnabled(Boolean.valueOf(value));
            else if("ieClassId".equals(name))
                jspc.setIeClassId(value);
            else if("trimSpaces".equals(name))
                jspc.setTrimSpaces(Boolean.valueOf(value));
            else if("genStrAsCharArray".equals(name))
                jspc.setGenStringAsCharArray(Boolean.valueOf(value));
            else if("errorOnUseBeanInvalidClassAttribute".equals(name))
                jspc.setErrorOnUseBeanInvalidClassAttribute(Boolean.valueOf(value));
        } 
    }

    private static String startMessage = "Beginning JSP Precompile...";
    private static String finishMessage = "Finished JSP Precompile";
}
