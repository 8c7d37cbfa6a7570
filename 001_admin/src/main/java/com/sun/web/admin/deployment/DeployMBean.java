/*
 * Manages web applications on the virtual servers of a server instance's configuration: it
 * deploys, redeploys, undeploys, enables and disables them. deploy loads the configuration,
 * resolves the virtual server and then obtains the content. The content is a local war file, a
 * local directory, or war bytes streamed in-band into a temporary file. On redeploy it moves the
 * existing application and class-cache directories aside to "_bk" backups. It then updates the
 * web-app node and adds the Java directives. Under the instance write lock it extracts the war,
 * saves the configuration, optionally precompiles JSPs and drops the backups. An outer finally
 * moves the backups back if a redeploy did not finish.
 */
package com.sun.web.admin.deployment;

import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;
import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.ConfigLocks;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.BaseAdminMBean;
import com.sun.web.admin.mbeans.ObjMagnusHandler;
import com.sun.web.admin.mbeans.ServerXmlHandler;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.TemplateProcessor;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.serverbeans.JvmType;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.VirtualServerType;
import com.sun.webserver.config.serverbeans.WebAppType;
import com.sun.webserver.config.sunwebbeans.SunWebApp;
import com.sun.webserver.util.io.FileUtils;
import com.sun.webserver.util.zip.ZipFile;
import com.sun.webserver.util.zip.ZipFileException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilePermission;
import java.io.IOException;
import java.io.InputStream;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;

public class DeployMBean extends BaseAdminMBean {

    /**
     * Stored web-app paths with this prefix are the only relative form that canDeleteWebAppDir
     * accepts for deletion on undeploy.
     */
    private static final String WEB_APP_REL_PATH_PREFIX = "../web-app/";

    /**
     * Buffer size used when copying the streamed war into its temporary file.
     */
    private static final int CHUNK_SIZE = 8192;

    private static final String SLASH_URI = "/";

    /**
     * A web application at uri "/" gets the directory "/_default" under the web-app base, because
     * "/" alone would name the base itself.
     */
    private static final String SLASH_URI_DEF_FILE_PATH = "_default";

    /**
     * DIR_DEPLOY means the application is served from the given directory as it stands. WAR_FILE
     * means a war archive that must be exploded into a destination directory.
     */
    private enum WarFileType {
        WAR_FILE, DIR_DEPLOY
    }

    /**
     * Deploy a web application
     */
    public void deploy(String instanceName, String virtualServerName,
	    String uri, String description, Boolean precompile,
	    Boolean deployWebServices, Boolean isLocalWar, Boolean enabled,
	    String targetDir, String warFilePath) throws AdminException {

	// These are declared outside the try so that the outer finally can restore backups, close the
	// streams and delete the temporary war.
	File warFile = null;
	String webAppsDirPath = null;
	String targetWebAppDirPath = null;
	String backupDirPath = null;
	String jspCompileDirPath = null;
	String backupClassCacheDirPath = null;
	InputStream istr = null;
	FileOutputStream ostr = null;
	// Web service deployment is always skipped; the parameter is ignored.
	deployWebServices = Boolean.FALSE;

	// This is set once an existing node is found and its directories are moved aside. Together
	// with successfullyDeployed, it decides whether the finally block restores the backups.
	boolean deployingPreviouslyDeployedWebApp = false;
	boolean successfullyDeployed = false;
	boolean backupDirCreated = true;
	boolean isDirDeploy = false;

	try {
	    Configuration config = loadConfiguration(instanceName);

	    VirtualServerType vs = new ServerXmlHandler(config)
		    .getVirtualServerByName(virtualServerName);

	    if (isLocalWar) {
		/*
		 * support following
		 * 
		 * 1. .war file, 2. a path
		 */
		WarFileType dirDeploy = validateAndGetWarFileType(warFilePath);
		// Directory deployments skip extraction and application-directory backup, and they forbid
		// precompilation.
		isDirDeploy = dirDeploy == WarFileType.DIR_DEPLOY;

		if (isDirDeploy) {
		    if (precompile) {
			/*
			 * We should not accept compiling Jsp files while
			 * performing a deployment from a directory
			 */
			throw new AdminException(
				45,
				"deployment.deploymbean.dirdeploy_precompile_not_allowed");
		    }

		    /*
		     * When web services are deployed, the directory must be
		     * readable and writable.
		     */
                    if (deployWebServices) {
                	try {
                            FilePermission fp = new FilePermission(
                		     warFilePath + File.separator
                		     + "*", "read,write");
                            AccessController.checkPermission(fp);
                	} catch(SecurityException se) {
                	    Util.logit(se);
                	    throw new AdminException(
                		     35,
                		     "deployment.deploymbean.cannot_write_to_dir",
                		     new Object[] { warFilePath });
                	}
                    }
		} else {
		    // this is the .war
		    warFile = new File(warFilePath);
		}
	    } else {
		/*
		 * Replace slashes so the uri can be used as a temp file
		 * prefix.
		 */
		String nameHead = uri.replace('/', '_');
		/*
		 * Prefix length should be minimum 3
		 */

		if (nameHead.length() < 3) {
		    // File.createTempFile rejects prefixes shorter than three characters. For example, uri
		    // "/" becomes "_" and then "___".
		    nameHead = nameHead + "__";
		}
		warFile = File.createTempFile(nameHead, WAR_FILE_SUFFIX);

		_logger.log(Level.FINE, "War File Path: " + warFile.getPath());
		// The war bytes arrive on the in-band stream of the JMX call. They are copied in
		// CHUNK_SIZE blocks until read returns -1.
		istr = JMXInbandStream.getInputStream();
		ostr = new FileOutputStream(warFile);

		byte[] buf = new byte[CHUNK_SIZE];
		int nb;
		while ((nb = istr.read(buf)) != -1) {
		    ostr.write(buf, 0, nb);
		}
	    }

	    // calculate the paths for later use
	    String basicJspCompileDirPath = env.getClassCachePath(instanceName)
		    + File.separator + virtualServerName;

	    // This path is built from the caller's uri and must stay inside the class-cache directory.
	    // It is used as the JSP output directory and is backed up on redeploy.
	    jspCompileDirPath = basicJspCompileDirPath + File.separator + uri;
	    if (!isUnderDirectory(env.getClassCachePath(instanceName),
		    jspCompileDirPath)) {
		throw new AdminException(
			46,
			"deployment.deploymbean.unable_to_deploy_webapp",
			new Object[] { uri });
	    }
	    // A non-null node means this uri is already deployed on the virtual server, so the
	    // deployment is treated as a redeploy.
	    WebAppType targetWebApp = getWebAppNode(vs, uri);

	    if (targetWebApp != null) {
		/*
		 * Move the existing deployment to backup directories before
		 * redeploying.
		 */
		deployingPreviouslyDeployedWebApp = true;

		// For a directory deploy the application directory is the caller's own directory, so only
		// the class cache is backed up.
		if (!isDirDeploy) {
		    // not a dir deploy, we would explode content into file
		    // system, so we should create backup, before we explode.
		    String targetWebAppPath = targetWebApp.getPath();
		    String absoluteWebAppPath = targetWebAppPath;

		    // A stored relative path loses its first two characters and is appended to the
		    // configuration path. For example, "../web-app/vs/app" becomes the configuration path
		    // plus "/web-app/vs/app".
		    if (targetWebAppPath.startsWith("..")) {
			targetWebAppPath = targetWebAppPath.substring(2);

			targetWebAppDirPath = env
				.getConfigurationPath(instanceName)
				+ targetWebAppPath;
		    } else {
			targetWebAppDirPath = targetWebAppPath;
		    }

		    backupDirPath = targetWebAppDirPath + BKP_DIR_SUFFIX;
		    // The old content is moved to the backup path first. destDirPath keeps
		    // targetWebAppDirPath, so extraction later recreates the application in the same
		    // place.
		    FileUtil.guaranteedMovePath(targetWebAppDirPath,
			    backupDirPath);

		    /*
		     * A redeployment must not change the target directory of
		     * the existing web application.
		     */
		    if (targetDir != null) {
			// A supplied targetDir is accepted if it equals either the resolved directory or the
			// path as stored in the node.
			if (!(targetDir.equals(targetWebAppDirPath) || targetDir
				.equals(absoluteWebAppPath))) {
			    throw new AdminException(
				    42,
				    "deployment.deploymbean.target_dir_changed");
			}
		    }
		}
		backupClassCacheDirPath = jspCompileDirPath + BKP_DIR_SUFFIX;

		FileUtil.guaranteedMovePath(jspCompileDirPath,
			backupClassCacheDirPath);
	    } else {
		// This is a fresh node for a first deployment; it is added to the virtual server only
		// after its fields are set.
		targetWebApp = new WebAppType();
	    }

	    if (!backupDirCreated) {
		throw new AdminException(
			37,
			"deployment.deploymbean.cannot_create_backup_dir",
			new Object[] { backupDirPath });
	    }

	    boolean explodeWarFile = true;
	    // On a war redeploy this stays the existing application directory. On a first deploy it is
	    // replaced below by either targetDir or a path under the web-app base.
	    String destDirPath = targetWebAppDirPath;

	    if (isDirDeploy) {
		// If we are deploying a directory, we just need to point to it
		// and not explode anything.
		destDirPath = warFilePath;
		explodeWarFile = false;
	    } else if (!deployingPreviouslyDeployedWebApp) {
		/*
		 * If uri is '/' the default directory is _default.
		 */
		String actualUri = uri;
		if (uri.equals(SLASH_URI))
		    actualUri = SLASH_URI + SLASH_URI_DEF_FILE_PATH;

		if (targetDir != null) {
		    validateTargetDirectory(targetDir);
		    /*
		     * We save the directory where we extracted the war file.
		     */
		    destDirPath = targetDir;
		} else {
		    /*
		     * Calculate the path of the directory.
		     */
		    String webAppBaseDirPath = env.getWebAppDirectoryPath(
			    instanceName, virtualServerName);
		    destDirPath = webAppBaseDirPath + actualUri;
		    // This rejects uris such as "/../x" that would place the extracted content outside the
		    // web-app base directory.
		    if (!isUnderDirectory(webAppBaseDirPath, destDirPath)) {
			throw new AdminException(
				46,
				"deployment.deploymbean.unable_to_deploy_webapp",
				new Object[] { uri });
		    }
		    /*
		     * If there is already a directory with this name, we
		     * need to purge everything under it.
		     */
		    FileUtil.guaranteedDeletePath(destDirPath);
		}
	    }

	    webAppsDirPath = destDirPath;
	    String rootPath = env.getConfigurationPath(instanceName);

	    if (webAppsDirPath.startsWith(rootPath)) {
		// Paths inside the configuration directory are stored relative to it by replacing the
		// configuration path with "..". String.replace substitutes every occurrence.
		webAppsDirPath = webAppsDirPath.replace(rootPath, "..");
	    }
	    targetWebApp.setEnabled(enabled);
	    targetWebApp.setPath(webAppsDirPath);
	    targetWebApp.setUri(uri);
	    targetWebApp.setDescription(description);

	    if (!deployingPreviouslyDeployedWebApp) {
		// A redeployed node is already in the tree and is only updated in place, so it is not
		// added again.
		vs.addWebApp(targetWebApp);
	    }
	    // The Java directives are added to the magnus configuration. They are then added to the
	    // object configuration of every virtual server with at least one web app, which includes
	    // this one because its node was added above.
	    ObjMagnusHandler ohndl = new ObjMagnusHandler(config, null);
	    ohndl.addJavaDirectivesToMagnusConf();
	    /*
	     * Add the Java directives for every virtual server that hosts
	     * web applications.
	     */
	    Server sxhndl = config.getServerXmlHandle();
	    VirtualServerType[] vsarray = sxhndl.getVirtualServer();
	    for (int loop = 0; loop < vsarray.length; loop++) {
		if (vsarray[loop].sizeWebApp() > 0) {
		    ohndl.addJavaDirectivesToObjConf(vsarray[loop].getName(0));
		}
	    }
	    // The write lock covers extraction, the configuration save, compilation and backup
	    // removal. The inner finally releases it even when one of these throws.
	    ConfigLocks.acquireWriteLock(instanceName);
	    try {
		if (explodeWarFile) {
		    extractWarFileContents(warFile.getPath(), destDirPath);
		}
		saveConfig(config);
		// JSPs are compiled into the class-cache path, using the instance's configured class path
		// as an extra classpath entry. For directory deploys this branch is never reached, because
		// precompile was rejected earlier.
		if (precompile) {
		    SunWebApp sunWebXml = WSCompileHelper.loadSunWebXML(destDirPath);
	    // Compile.
		    ArrayList cpEntries = new ArrayList();
		    cpEntries.add(getConfigClassPath(config));
		    JSPCompiler.compile(new File(destDirPath), new File(
			new String(jspCompileDirPath)), sunWebXml, cpEntries);
		}
                // deploy webservices now
                if (deployWebServices) {
                    WSCompileHelper wsCompileHelper =
                        new WSCompileHelper(destDirPath, jspCompileDirPath);
                    wsCompileHelper.deployWebServices();
                }
		// Backups are removed only after every earlier step succeeded. If any step throws, the
		// outer finally moves them back instead.
		if (deployingPreviouslyDeployedWebApp) {
		    if (backupDirPath != null) {
			FileUtil.guaranteedDeletePath(backupDirPath);
		    }
		    if (backupClassCacheDirPath != null) {
			FileUtil.guaranteedDeletePath(backupClassCacheDirPath);
		    }
		}
		// From here on the finally block no longer restores the backups.
		successfullyDeployed = true;
	    } finally {
		ConfigLocks.releaseWriteLock(instanceName);
	    }
	    // The temporary war from an in-band upload is removed on success. The outer finally also
	    // deletes it on every path.
	    if (warFile != null && !isLocalWar) {
		FileUtils.liquidate(warFile);
	    }
	    _logger.log(Level.FINE, "Added web application: " + uri);
	} catch (IOException ioe) {
	    Util.logit(ioe);
	    throw new AdminException(
		    46,
		    "deployment.deploymbean.unable_to_deploy_webapp",
		    new Object[] { uri });
	} finally {
	    // This runs on both success and failure. Backups are restored only if a redeploy moved
	    // them and successfullyDeployed was never set.
	    try {
		if (deployingPreviouslyDeployedWebApp
			&& !successfullyDeployed) {
		    /*
		     * If deploying previously deployed web application failed,
		     * try to restore the original before returning
		     */
		    if (backupDirPath != null) {
			// The backup is moved back over the path it came from, undoing the move made before
			// extraction.
			FileUtil.guaranteedMovePath(backupDirPath,
				targetWebAppDirPath);
		    }
		    if (backupClassCacheDirPath != null) {
			FileUtil.guaranteedMovePath(backupClassCacheDirPath,
				jspCompileDirPath);
		    }
		}
		if (istr != null)
		    istr.close();
		if (ostr != null)
		    ostr.close();
		if (warFile != null && !isLocalWar) {
		    warFile.delete();
		}
	    } catch (IOException ignore) {
		// ignore
	    }
	}
    }

    /**
     * Deploy a web application with default options.
     */
    public void deploy(String instanceName, String virtualServerName,
	    String uri, Boolean precompile, Boolean enabled)
	    throws AdminException {

	// Default form: no description, no target directory, and the war is read from the in-band
	// stream rather than a local path.
	deploy(instanceName, virtualServerName, uri, null, precompile, false,
		false, enabled, null, null);
    }

    /**
     * Undeploy a web application
     */
    public void undeploy(String instanceName, String virtualServerName,
	    String uri) throws AdminException {
	Configuration config = loadConfiguration(instanceName);
	ServerXmlHandler sxHandle = new ServerXmlHandler(config);

	VirtualServerType vs = sxHandle
		.getVirtualServerByName(virtualServerName);

	WebAppType webApp = getWebAppNode(vs, uri);
	if (webApp != null) {
	    String webAppPath = webApp.getPath();

	    // The class-cache path is built the same way as jspCompileDirPath in deploy, so undeploy
	    // removes what deploy compiled.
	    String webAppPathAbsolute = env
		    .getRelToConfigPath(instanceName, webAppPath);
	    // calculate the path to the deployment directory
	    String webApphDeployPathAbsolute = env
		    .getClassCachePath(instanceName)
		    + File.separator + virtualServerName + File.separator + uri;

	    ConfigLocks.acquireWriteLock(instanceName);
	    try {
		// The check runs before anything is deleted, so a uri that escapes the class-cache
		// directory aborts the undeploy with nothing removed.
		if (!isUnderDirectory(env.getClassCachePath(instanceName),
			webApphDeployPathAbsolute)) {
		    throw new AdminException(
			    38,
			    "deployment.deploymbean.unable_to_delete_file",
			    new Object[] { webApphDeployPathAbsolute });
		}
		// Delete the directory containing the application
		if (canDeleteWebAppDir(instanceName, webAppPath))
		    FileUtil.guaranteedDeletePath(webAppPathAbsolute);
		// Delete the deployment directory containing the application
		FileUtil.guaranteedDeletePath(webApphDeployPathAbsolute);
		// The node is removed and saved only after both deletions succeed. An IOException leaves
		// the configuration unchanged.
		vs.removeWebApp(webApp);
		saveConfig(config);
		_logger.log(Level.FINE, "Removed web application: " + uri);

	    } catch (IOException ioe) {
		Util.logit(ioe);
		throw new AdminException(
			38,
			"deployment.deploymbean.unable_to_delete_file",
			new Object[] { webAppPathAbsolute });
	    } finally {
		ConfigLocks.releaseWriteLock(instanceName);
	    }
	} else {
	    throw new AdminException(
		    49,
		    "deployment.deploymbean.web_app_does_not_exist",
		    new Object[] { uri });
	}
    }

    /**
     * Both paths are canonicalised, so ".." segments and links are resolved first. The trailing
     * separator keeps "/a/bc" from counting as under "/a/b", and the base itself is not under
     * itself.
     */
    private static boolean isUnderDirectory(String basePath, String path)
	    throws IOException {
	String base = new File(basePath).getCanonicalPath();
	String target = new File(path).getCanonicalPath();
	String prefix = base.endsWith(File.separator) ? base : base
		+ File.separator;
	return target.startsWith(prefix);
    }

    private boolean canDeleteWebAppDir(String instanceName, String webAppPath)
	    throws IOException {
	boolean canDelete = false;

	if (webAppPath.startsWith(WEB_APP_REL_PATH_PREFIX)) {
	    /*
	     * We support relative path format of ../web-app/<name>, and
	     * external directorys are not removed.
	     */
	    canDelete = true;
	} else {
	    String webAppAbsolutePath = (new File(webAppPath))
		    .getCanonicalPath();
	    // The stored path is canonicalised and compared with instance root + "/" + instance name +
	    // "/web-app".
	    if (webAppAbsolutePath
		    .startsWith(AdminEnvironment.getInstanceRoot() + "/"
			    + AdminEnvironment.getInstanceName(instanceName)
			    + "/" + "web-app")) {
		/*
		 * Directories under the instance's web-app directory are
		 * removed as well.
		 */
		canDelete = true;
	    }
	}
	return canDelete;
    }

    /**
     * Enable a previously disabled web application.
     */
    public void enableWebApp(String instanceName, String virtualServerName,
	    String uri) throws AdminException {
	changeStatus(instanceName, virtualServerName, uri, true);
    }

    public void disableWebApp(String instanceName, String virtualServerName,
	    String uri) throws AdminException {
	changeStatus(instanceName, virtualServerName, uri, false);
    }

    /**
     * Shared by enableWebApp and disableWebApp: this sets only the enabled flag of the matching
     * node and saves the configuration. An unknown uri raises error 49.
     */
    private void changeStatus(String instanceName, String virtualServerName,
	    String uri, boolean status) throws AdminException {
	Configuration config = loadConfiguration(instanceName);
	VirtualServerType vs = new ServerXmlHandler(config)
		.getVirtualServerByName(virtualServerName);
	WebAppType webApp = getWebAppNode(vs, uri);

	if (webApp != null) {
	    webApp.setEnabled(status);
	    saveConfig(config);
	    _logger.log(Level.INFO, "SuccessfulEnablingDisablingOpn");
	} else {
	    throw new AdminException(
		    49,
		    "deployment.deploymbean.web_app_does_not_exist",
		    new Object[] { uri });
	}
    }

    /**
     * Searches for a web application corresponding to <code>uri</code> under
     * <code>vs</code>. Returns null if not found.
     */
    public WebAppType getWebAppNode(VirtualServerType vs, String uri)
	    throws AdminException {
	WebAppType targetApp = null;
	// The uri is matched by exact string equality and the first match is returned. A virtual
	// server with no web-app array yields null.
	WebAppType[] apps = vs.getWebApp();

	if (apps != null) {
	    for (int i = 0; i < apps.length; i++) {
		String appUri = apps[i].getUri();

		if (appUri.equals(uri)) {
		    targetApp = apps[i];
		    break;
		}
	    }
	}

	return targetApp;
    }

    private void extractWarFileContents(String warFilePath, String destDirPath)
	    throws AdminException {
	try {
	    // ZipFile is given both the archive and the destination. Both extraction exception types
	    // are reported as error 40 carrying the war path.
	    ZipFile zipFile = new ZipFile(warFilePath, destDirPath);
	    zipFile.explode();
	} catch (ZipFileException zfe) {
	    Util.logit(zfe);
	    throw new AdminException(
		    40,
		    "deployment.deploymbean.cannot_extract_war",
		    new Object[] { warFilePath });
	} catch (IllegalArgumentException iae) {
	    Util.logit(iae);
	    throw new AdminException(
		    40,
		    "deployment.deploymbean.cannot_extract_war",
		    new Object[] { warFilePath });
	}
    }

    /**
     * @param warFilePath
     *            Path to the war file
     * @return WarFileType, if this property returned {@code WarFileType#DIR_DEPLOY},
     *         then we are deploying an expanded directory structure and not a
     *         war file,
     * 
     * @throws AdminException
     *             a generic admin exception, which also encapsulates all kinds
     *             of error.
     */
    private WarFileType validateAndGetWarFileType(String warFilePath)
	    throws AdminException {
	WarFileType warFileType;

	File warFile = new File(warFilePath);

	// Existence is checked before absoluteness, so a missing relative path reports "doesn't exist"
	// (34) rather than "not absolute" (40).
	if (!warFile.exists())
	    throw new AdminException(
		    34,
		    "deployment.deploymbean.war_file_doesnt_exist",
		    new Object[] { warFilePath });
	if (!warFile.isAbsolute()) {
	    throw new AdminException(
		    40,
		    "deployment.deploymbean.war_file_dir_not_absolute");
	}
	// Any existing directory is a directory deploy. Any other file must pass FileUtils.isWar or it
	// is rejected with error 41.
	if (warFile.isDirectory()) {
	    warFileType = WarFileType.DIR_DEPLOY;
	} else if (!FileUtils.isWar(warFilePath)) {
	    // Not a war ending extension. Throw an exception
	    throw new AdminException(41,
		    "deployment.deploymbean.invalid_file_name");
	} else {
	    warFileType = WarFileType.WAR_FILE;
	}
	return warFileType;
    }

    private void validateTargetDirectory(String targetDir)
	    throws AdminException {
	File targetDirFile = new File(targetDir);

	/*
	 * Check that the directory is an absolute path
	 */
	if (!targetDirFile.isAbsolute())
	    throw new AdminException(
		    40,
		    "deployment.deploymbean.target_dir_not_absolute",
		    new Object[] { targetDir });
	/*
	 * If directory does not exists, create it.
	 */
	if (!targetDirFile.exists()) {
	    // A missing target directory is created with its parents. An existing one must be a
	    // writable directory and empty, or deployment stops with error 41.
	    if (!targetDirFile.mkdirs())
		throw new AdminException(
			34,
			"deployment.deploymbean.target_dir_cannot_create",
			new Object[] { targetDir });
	} else {
	    /*
	     * Directory exists
	     */
	    if (!targetDirFile.isDirectory()) {
		throw new AdminException(
			41,
			"deployment.deploymbean.target_not_directory",
			new Object[] { targetDir });
	    }
	    if (!targetDirFile.canWrite()) {
		throw new AdminException(
			41,
			"deployment.deploymbean.target_dir_cannot_write",
			new Object[] { targetDir });
	    }
	    if ((targetDirFile.list()).length > 0) {
		throw new AdminException(
			41,
			"deployment.deploymbean.target_dir_not_empty",
			new Object[] { targetDir });
	    }
	}
    }

    private String getConfigClassPath(Configuration configuration)
	    throws AdminException {

	Server serverXmlHandler = configuration.getServerXmlHandle();

	TemplateProcessor tp = new TemplateProcessor("${", "}");
	java.util.Map tokenValues = new HashMap();
	tokenValues.put("WS_INSTALL_ROOT", AdminEnvironment.getInstallRoot());

	JvmType jvm = serverXmlHandler.getJvm(0);
	String[] prefix = jvm.getClassPathPrefix();
	StringBuffer completeClassPathBuf = new StringBuffer();
	// Only the first element of each JVM class-path array is used, and null or empty values are
	// skipped. The parts are joined with the path separator, so an empty suffix leaves a trailing
	// separator. For example, "/p" and "/s.jar" give "/p:/s.jar:".
	if (null != prefix && prefix.length > 0 && prefix[0] != null
		&& prefix[0].length() > 0) {
	    completeClassPathBuf.append(prefix[0]);
	    completeClassPathBuf.append(File.pathSeparatorChar);
	}

	String[] serverCp = null;
	serverCp = jvm.getServerClassPath();
	if (null != serverCp && serverCp.length > 0 && serverCp[0] != null
		&& serverCp[0].length() > 0) {
	    completeClassPathBuf.append(serverCp[0]);
	    completeClassPathBuf.append(File.pathSeparatorChar);
	}

	String[] suffix = null;
	suffix = jvm.getClassPathSuffix();
	if (null != suffix && suffix.length > 0 && suffix[0] != null
		&& suffix[0].length() > 0) {
	    completeClassPathBuf.append(suffix[0]);
	}
	// The joined string is passed through a TemplateProcessor that uses "${" and "}" delimiters.
	// Its only token value is WS_INSTALL_ROOT, set to the install root.
	String classPathStr = tp.applyTokenValues(completeClassPathBuf
		.toString(), tokenValues);
	return classPathStr;
    }

    private static final String WEB_JAR_ENTRY = "WEB-INF" + File.separator
	    + "sun-web.xml";

    private static final String WAR_FILE_SUFFIX = ".war";

    /**
     * Appended to both the application and class-cache paths to form the redeploy backup
     * locations. For example, "/x/app" is backed up as "/x/app_bk".
     */
    private static final String BKP_DIR_SUFFIX = "_bk";

}
