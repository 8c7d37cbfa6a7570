/*
 * Command-line tool that deploys a web application archive to a virtual server of a server
 * instance, removes a deployed application, or lists the deployed ones, by calling management
 * beans registered in this same process. main parses the arguments into a Hashtable of options
 * through validateArgs, then builds a WDeploy whose constructor registers only the
 * server-configuration bean, and uses it to read the instance's virtual servers and web
 * applications before anything changes. Only after those checks pass does main call initLate to
 * register the deploy, configuration, node and agent beans. It then deploys or undeploys, and each
 * of those calls is followed by deployConfig. Static fields carry state between the stages: server
 * root, cached host and instance user, verbosity, and the directory-deployment and reconfigure
 * flags. Every run ends in System.exit, with 0 on success and a non-zero status on failure.
 */
package com.sun.web.admin.deployment;

import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;
import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.config.serverfarm.ServerFarm;
import com.sun.web.admin.configurator.DllUtil;
import com.sun.web.admin.mbeans.AgentMBean;
import com.sun.web.admin.mbeans.ConfigurationMBean;
import com.sun.web.admin.mbeans.NodeMBean;
import com.sun.web.admin.mbeans.ServerConfigMBean;
import com.sun.web.admin.server.AdminServer;
import com.sun.web.admin.server.AgentRegistry;
import com.sun.web.admin.server.LocalMBeanServerConnection;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.SlashUtil;
import com.sun.webserver.config.serverbeans.Server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.management.MBeanServer;

/**
 *  This class implements the command line utility for managing deployments for
 *  an installation of Web Server.
 */

public class WDeploy {

    /**
     * Filled in by the constructor; initLate registers further beans on it, and those beans are
     * reached only through _lmbs.
     */
    private MBeanServer _mbs = null;
    /**
     * Wraps _mbs; every list, deploy, undeploy, change-check and deployConfig call goes through
     * its invoke, so the constructor must have run first.
     */
    private LocalMBeanServerConnection _lmbs = null;
    /**
     * Written by getDirToDelete only when the uri is not found, holding every uri scanned, one per
     * line, for main's error message.
     */
    private String uriListStr = null; // list of all the uri's that are deployed

    /**
     * Lazily filled by getHostName from server-farm.xml and then reused for the rest of the run.
     */
    private static String hostName;
    /**
     * After the first successful getInstanceUser call this value is returned for any instance
     * argument, so it reflects whichever instance was read first.
     */
    private static String instanceUser = null;
    /**
     * Set from a system property at the start of main; validateArgs and getInstanceUser build
     * instance paths beneath it, so it must be set before validateArgs runs.
     */
    private static String serverRoot;
    private static String SLASH = File.separator;
    private static String SERVER_ROOT = "com.sun.web.instanceRoot";
    /**
     * Set by main when deploy is given -d; deployWebApp reads it to choose deployToDirectory over
     * deployWar.
     */
    private static boolean isDirectoryDeployment = false;
    private static boolean newDirCreated = false;
    /**
     * Set to true by checkUser when the process runs as root and the instance user differs.
     */
    private static boolean changeOwner = false;
    /**
     * Cleared by main when -n is present; sent as the last argument of every deployConfig call.
     */
    private static boolean isReconfigEnabled = true; // enabled by default

    private static final String OPTION_VERBOSE = "-V";
    private static final String OPTION_QUIET = "-q";
    /**
     * Hard delete checks and removes only directories whose stored path does not start with this
     * relative prefix.
     */
    private static final String WEB_APP_REL_PATH_PREFIX = "../web-app";
    private static final String STRING_TYPE = "java.lang.String";
    private static final String BOOLEAN_TYPE = "java.lang.Boolean";
    private static final String HASHMAP_TYPE = "java.util.HashMap";
    /**
     * Parameter signature of the deploy bean's deploy operation: four strings, four booleans, two
     * strings; the value arrays in deployWar and deployToDirectory must match it position by
     * position.
     */
    private static final String DEPLOY_TYPES[] = { STRING_TYPE, STRING_TYPE,
        STRING_TYPE, STRING_TYPE, BOOLEAN_TYPE, BOOLEAN_TYPE, BOOLEAN_TYPE,
        BOOLEAN_TYPE, STRING_TYPE, STRING_TYPE };
    /**
     * Signature for deployConfig: instance name followed by three booleans, matching the params
     * array built in deployConfig.
     */
    private static final String DEPLOY_CONFIG_TYPES[] = { STRING_TYPE,
        BOOLEAN_TYPE, BOOLEAN_TYPE, BOOLEAN_TYPE };
    /**
     * log drops any message whose level is above this value. With the default 1 only level-1
     * messages print; -q or a non-numeric -V value sets 0, which silences every log call, since
     * all calls use levels 1 to 4.
     */
    private static int verboseLevel = 1;

    /**
     * Printed through log except when no arguments are given, where main prints it directly so it
     * shows regardless of verbosity.
     */
    private static final String USAGE = "\n"
    + "Usage:\n"
    + "wdeploy deploy -u <uri_path> -i <instance> -v <vs_id> "
    + "[ [-V <verboseLevel>]| [-q] ] [-n] [-d <directory>] <war_file>  \n\n"

    + "wdeploy delete -u <uri_path> -i <instance> -v <vs_id> "
    + "[ [-V <verboseLevel>] | [-q] ] [-n] hard|soft \n\n"

    + "wdeploy list -i <instance> -v <vs_id> [ [-V <verboseLevel>] | [ -q] ]"
    + "\n\nWARNING: wdeploy is deprecated. Please use wadm \n";

    /**
     * Does only the setup main needs to read configuration: the server-config bean is enough for
     * getVSList and getWebAppsList. Any failure is logged at level 3 and ends the process with
     * status 1, so callers never see a half-built object.
     */
    public WDeploy() {

        try {

            AdminServer.initBasic();
            _mbs = MBeanServerSingleton.getMBeanServer();

            _mbs.registerMBean(new ServerConfigMBean(),
                    ObjectNameUtil.SERVERCONFIG_OBJ);
            _lmbs = new LocalMBeanServerConnection(_mbs);

        } catch(Exception e) {
            log(3, e);
            System.exit(1);
        }

    }

    /**
     * main calls this only after the virtual server, uri and hard-delete checks pass. The deploy,
     * config and node beans it adds are required by deployWar, deployToDirectory, undeploy,
     * hasInstanceChanged and deployConfig. A second call would try to register the same names
     * again; JMX rejects that, and the catch turns it into exit status 1.
     */
    public void initLate() {

        try{

            _mbs.registerMBean(new DeployMBean(),
                    ObjectNameUtil.DEPLOY_OBJ);
            _mbs.registerMBean(new ConfigurationMBean(),
                    ObjectNameUtil.CONFIG_OBJ);
            _mbs.registerMBean(new NodeMBean(),
                    ObjectNameUtil.NODE_OBJ);
            _mbs.registerMBean(new AgentMBean(),
                    ObjectNameUtil.AGENT_OBJ);

        } catch(Exception e) {
            log(3, e);
            System.exit(1);
        }

    }

    public String getUriListStr() {
        return uriListStr;
    }

    public void setUriListStr(String uriList) {
        uriListStr = uriList;
    }

    /**
     * The first call reads server-farm.xml through getAdminHost; if that throws, the cache stays
     * null and the next call tries again.
     */
    public static String getHostName() throws Exception{

        if(hostName == null)
            hostName = getAdminHost();
        return hostName;
    }

    /**
     * getAdminHost
     * Get the Administration Server hostname from the
     * config/server-farm.xml file.
     */
    public static String getAdminHost() throws Exception {

        // The file is looked for directly inside the configuration store directory.
        String farmFileName = AdminEnvironment.getConfigStorePath()
                                + "/server-farm.xml";

        ArrayList list = new ArrayList();
        FileInputStream in = null;
        ServerFarm sf = null;

        try {

            in = new FileInputStream(farmFileName);
            sf = ServerFarm.createGraph(in);
            // Besides returning the host, this records it on AdminServer; only the first
            // admin-server entry, index 0, is used.
            AdminServer.setHost(sf.getAdminServer(0));
            return sf.getAdminServer(0);

        }  catch(Exception e) {
            // A missing file, a parse error or an empty server list all end here: logged at levels
            // 1 and 3, then rethrown wrapped.
            log(1, "Could not load server-farm.xml");
	    log(3, e);
            throw new Exception(e);

        } finally {
          // Errors from close are swallowed so they cannot replace the returned host or the
          // exception already thrown.
          try {
                if(in != null)
                    in.close();
          } catch(Exception err) {}
        }
    }

    /**
     * Validates the URI string
     */
    private static boolean validateURI(String uri) {

        // Only a leading slash is checked, so "/shop" passes and "shop" fails; nothing else about
        // the path is validated.
        if(uri.startsWith("/"))
            return true;
        return false;
    }

    /**
     * Validates the arguments passed
     */
    private static int validateArgs(String[] args, Hashtable deployOptions)
            throws Exception {

        // The minimums count the verb itself. "deploy -u /a -i x -v vs f.war" is exactly 8 tokens,
        // "delete -u /a -i x -v vs hard" is 8, and "list -i x -v vs" is 5.
        final int minDeployArgs = 8;
        final int minDeleteArgs = 8;
        final int minListArgs = 5;
        int len = args.length;
        String deleteOption = null;
        boolean listFlag = false;
        String uria = null;

        // main guarantees at least one argument before calling this.
        String option = args[0];

        // An unknown verb returns 1 before any option is stored.
        if (!option.equals("deploy") && !option.equals("delete")
            && !option.equals("list")) {
            log(1, "wdeploy: Invalid option - " + option);
            return 1;
        }
            // main reads the verb back from this key to choose the operation.
            deployOptions.put("DepOption", option);

        // check the arguments for deploy option
        if (option.equals("deploy")) {
            if (minDeployArgs > len) {
               log(1, "wdeploy deploy: Too few arguments");
               return 1;
            }

            // Options that take a value consume the next token through the i++ at the end of their
            // branch. Flags are stored without a value, the first bare token becomes the war file
            // name, and any later bare token is only logged.
            for (int i = 1; i < len; i++) {

                if (args[i].equals("-u") || args[i].equals("-i")
                    || args[i].equals("-v") || args[i].equals("-d")
                    || args[i].equals("-V")) {

                    // An option given as the last token has no value to consume.
                    if ((i+1) == len) {
                        log(1, "The argument for option " +
                            args[i] + " is not specified");
                        return 1;
                    }

                    // This also catches a missing value followed by another option, e.g. "-u -i x"
                    // fails on -u; the cost is that no value may begin with "-".
                    if ( (args[i+1]).startsWith("-") ) {
                        log(1, "The value for option " + args[i] +
                        " is not correct, value cannot start with -");
                        return 1;
                    }

                    // Instance names are normalised to carry the https- prefix: "-i myhost" is
                    // stored as "https-myhost", while "https-myhost" is kept as given.
                    // stripHttpsPrefix removes the prefix again before bean calls.
                    if (args[i].equals("-i")) {
                        String instance = args[i+1];
                        if(!instance.startsWith("https-")) {
                            instance = "https-"+args[i+1];
                        }
                        deployOptions.put(args[i], instance);
                    } else if (args[i].equals(OPTION_VERBOSE)) {
                    	    String vLevel = args[i+1];
                    	try {
	                    verboseLevel = Integer.parseInt(vLevel);
			} catch (NumberFormatException ex) {
                    	    verboseLevel = 0;
                    	}
                    	    deployOptions.put(OPTION_VERBOSE, 
	                                          new Integer(verboseLevel));
                    	} else {
                        deployOptions.put(args[i], args[(i+1)]);
                    }
                    // Skips the value token just consumed so it is not read as a bare argument.
                    i++;

                } else if (args[i].equals("-n")) {
                    // main only tests whether the key is present, so an empty value is enough.
                    deployOptions.put(args[i], "");
                } else if (args[i].equals(OPTION_QUIET)) {
                    // -q lowers verbosity without storing anything in the options.
                    verboseLevel = 0;
                } else if (!deployOptions.containsKey("warFileName")) {
                    // the war file name
                    deployOptions.put("warFileName", args[i]);
                    // Shown at level 1, so hidden if -q or "-V 0" came earlier on the command
                    // line.
                    log(1, "The war file name is " + args[i]);
                }  else { 
                    log(1, "Ignoring commandline argument " + args[i]);
                }	

            }
           
            // The canonical form makes a relative -d absolute against the working directory and
            // resolves ".." and symbolic links. An IOException from getCanonicalPath propagates to
            // main's catch.
            if (deployOptions.containsKey("-d")) {
                // Normalize the directory to its canonical path.
                File dir = new File((String)deployOptions.get("-d"));
                deployOptions.put("-d", dir.getCanonicalPath());
            }

            // check if the warfile exists
            String warFile = (String) deployOptions.get("warFileName");

            // A deploy line with no bare token reaches here with no war file name.
            if (warFile == null) {
                log(1, "The argument <war_file> is not specified");
                return 1;
            }

            // Only existence and not being a directory are checked; the file's contents are not
            // inspected.
            File war = new File(warFile);
            if(!war.exists()) {
                log(1, "The war file " + warFile + " does n't exist.");
                return 1;
            }

            if(war.isDirectory()) {
                log(1, "The " + warFile + " is a directory and not a war file.");
                return 1;
            }

        }

        // check the arguments for the delete option
        if (option.equals("delete")) {

            // The delete scan follows the same option rules as deploy, except for bare tokens:
            // "hard" or "soft" set the mode, and anything else is ignored.
            if (minDeleteArgs > len) {
                log(1, "wdeploy delete: Too few arguments");
                return 1;
            }

            for (int i = 1; i < len; i++) {

                if (args[i].equals("-u") || args[i].equals("-i")
                    || args[i].equals("-v") || args[i].equals("-d")
                    || args[i].equals("-V")) {
                    if ((i+1) == len) {
                        log(1, "The argument for option " +
                            args[i] + " is not specified");
                        return 1;
                    }
                    if ((args[(i+1)]).startsWith("-")) {
                        log(1, "The value for option " + args[i] +
                            " is not correct, value cannot start with -");
                        return 1;
                    }
                    if (args[i].equals("-i")) {
                        String instance = args[i+1];
                        if(!instance.startsWith("https-")) {
                            instance = "https-"+args[i+1];
                        }
                        deployOptions.put(args[i], instance);
                    } else if (args[i].equals(OPTION_VERBOSE)) {
                    	    String vLevel = args[i+1];
                    	try {
	                     verboseLevel = Integer.parseInt(vLevel);
			} catch (NumberFormatException ex) {
                    	    verboseLevel = 0;
                    	}
                    	   deployOptions.put(OPTION_VERBOSE, 
	                                         new Integer(verboseLevel));
                    	} else {
                        deployOptions.put(args[i], args[(i+1)]);
                    }
                    i++;

                } else if (args[i].equals("-n")) {
                    deployOptions.put(args[i], "");
                } else if (args[i].equals(OPTION_QUIET)) {
                    verboseLevel = 0;
                } else {
                    String delOption = args[i];
                    // If both words appear, the later one wins because put replaces the earlier
                    // value.
                    if (delOption.equals("hard") || delOption.equals("soft")) {
                        deployOptions.put("DeleteOption", delOption);
                        log(2, "using delete option=" + delOption);
                    } else {
                        log(1, "Ignoring commandline argument " + args[i]);
                    } 

                }
            }

            // -d is parsed for delete but only mentioned at level 4 and never used.
            if ( deployOptions.containsKey("-d")){
                log(4, "wdeploy delete: Ignoring -d");
            }

            // Deleting without an explicit hard or soft mode is refused.
            if (!deployOptions.containsKey("DeleteOption")) {

                log(1, "Invalid delete mode : specify hard or soft.");
                return 1;
            }

        }

        // check the args for the list option
        if (option.equals("list")) {

            if (minListArgs > len) {
                log(1, "wdeploy list: Too few arguments");
                return 1;
           }

            // Marks a list run so the uri format check below is skipped for it.
            listFlag = true;
            for (int i = 1; i < len; i++) {

                if (args[i].equals("-u") || args[i].equals("-i")
                    || args[i].equals("-v") || args[i].equals("-d")
                    || args[i].equals("-V")) {
                    if ((i+1) == len) {
                        log(1, "The argument for option " +
                            args[i] + " is not specified");
                        return 1;
                    }

                    if ( (args[(i+1)]).startsWith("-") ) {
                        log(1, "The value for option " + args[i] +
                            " is not correct, value cannot start with -");
                        return 1;
                    }

                    if ( (args[i].equals("-i")) ) {
                        String instance = args[i+1];
                        if(!instance.startsWith("https-")){
                            instance = "https-"+args[i+1];
                        }
                        deployOptions.put(args[i], instance);
                    } else if (args[i].equals(OPTION_VERBOSE)) {
                    	    String vLevel = args[i+1];
                    	try {
	                     verboseLevel = Integer.parseInt(vLevel);
			} catch (NumberFormatException ex) {
                    	    verboseLevel = 0;
                    	}
                    	   deployOptions.put(OPTION_VERBOSE, 
	                                         new Integer(verboseLevel));
                    	} else { 
                        deployOptions.put(args[i], args[(i+1)]);
                    }
                    i++;

                } else if (args[i].equals("-n")) {
                    deployOptions.put(args[i], "");
                } else if (args[i].equals(OPTION_QUIET)) {
                    verboseLevel = 0;
                } else {
                    // list accepts no bare tokens; they are only reported.
                    log(1, "Ignoring command line argument "+args[i]);
                }

            }
        }

        String uri = null;

        // check if instance value is specified
        if (deployOptions.get("-i") == null) {
            log(1, "Invalid syntax. Use the -i option to specify the instance to deploy to.");
            return 1;
            }

           // The instance directory is the server root joined with the prefixed instance name,
           // e.g. "/opt/ws" and "https-host" give "/opt/ws/https-host".
           String instance = deployOptions.get("-i").toString();
           File instFolder = null;
           boolean instExist = true;

           String instanceName = serverRoot + SLASH + instance;
           instFolder = new File(instanceName);
            // The full path is logged so the user sees exactly where the instance was looked for.
            if (!instFolder.exists() && !instFolder.isDirectory()) {
                log(1, "Invalid server instance given with -i option.");
                // Use  instFolder since you want the complete path
                log(1, "The directory '"+instFolder+"' doesn't exist.");
                return 1;
            }

        // verify whether uri format is proper

        if (!listFlag && deployOptions.containsKey("-u")) {

          // Applied to deploy and delete only when -u was supplied.
          if(!validateURI(deployOptions.get("-u").toString())) {
              log(1, "Invalid uri. The uri specified by the -u option must start with a \"/\"");
              return 1;
          }
       }

       // check if virtual server id is specified
        if (deployOptions.get("-v") == null) {
        // Every verb needs a virtual server id; main reads it without a null check because of this
        // test.
        log(1, "Invalid syntax. Use the -v option to specify the id of a virtual server.");
            return 1;
            }

        // Zero means the arguments were accepted; main treats any other value as a usage error and
        // exits with it.
        return 0;
    }

    /**
     * returns the directory to delete
     * @param uri the URI name
     * @param wAppList arraylist containing set of uris and corresponding dirs
     *        deployed
     */
    private String getDirToDelete(
        String uri,
        ArrayList wAppList) {

        // Scans the maps returned by getWebAppsList, each carrying "uri" and "path" keys. The
        // first exact uri match wins, and its path is returned exactly as stored, possibly
        // relative.
        String dirPathToDelete = null;
        StringBuffer availURI = new StringBuffer();
        Iterator iterator = wAppList.iterator();
        while(iterator.hasNext()) {
            HashMap list = (HashMap)iterator.next();
            String availURIPath = list.get("uri").toString();
            if ( availURIPath.equals(uri) ) {
                dirPathToDelete = list.get("path").toString();
                break;
            }
            // Only uris before a match are collected; on a miss that is every uri, and the list is
            // kept for main's "available paths" message.
            availURI.append(availURIPath).append("\n");
        }

        // The stored list is replaced only on a miss, so a successful lookup leaves any earlier
        // list as it was.
        if (dirPathToDelete == null) {
            setUriListStr(availURI.toString());
        }

        return(dirPathToDelete);
    }

    /**
     * check if the URI is in use
     * @param uri the URI name
     * @param wAppList ArrayList of web application uris deployed
     */
    private boolean isUriInUse(String uri, ArrayList wAppList){

        // Matching is exact String.equals on the "uri" key, so "/app" and "/app/" count as
        // different applications.
        boolean inUse = false;
        Iterator iterator = wAppList.iterator();
        while(iterator.hasNext()) {

            HashMap list = (HashMap)iterator.next();

            String usedUri = list.get("uri").toString();

            if ( usedUri.equals(uri) ) {
                inUse = true;
                break;
            }
        }
        return (inUse);
    }

    /**
     * The steps run in a fixed order: read the server root, set the Windows library directory,
     * validate arguments, build WDeploy, confirm the virtual server, and fetch deployed
     * applications. Per-verb pre-checks follow, then initLate, then the operation itself. Any
     * Throwable along the way becomes exit status 1 with the usage text.
     */
    public static void main(String [] args) {

        /* operation - deploy/delete/list */
        String operation = null;
        String delMode = null;
        boolean listFlag = false;
        String dirToDelete = null;
        String deployDir = null;
        String uri = null;
        Hashtable deployOptions = null;
        int retCode = 0;

        try {

            // Must come before validateArgs, which builds the instance path from it.
            serverRoot = System.getProperty(SERVER_ROOT);

            // set the DLL directory for Win32 Java
	    if(File.separatorChar == '\\'){

                // Runs only when the file separator is a backslash; native libraries are looked
                // for under the server root's lib directory.
                String DLL_DIR = serverRoot + "/" + "lib";
		DllUtil.setDllDirectory(DLL_DIR);

            }

            deployOptions = new Hashtable();
            if(args.length == 0) {
                // Printed with System.out rather than log, so it appears even though no verbosity
                // option has been parsed.
                System.out.println(USAGE);	//Must always print usage
                System.exit(1);
            }

            retCode = validateArgs(args, deployOptions);

            if (retCode != 0) {

                log(1, USAGE);
                System.exit(retCode);
            }

            operation = deployOptions.get("DepOption").toString();

            // A fresh String key finds the same entry as a literal because Hashtable compares keys
            // with equals.
            if (deployOptions.containsKey(new String("-u"))) {
                uri = deployOptions.get("-u").toString();
            }

            // validateArgs has already ensured -v and -i are present, so these lookups cannot
            // return null.
            String vsId = deployOptions.get("-v").toString();

            String instance = deployOptions.get("-i").toString();

            String warFile = null;

            if (deployOptions.containsKey(new String("warFileName"))) {
                warFile = deployOptions.get("warFileName").toString();
            }

            WDeploy wd = new WDeploy();

            // Both lists come from the server-config bean, which is the only bean registered at
            // this point.
            ArrayList VSlist = wd.getVSList(instance);

            // isVSAvailable has already logged the available ids; if the list itself is null it
            // returns false without a message and the run exits silently.
            if(!wd.isVSAvailable(vsId, VSlist))  {
                    System.exit(1);
            }

            ArrayList WebAppsList = wd.getWebAppsList(instance, vsId);

            // list never calls initLate, and it exits with 0 before the closing success message.
            if (operation.equals("list")) {

                listFlag = true;

                if (WebAppsList != null) {
                    WebAppsList.trimToSize();
                    wd.showAllWebApps(WebAppsList);
                }

                System.exit(0);
            }

            if (operation.equals("deploy")) {
                // check if the uri is already in use
                if(WebAppsList != null) {
                    WebAppsList.trimToSize();
                    // A uri already present on the virtual server is refused before any bean makes
                    // a change.
                    if(wd.isUriInUse(uri, WebAppsList)) {
                        log(1, "This web application is already deployed");
                        System.exit(1);
                    }
                }

                if (deployOptions.containsKey(new String("-d"))) {

                    deployDir = (String) deployOptions.get("-d");

                    if (deployDir != null) {
                        // de-slash the deployDir
                        deployDir = SlashUtil.de_slashes(deployDir.trim());
                        isDirectoryDeployment = true;
                    }
                }
            }

            if (operation.equals("delete")) {
                // if delete option ensure URI is present
                if (deployOptions.containsKey(new String("DeleteOption"))) {
                    delMode = deployOptions.get("DeleteOption").toString();
                }


               // A null application list leaves dirToDelete null, which ends in the "not found"
               // exit just below.
               if (WebAppsList != null) {
                   WebAppsList.trimToSize();
                   dirToDelete = wd.getDirToDelete(uri, WebAppsList);
               }

              if (dirToDelete == null) {
                    log(1, "The uri path \"" + uri + "\" is not found in virtual server " + vsId);
                    log(1, "The available web application URI paths are : \n" 
                        + wd.getUriListStr());
                    System.exit(1);
                }

                // For a hard delete of a path outside the prefix, the directory must already exist
                // and be writable. Otherwise the run stops with status 2 before undeploy, so the
                // configuration is left untouched.
                if (delMode.equals("hard")) {
                    // Check if dirToDelete is beneath webapps list of folders
                    // If NOT, then check if the directory can be deleted
                    // (with respect to file permissions etc)

                    if (!(dirToDelete.startsWith(WEB_APP_REL_PATH_PREFIX))) {

                        File hardFile = new File(dirToDelete);
                        if (hardFile.exists() && hardFile.isDirectory()) {
                            if (!hardFile.canWrite()) {
                                log(1, "The directory " + dirToDelete 
                                    + " is not writable.");
                                log(1, USAGE);
                                System.exit(2);
                            }
                        } else {
                            log(1, "The directory " + dirToDelete 
                                + " does not exist.");
                            log(1, USAGE);
                            System.exit(2);
                        }
                    }
                }
            }

            // Registration happens only now, after every read-only check has passed.
            wd.initLate();

            if (deployOptions.containsKey(new String("-n"))) {
                isReconfigEnabled = false;
            }

            if (operation.equals("deploy")) {
                wd.deployWebApp(instance, vsId, uri, warFile, deployDir);
            } else if (operation.equals("delete")) {
                // undeploy either returns true or throws, so files are removed only after the
                // undeploy and deployConfig calls both succeed.
                if (wd.undeploy(instance, vsId, uri)){
                    // If the delete mode is hard and if dirToDelete is not
                    // beneath webapps list of folders. Call recursive File 
                    // delete method to do a hard delete

                    if (delMode.equals("hard") && 
                        !(dirToDelete.startsWith(WEB_APP_REL_PATH_PREFIX))) {
                        // deleteFile logs its own errors and never throws, so a failed removal
                        // still ends with the success message.
                        wd.deleteFile(dirToDelete);
                    }
                }
            }

        } catch(Throwable e) {

            // Exceptions from validation, the bean calls or the deploy methods all end here and
            // turn into status 1.
            log(3, e);
            retCode = 1;
        }

        // operation is still null if the failure happened before the verb was read, so the message
        // then reads "Failed to null".
        if (retCode != 0 ) {
            log(1, "Failed to " + operation + " the web application \n");
            log(1, USAGE);
        } else {
            log(1, "Web application "+operation+" successful");
        }

        System.exit(retCode);

    }

    // The server.xml is owned by instance user. Warns if deployment is
    // running as another user; when running as root, marks that the
    // ownership of files should be changed to the instance user.
    public static void checkUser(String instance) {

        // On Windows no user check is made at all.
        if (isWindows()) {
            return;
        }
        try {
            // Get the user under which this instance runs.
            String user = getInstanceUser(instance);
            if (user != null) {
                String userName = System.getProperty("user.name");
                // Compares the process user from the user.name property with the user in
                // server.xml. A match does nothing, root only sets changeOwner, and any other user
                // gets warnings.
                if (!userName.equals(user)) {
                    if (!userName.equals("root")) {
                        log(1, "\nWarning: You are not running as the "
                            + "same user that server instance runs as. ");
                        log(1, "The application should be "
                            + "deployed as the user the Web Server Instance is "
                            + "running as.");
                        log(1, "You are running as " + userName
                            + " and the instance is"
                            + " running as " + user + ".");
                    } else {
                        // changeOwner of ownership of files to user that is
                        // running the instance
                        changeOwner = true;
                    }
                }
            } else {
                log(1, "Problem finding instance user");
            }
        } catch (Exception e) {
            log(1, "Exception when checking the user in server.xml file" +
                e.getMessage());
	    log(3, e);
        }

    }

    private static boolean isWindows() {

        return (File.separatorChar == '\\');
    }

     /**
     * getInstanceUser
     * Returns the web server instance user for this web server
     * instance.
     */
    public static String getInstanceUser(String instance)
            throws Exception {

        // The cache is returned for any instance argument, as explained on the field.
        if (instanceUser != null) {
            return instanceUser;
        }

        // Built with "/" rather than SLASH, giving serverRoot/instance/config/server.xml.
        String configFileName = serverRoot + "/" + instance
                                + "/" + "config" + "/" + "server.xml";
        File serverFile = new File(configFileName);

        // A missing file is reported before any parsing is attempted.
        if (!serverFile.exists()) {
            log(1, "Could not find file:" + configFileName);
            throw new Exception("Could not find file:" + configFileName);
        }
        FileInputStream in = null;
        Server se = null;

        try {
            in = new FileInputStream(configFileName);
            se = Server.createGraph(in);
            // Only the first user entry of the parsed server element is taken.
            instanceUser = se.getUser(0);
        } catch(Exception e) {
            log(1, "Exception occurred while retrieving instance user " +
                e.getMessage());
	    log(3, e);
            throw new Exception(e);
        } finally {
          try {
            if(in != null)
                in.close();
          } catch(IOException ie) {}
        }

        return instanceUser;

    }

    /**
     * method for deploying webapp
     */
    public boolean deployWebApp(
        String instance,
        String vsId,
        String uri,
        String warFile,
        String directory)
        throws Exception {

        boolean result = false;
        int i = 0;
        log(1, "Deploying  web application");
            // Chooses on the static flag set in main; directory is passed along only in directory
            // mode.
            if (!isDirectoryDeployment) {
                result = deployWar(instance, vsId, uri, warFile);
            } else {
                result = deployToDirectory(instance, vsId, uri, directory, warFile);
        }
        return result;
    }

    /**
     * Removes a leading "https-" (6 characters), so "https-host" becomes "host". Null and
     * unprefixed names come back unchanged.
     */
    private static String stripHttpsPrefix(String instance) {
        String core = instance;

        if (instance != null && instance.startsWith("https-")) {
            core = instance.substring(6, instance.length());
        }

        return core;
    }

    /**
     * Method for deploying webapp
     */
    public boolean deployWar(
    String instance,
    String vsId,
    String uri,
    String warFile) throws Exception {

        // The method either returns true or throws; callers never see false.
        boolean result = true;
        int i = 0;
        /*
         * register local agent for node
         */
         String coreInstance = stripHttpsPrefix(instance);
         // Registers this host as a local agent before the node bean is asked about changes;
         // getHostName may read server-farm.xml here.
         AgentRegistry.addAgent(
            getHostName(), -1);

         // Deployment is refused when the node bean reports any pending change for this host.
         if(hasInstanceChanged(coreInstance)){
            String msg = instance
                + " instance has changed. Cannot deploy.";
            log(1, msg);
            throw new Exception(msg);
        }

        FileInputStream f = null;
        try
        {
	// The war file is opened and handed to JMXInbandStream together with its length before the
	// deploy call is made.
	File war_in = new File(warFile);
            f = new FileInputStream(war_in);
	JMXInbandStream.setOutputStream(f,war_in.length());
            // Same layout as DEPLOY_TYPES. Compared with deployToDirectory, the third boolean here
            // is false and the ninth slot is null rather than the target directory.
            Object values[] = { coreInstance, vsId, uri, null,
               new Boolean(false), new Boolean(false),
                new Boolean(false), new Boolean(true), null, warFile };
		
	_lmbs.invoke(ObjectNameUtil.DEPLOY_OBJ,
		"deploy", values, DEPLOY_TYPES);

            // If deployConfig throws, the catch below closes the stream and rethrows with the
            // "Cannot deploy." prefix.
            deployConfig(coreInstance);
            
            f.close();
	} 
	catch(Exception e) 
	{
	    // Closes the stream on the failure path, whether deploy or deployConfig failed.
	    if (f != null) {
	        try {
	            f.close();
	        } catch (IOException ie) {}
	    }
	    log(3, e);
	    throw new Exception("Cannot deploy. " + e.getMessage());
	}

	return result;

    }

    /**
     * Runs the same agent registration and change guard as deployWar but opens no in-band stream.
     * It sends true as the third boolean and the target directory in the ninth slot, and always
     * returns true or throws.
     */
    public boolean deployToDirectory(String instance, String vsId,
    String uri, String directory, String warFile) throws Exception {

        boolean result = true;
        int i = 0;

        String coreInstance = stripHttpsPrefix(instance);

        AgentRegistry.addAgent(
            getHostName(), -1);

         if(hasInstanceChanged(coreInstance)){
            String msg = instance
                + " instance has changed. Cannot deploy.";
            log(1, msg);
            throw new Exception(msg);
        }

        try
        {
            Object params[] = { coreInstance, vsId, uri, null,
                new Boolean(false), new Boolean(false),
                new Boolean(true), new Boolean(true), directory, warFile };

	_lmbs.invoke(ObjectNameUtil.DEPLOY_OBJ,
		"deploy", params, DEPLOY_TYPES);
	    // deployConfig runs only after the deploy call has returned normally.
	    deployConfig(coreInstance);
            
        } 
	catch (Exception e) 
	{
	    log(3, e);
	    throw new Exception("Cannot deploy. " + e.getMessage());
	}

	return result;
	
    }

    /**
     * Follows the same guard sequence as the deploy methods, then calls undeploy with three
     * strings and pushes the configuration; it returns true or throws.
     */
    public boolean undeploy(String instance, String vsId, String uri)
            throws Exception {

        String coreInstance = stripHttpsPrefix(instance);

        AgentRegistry.addAgent(
            getHostName(), -1);

         if(hasInstanceChanged(coreInstance)) {
            String msg = instance
                + " instance has changed. Cannot delete.";
            log(1, msg);
            throw new Exception(msg);
        }

        boolean retval = false;
        int i = 0;
        try {
            Object undeployParams[] = { coreInstance, vsId, uri };
            String undeployType[] = { STRING_TYPE, STRING_TYPE,
                STRING_TYPE };

            _lmbs.invoke(ObjectNameUtil.DEPLOY_OBJ,
                    "undeploy", undeployParams, undeployType);
            deployConfig(coreInstance);
            retval = true;
        } catch(Exception e) {
            // Logged at level 1, unlike the deploy methods, so the stack trace shows at the
            // default verbosity.
            log(1, e);
            throw new Exception("Cannot delete. " + e.getMessage());
        }

        return retval;

    }

    /**
     * Any non-null map returned by the node bean counts as a change, even an empty one; null is
     * the only "unchanged" answer.
     */
    private boolean hasInstanceChanged(String instance) throws Exception {

        boolean retval = false;
        Object params[] = { instance, getHostName() };
        String types[] = { STRING_TYPE, STRING_TYPE };
        HashMap changes = (HashMap)_lmbs.invoke(ObjectNameUtil
            .NODE_OBJ,
            "hasInstanceChanged", params, types);

        if(changes != null)
            retval = true;

        return retval;
    }

    /**
     * Calls deployConfig in the Admin server
     */
    public void deployConfig(String instance)
        throws Exception {

        // The two leading booleans are always false; only the last one varies, set from
        // isReconfigEnabled.
        Object params[] = {
                instance, new Boolean(false),
                new Boolean(false), new Boolean(isReconfigEnabled) };
        // The last parameter is Boolean.FALSE if the -n option is specified,
        // which disables reconfiguration.
        _lmbs.invoke(ObjectNameUtil.CONFIG_OBJ,
                "deployConfig",
                params,
                DEPLOY_CONFIG_TYPES);

    }

    public ArrayList getWebAppsList(String instance, String vsId)
        throws Exception {

        // The bean is queried by the core name without the https- prefix.
        instance = stripHttpsPrefix(instance);
        HashMap list = new HashMap();

        // The filter asks for web-app elements under the given virtual server. Callers read the
        // keys "uri", "path" and "enabled" from each returned map, and must allow for a null
        // result.
        list.put("virtual-server", vsId);
        list.put("element", "web-app");

        Object params[] = { instance, list };
        String types[] = { STRING_TYPE, HASHMAP_TYPE };

        ArrayList webApps =
                (ArrayList)_lmbs.invoke(ObjectNameUtil.
                SERVERCONFIG_OBJ, "list", params, types);

        return (webApps);

    }

    /**
     * method to show all web apps deployed on the server
     */
    private void showAllWebApps(ArrayList list) {

        // Applications are numbered from 1; an empty list prints only a total of 0.
        Iterator iterator = null;
        HashMap webapp = null;
        int i = 0;

        iterator = list.iterator();
        while(iterator.hasNext()) {
            webapp = (HashMap)iterator.next();
            System.out.println("Web application: " + ++i);
            System.out.println("    URI Path:    " + webapp.get("uri"));
            System.out.println("    Directory:   " + webapp.get("path"));
            System.out.println("    Enabled:     " + webapp.get("enabled"));
        }
        System.out.println("Total number of web applications deployed: " + i);
    }

    public ArrayList getVSList(String instance) throws Exception {
        instance = stripHttpsPrefix(instance);
        HashMap list = new HashMap();

        // Unlike getWebAppsList there is no virtual-server filter; each returned map is read by
        // its "name" key.
        list.put("element", "virtual-server");

        Object params[] = { instance, list };
        String types[] = { STRING_TYPE, HASHMAP_TYPE };

        ArrayList VSs =
            (ArrayList)_lmbs.invoke(ObjectNameUtil.
            SERVERCONFIG_OBJ,
                                "list", params, types);
        
        return (VSs);
    }

    /**
     *  checks if the given VirtualSever is available
     *
     */
    private boolean isVSAvailable(String vsId, ArrayList list) {

        // A null list returns false without logging, while a non-matching list logs the ids seen,
        // separated by two spaces.
        boolean isAvail = false;

        if(list != null) {

            String vs = null;
            HashMap vsHashMap = null;
            Iterator iterator = null;
            StringBuffer vsIds = new StringBuffer();

            // Trimming only changes capacity; the order and contents scanned are unchanged.
            list.trimToSize();

            iterator = list.iterator();
            while(iterator.hasNext()) {

                vsHashMap = (HashMap)iterator.next();
                vs = (vsHashMap.get("name")).toString();
                if(vs.equals(vsId)) {
                    isAvail = true;
                    break;
                }
                vsIds.append(vs).append("  ");
            }

            if(!isAvail) {
                log(1, "Virtual server " + vsId + " is not available");
                log(1, "Available virtual server(s) : " + vsIds.toString());
            }
        }
        return(isAvail);
    }

    /**
     *  Deletes the file
     */
    private void deleteFile(String deleteDir) {

        // Only a directory is removed; a plain file or a missing path is reported as "not
        // present". Errors, including the no-write exception thrown below, are caught and logged
        // here and never reach the caller.
        File fileToDelete = new File(deleteDir);
        try {
            if (fileToDelete.isDirectory()) {
                if (fileToDelete.canWrite()) {
                    rm(fileToDelete);
                    log(4, "Deleted directory " + fileToDelete + 
                        " successfully...");
                } else {
                    throw new Exception("No write permission for directory " + 
                        fileToDelete);
                }
            } else {
                log(1, "The directory " + deleteDir + " not present");
            }
        } catch (Exception e) {
            String errMsg = e.getMessage();
            if (errMsg != null) {
                log(1, "Error deleting the directory " + deleteDir + "." + 
                    errMsg);
            } else {
                log(1, "Error deleting the directory " + deleteDir + ".");
            }
            log(3, e);
        }
    }

    /** Deletes file
     * @param file File
     * @throws Exception exception
     */
    public void rm(File file) throws Exception {

        // Works depth-first, so children are deleted before their parent and the directory is
        // empty by the time delete runs on it. The boolean results of delete are not checked.
        if (file.isDirectory()) {

            File[] files = file.listFiles();

            if (files.length>0) {

                for (int n=0; n<files.length; n++) {

                    /* Recurse on this file */

                    rm(files[n]);

                }

                file.delete();

            } else {

                /* Delete the empty directory */

                file.delete();
            }

        } else {

            /* Delete the file */

            file.delete();

        }

    }      

     public static void log(int level, String message) {

        // A message prints when its level is at or below verboseLevel. At the default 1, level 1
        // prints and levels 2 to 4 are dropped; "-V 3" also shows the stack traces logged at level
        // 3.
        if (level > verboseLevel) return;
        System.out.println("[wdeploy] "+message);

    }

    public static void log(int level, Throwable t) {

        // The stack trace is printed into a string first so that each line can be given the
        // [wdeploy] prefix.
        if (level > verboseLevel) return;
        try {
            StringWriter st = new StringWriter();
            PrintWriter writer = new PrintWriter(st);
            t.printStackTrace(writer);
            writer.flush();

            // StringTokenizer drops empty tokens, so blank lines vanish, and a "\r" before each
            // "\n" stays at the end of its line.
            StringTokenizer tokenizer = new StringTokenizer(st.toString(),
                                                        "\n");
            StringBuffer out = new StringBuffer();
            while(tokenizer.hasMoreTokens()) {
                out.append("\n[wdeploy] ").append(tokenizer.nextToken());
            }
            System.out.println(out.toString());
        } catch (Throwable tt) {
            // If formatting fails, the raw stack trace is printed unprefixed so the error is still
            // shown.
            t.printStackTrace(System.out);
            System.out.flush();
        }

    }

}
