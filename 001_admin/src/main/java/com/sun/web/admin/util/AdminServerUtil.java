package com.sun.web.admin.util;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.webserver.config.serverbeans.EncodablePropertyType;
import com.sun.webserver.config.serverbeans.LifecycleModuleType;
import com.sun.webserver.config.serverbeans.Server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.UUID;

/**
 * The service tag of the administration server: a uuid, kept as the property uuid of its
 * lifecycle module in the admin-server's server.xml, and the file servicetag.properties under
 * the install root that registers this product instance by it.
 */
public final class AdminServerUtil {

    private static final String ADMIN_MODULE_CLASS =
        "com.sun.web.admin.server.AdminServerLifecycleModule";
    private static final String UUID_PROPERTY = "uuid";
    static final String SERVICE_TAG_FILE = "servicetag.properties";

    private static String uuid = null;

    private AdminServerUtil() {
    }

    /** The lifecycle module that starts the administration server, or null. */
    public static LifecycleModuleType getAdminLifeCycleModule(Server server) {
        for (LifecycleModuleType module : server.getLifecycleModule()) {
            if (ADMIN_MODULE_CLASS.equals(module.getValue("class-name"))) {
                return module;
            }
        }
        return null;
    }

    /** Gives the module a new uuid property, the one the service tag is made with. */
    public static void generateUUID(LifecycleModuleType module) {
        uuid = UUID.randomUUID().toString();
        EncodablePropertyType property = new EncodablePropertyType();
        property.setName(UUID_PROPERTY);
        property.setValue(uuid);
        module.addValue("property", property);
    }

    /** The uuid the lifecycle module was started with. */
    public static void setUUID(String id) {
        uuid = id;
    }

    /** Writes the service tag of this instance unless it is there with the same uuid. */
    public static void createServiceTag() throws AdminException {
        File file = new File(AdminEnvironment.getInstallRoot(), SERVICE_TAG_FILE);
        String urn = "urn:st:" + uuid;
        Properties tag = new Properties();
        try {
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    tag.load(in);
                }
                if (urn.equals(tag.getProperty("instance_urn"))) {
                    return;
                }
            }
            tag.setProperty("instance_urn", urn);
            tag.setProperty("product_version", ServerVersion.getServerVersionStr());
            tag.setProperty("platform", System.getProperty("os.name") + " "
                + System.getProperty("os.arch"));
            tag.setProperty("timestamp", String.valueOf(System.currentTimeMillis()));
            try (OutputStream out = new FileOutputStream(file)) {
                tag.store(out, "service tag of the administration server");
            }
        } catch (IOException e) {
            throw new AdminException(37, "admin.server.service_tag_failed",
                new Object[] { file.getPath(), e.getMessage() });
        }
    }
}
