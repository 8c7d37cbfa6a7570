/*
 * Checks that the uuid of the admin lifecycle module ends up in the service tag file. The graph
 * has a second module ahead of the admin one, so the lookup has to find the module named admin
 * rather than the first one. A server with no modules gives null. generateUUID adds the uuid as a
 * property. createServiceTag then writes a properties file whose instance_urn is "urn:st:"
 * followed by that uuid.
 */
package com.sun.web.admin.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sun.web.admin.TestInstall;
import com.sun.webserver.config.serverbeans.EncodablePropertyType;
import com.sun.webserver.config.serverbeans.LifecycleModuleType;
import com.sun.webserver.config.serverbeans.Server;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The service tag the administration server makes at its first start. */
class AdminServerUtilTest {

    @TempDir
    File dir;

    @Test
    void uuidOfTheAdminModuleGoesIntoTheServiceTag() throws Exception {
        // TestInstall.create sets up the install under the temporary directory, and the service
        // tag file is read back from there below.
        TestInstall.create(dir);
        Server server = Server.createGraph(new ByteArrayInputStream(("<server>"
            + "<lifecycle-module><name>other</name><class-name>a.B</class-name></lifecycle-module>"
            + "<lifecycle-module><name>admin</name>"
            + "<class-name>com.sun.web.admin.server.AdminServerLifecycleModule</class-name>"
            + "</lifecycle-module></server>").getBytes(StandardCharsets.UTF_8)));
        assertNull(AdminServerUtil.getAdminLifeCycleModule(Server.createGraph(
            new ByteArrayInputStream("<server/>".getBytes(StandardCharsets.UTF_8)))));

        LifecycleModuleType admin = AdminServerUtil.getAdminLifeCycleModule(server);
        assertEquals("admin", admin.getValue("name"));
        AdminServerUtil.generateUUID(admin);
        // The uuid is read back as property 0, so generateUUID must place it first on a module
        // that has no properties yet.
        EncodablePropertyType uuid = (EncodablePropertyType) admin.getValue("property", 0);
        assertEquals("uuid", uuid.getName());

        AdminServerUtil.createServiceTag();
        Properties tag = new Properties();
        try (InputStream in = new FileInputStream(
            new File(dir, AdminServerUtil.SERVICE_TAG_FILE))) {
            tag.load(in);
        }
        assertEquals("urn:st:" + uuid.getValue(), tag.getProperty("instance_urn"));
    }
}
