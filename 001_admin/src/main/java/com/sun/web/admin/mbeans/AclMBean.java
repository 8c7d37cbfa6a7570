/*
 * Exposes ACL operations on a named configuration as MBean operations, each delegating to
 * AclTaskBean. Every method loads a fresh Configuration, runs one task and releases it in a
 * finally block. Only setAcl and deleteAcl save before release; the read methods return the task
 * result without saving.
 */
package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.taskbeans.AclTaskBean;

import java.util.ArrayList;

public class AclMBean extends BaseAdminMBean {
    
    public void setAcl(String config, String realm, String acl) 
                        throws AdminException {
        // Starting at null lets the finally block skip the release when loadConfiguration throws,
        // for example on a blank config name.
        Configuration conf = null;
        try {
            conf = loadConfiguration(config);
            AclTaskBean.setAcl(conf, realm, acl);
            // The save runs only when the task returns normally. An AdminException from the task
            // skips it and goes straight to release.
            saveConfig(conf);
        } finally {
            releaseConfig(conf);
        }
    }
    
    public void deleteAcl(String config, String realm, ArrayList aclFields) 
                        throws AdminException {
        Configuration conf = null;
        try {
            conf = loadConfiguration(config);
            AclTaskBean.deleteAcl(conf, realm, aclFields);
            saveConfig(conf);
        } finally {
            releaseConfig(conf);
        }
    }

    /**
     * This method is read-only, so there is no save between load and release.
     */
    public String getAcl(String config, String realm, String aclFile) 
                throws AdminException {
        Configuration conf = null;
        try {
            conf = loadConfiguration(config);
            String acl = AclTaskBean.getAcl(conf, realm, aclFile);
            return acl;
        } finally {
            releaseConfig(conf);
        }
    }

    public String getParsedAcl(String config, String realm, String aclFile) 
                throws AdminException {
        Configuration conf = null;
        try {
            conf = loadConfiguration(config);
            String parsedAcl = AclTaskBean.getParsedAcl(conf, realm, aclFile);
            return parsedAcl;
        } finally {
            releaseConfig(conf);
        }
    }

    /**
     * The realm is passed through unchecked to AclTaskBean.listAcls.
     */
    public ArrayList listAcls(String config, String realm) 
                throws AdminException {
        Configuration conf = null;
        try {
            conf = loadConfiguration(config);
            ArrayList allAcls = AclTaskBean.listAcls(conf, realm);
            return allAcls;
        } finally {
            releaseConfig(conf); 
        }
    }
}
