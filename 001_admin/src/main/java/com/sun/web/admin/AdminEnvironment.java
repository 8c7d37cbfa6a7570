package com.sun.web.admin;

import com.sun.webserver.util.io.FileUtils;

import java.io.File;

/**
 * The internal setup of Paths and environment variables for the
 * admin-server.
 */
    public class AdminEnvironment 
    {
    
    /**
     * Shared instance for the admin server: it resolves configuration paths through the config
     * store. All roots are static, so both instances see the same installRoot, instanceRoot and
     * configStore; only useConfigStore differs.
     */
    public static final AdminEnvironment SERVER_ENVIRONMENT
        = new AdminEnvironment(true);
        
    /**
     * Shared instance that does not use the config store, so configurations resolve to
     * instanceRoot/https-<name>.
     */
    public static final AdminEnvironment AGENT_ENVIRONMENT
        = new AdminEnvironment(false);
    
    /** True if using config Store */
    private boolean useConfigStore;
    
    /** root directory */
    private static String installRoot = null;
    
    /** instance root directory */
    private static String instanceRoot = null;
        
    /** config Store directory Path */
    private static String configStore = null;


    /** True if we are in JES */
    private static boolean isJES = false;

    /**
     * Creates a new instance of AdminEnvironment.
     */
    private AdminEnvironment(boolean useConfigStore)
    {
        this.useConfigStore = useConfigStore;
    }

    /**
     * @return True if we are in JES
     */
    public static boolean isJESInstall() 
    {
        return isJES;
    }

    /**
     * Sets whether this is a JES install
     *
     * @param isJESInstall set true if we are executing in JES environment.
     */
    public static void setJESInstall(boolean isJESInstall) 
    {
        isJES = isJESInstall;
    }

    /**
     * Sets the installation directory
     *
     * @param directory the install root
     */
    public static void setInstallRoot(String directory) 
    {
        installRoot = directory;
    }

    /**
     * Set the instance root directory
     *
     * @param directory that is the instance root
     */
    public static void setInstanceRoot(String directory) 
    {
        instanceRoot = directory;
    }
    
    /**
     * Sets the config Store path
     *
     * @param directory that contains config store information
     */
    public static void setConfigStorePath(String directory) 
    {
        // A null or blank directory is ignored and any earlier value stays in place. It does not
        // reset the path to the default.
        if((directory != null) && (directory.trim().length() > 0))
            {
            configStore = directory;
            }

    }
    
    /**
     * Returns the install root
     *
     * @return installation path
     */
    public static String getInstallRoot() 
    {
       // The first result is cached. A value given through setInstallRoot is returned as is,
       // without normalization. Setting null makes the next call detect the root again.
       if(installRoot != null)
            {
            return installRoot;
            }

        // Detect installRoot from System Property.
        installRoot = System.getProperty("com.sun.web.installRoot");

        // A missing or blank property falls back to the current directory, which is then
        // normalized like any other value.
        if((installRoot == null) || (installRoot.trim().length() == 0))
            {
            installRoot = ".";
            }

        // remove redundant "segments"
        installRoot = FileUtils.normalizePath(installRoot);

        return installRoot;
        
    }
    
    /**
     * Returns the instance root
     *
     * @return instance root path
     */
    public static String getInstanceRoot() 
    {
        if(instanceRoot != null)
        {
            return instanceRoot;
        }
        
        // Resolved lazily and cached, like the install root.
        instanceRoot = System.getProperty("com.sun.web.instanceRoot");
        
        // With no instance root configured, the install root is used, so both resolve to the same
        // directory.
        if((instanceRoot == null) || (instanceRoot.trim().length() == 0))
            {
            instanceRoot = getInstallRoot();
            }
        
        // remove redundant "segments"
        instanceRoot = FileUtils.normalizePath(instanceRoot);
        
        return instanceRoot;
        
    }
    
    
    /**
     * returns the config name
     * @param serverId server is
     * @return the serverid
     */
    public static String getConfigName(String serverId) 
    {
       // Strips the "https-" prefix, e.g. "https-foo" gives "foo"; ids without the prefix come
       // back unchanged. A null serverId throws NullPointerException.
       if( serverId.startsWith("https-"))
            {
            String instanceName = serverId.substring("https-".length());
            return instanceName;
            }
        else
            {
            return serverId;
            }
    }
    
    /**
     * returns the instance name
     * @param serverId server id
     * @return the serverid
     */
    public static String getInstanceName(String serverId) 
    {
       // Adds the "https-" prefix, e.g. "foo" gives "https-foo". Only "admin-server" keeps its
       // name. For other ids this is the inverse of getConfigName.
       if(!serverId.equals("admin-server"))
            {
            return "https-" + serverId;
            }
        else
            {
            return serverId;
            } 
    }
    
    /**
     * Gets the configuration store path
     *
     * @return the configuration store path
     */
    public static String getConfigStorePath() 
    {
        // if using a configuration store
        if(configStore != null)
        {
            return configStore;
        }

        // Detect configStore from System Property.
        configStore = System.getProperty("com.sun.web.admin.configstore.path");

        // if config-Store was not set then assume default one
        if(configStore == null)
        {
            // With instance root "/opt/ws" this gives "/opt/ws/admin-server/config-store".
            configStore = getInstanceRoot() + "/" + "admin-server" + "/config-store";
        }

        return configStore;
    }
    
    /**
     * Gets the directory that contains trash configuration files
     */
    public static String getTrashDirectory()
    {
        return(getConfigStorePath() + "/" + ".trash"); 
    }
            
    /**
     * Gets the configuration directory path for the given configuration.
     */
    public String getConfigurationPath(String configName)
    {
        // The admin server's own configuration always lives under the instance root, whether or
        // not the config store is used.
        if(configName.equals("admin-server"))
        {
            return getInstanceRoot() + "/" + "admin-server";
        }
        
        if(!useConfigStore)
        {
            return getInstanceRoot() + "/" + getInstanceName(configName);
        }

        return getConfigStorePath() + "/" + configName;
    }
    
    /**
     * Gets the Configuration directory path.
     */
    public String getConfigDirectoryPath(String configName)
    {
        return getConfigurationPath(configName) + "/config";
    }
    
    /**
     * Gets the absolute path for the file relative to the
     * configuration directory
     */
    public String getRelToConfigPath(String config, String file)
    {
        // An absolute file name is returned unchanged; only relative names are placed under
        // <configuration>/config/.
        if((new File(file)).isAbsolute())
        {
            return(file);
        }

        return(getConfigurationPath(config) + "/config/" + file);
    }
    
    /**
     * Gets the object configuration file.
     */
    public String getObjConfPath(String configName, String name)
    {
        return(getConfigurationPath(configName) + "/config/" + name + "-obj.conf");
    }
    
    /**
     * Gets the magnus configuration file.
     */
    public String getMagnusConfPath(String configName)
    {
        return getConfigurationPath(configName) + "/config/magnus.conf";
    }
    
    /**
     * Gets the server.xml configuration file.
     */
    public String getServerXmlPath(String configName)
    {
        return getConfigurationPath(configName) + "/config/server.xml";
    }
    
    /**
     * Gets the server farm XML configuration file.
     */
    public String getServerFarmXmlPath()
    {
        return getConfigStorePath() + "/server-farm.xml";
    }            
    
    /**
     * Gets the template directory
     */
    public String getTemplateDir()
    {
        return getInstallRoot() + "/"
             + "lib/install/templates";
    }
    
    /**
     * Gets the Web application directory path
     */
    public String getWebAppDirectoryPath(String configName, String webApp)
    {
        return getConfigurationPath(configName) + "/" 
                + "web-app"
                + "/" + webApp;
    }
    
    /**
     * Gets the default search collection path
     */
    public String getDefaultSearchCollectionPath(String configName, String webApp, String path)
    {
        return getConfigurationPath(configName) + "/collections/"
                + webApp + "/" + path;
    }
    
    /**
     * Gets the Configuration zip path.
     */
    public String getConfigurationZipPath(String configName)
    {
        return getConfigurationPath(configName) + "/current.zip";
    }
    
    /**
     * Gets class cache directory
     * @return the class cache directory path
     */
    public String getClassCachePath(String configName)
    {
        return getConfigurationPath(configName) + "/" 
                + "generated";
    }
    
    /**
     * Gets the default CRL directory
     * @return the crl directory
     */
    public String getDefaultCRLPath(String configName)
    {
        return getConfigurationPath(configName) + "/config/crl";
    }
    
    /**
     * Gets the path for the Table of contents for the specified configuration
     */
    public String getTOCPath(String configName)
    {
        // Without the config store, the TOC sits directly in the config store directory, e.g.
        // "foo.current.toc". With it, the TOC sits inside the configuration's own directory.
        if(!useConfigStore)
        {
            return getConfigStorePath() + "/" + configName + 
                ".current.toc";
        }
        return getConfigurationPath(configName) + 
                "/current.toc";
    }
    
    /**
     * Gets the path for the Checksum file for the specified configuration
     */
    public String getChksumPath(String configName)
    {
        // Same split as getTOCPath: "<name>.zip.chk" in the config store directory, or
        // "current.zip.chk" in the configuration directory.
        if(!useConfigStore)
        {
            return getConfigStorePath() + "/" + configName + 
                ".zip.chk";
        }
        return getConfigurationPath(configName) + 
                "/current.zip.chk";
    }

    /**
     * Gets the path for the default-sun-web.xml.
     */
    public String getDefaultSunWebXmlPath(String configName)
    {
        return getConfigurationPath(configName) + 
                "/config/default-sun-web.xml";
    }
   
}
/* End of class */
