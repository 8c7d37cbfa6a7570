/*
 * Deletes leftover entries under a configuration's collections directory. At the top level it
 * removes any entry not named after a virtual server. Inside each virtual server's entry it
 * removes any item not named after one of that server's search collections. The constructor works
 * out the paths once, while run reloads the configuration on each call. Any exception is logged
 * and ends the pass.
 */
package com.sun.web.admin.mbeans;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.serverbeans.SearchCollectionType;
import com.sun.webserver.config.serverbeans.VirtualServerType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class SearchIndexCleaner implements Runnable {
    private String configName = null;
    private String instanceDir = null;
    private String collectionsDir = null;
    private AdminEnvironment env = null;

    public SearchIndexCleaner(String configName, AdminEnvironment env) {
        this.configName = configName;
        this.env = env;
        instanceDir = env.getConfigurationPath(configName);
        // The collections path is the configuration path followed by "/collections".
        collectionsDir = instanceDir + "/" + "collections";
    }

    public void run() {
        String names[] = null;
        try {
            // delete entries under the 'collections' dir that no longer
            // belong to a virtual server or search collection of this config
            File collectionFile = new File(collectionsDir);
            // If the directory is missing, list returns null and Arrays.asList throws a
            // NullPointerException. The catch below logs it, and nothing is deleted.
            names = collectionFile.list();
            ArrayList collectionDirs = new ArrayList(Arrays.asList(names));
            Configuration config = new Configuration(configName, env);
            VirtualServerType vsArr[] = config.getServerXmlHandle().getVirtualServer();
            for (int i = 0; i<vsArr.length; i++) {
                // Only the first name of each virtual server is compared with the directory
                // entries.
                String vsName = vsArr[i].getName(0);
                String vsPath = collectionsDir + "/" + vsName;
                // A virtual server with no directory of its own is skipped. Removing its name here
                // keeps its directory out of the top-level delete at the end.
                if (collectionDirs.contains(vsName)) {
                    collectionDirs.remove(vsName);
                    SearchCollectionType scArr[] = vsArr[i].getSearchCollection();
                    File dirPath = new File(vsPath);
                    String[] leftoverFiles = dirPath.list();
                    ArrayList leftoverList = new ArrayList(Arrays.asList(leftoverFiles));
                    for (int j = 0; j<scArr.length; j++) {
                        String scName = scArr[j].getName(0);
                        // Removing a collection name that has no matching file leaves the list
                        // unchanged.
                        leftoverList.remove(scName);
                    }
                    deletePaths(leftoverList, vsPath);
                }
            }
            // This runs after the loop, so only the top-level entries left unmatched by every
            // virtual server name are deleted.
            deletePaths(collectionDirs, collectionsDir);
        } catch (Exception e) {
            Util.logit(e);
        }
    }

    private void deletePaths(ArrayList arr, String baseDir) {
        Iterator itr = arr.iterator();
        while (itr.hasNext()) {
            String targetPath = baseDir + "/" + (String)itr.next();
            FileUtil.guaranteedDeletePath(targetPath);
        }
    }
}
