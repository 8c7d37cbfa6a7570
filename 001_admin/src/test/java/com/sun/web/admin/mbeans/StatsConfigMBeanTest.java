package com.sun.web.admin.mbeans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.TestInstall;
import com.sun.web.admin.configlib.ConfigurationManager;
import com.sun.web.admin.exceptions.AdminException;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A virtual server set to serve its statistics as the stats XML at a uri, in its obj.conf, and
 * set back.
 */
class StatsConfigMBeanTest {

    @TempDir
    File dir;

    @Test
    void serveTheStatsXml() throws Exception {
        TestInstall.create(dir);
        HashMap<String, Object> tokens = new HashMap<String, Object>();
        tokens.put("WS_HTTP_PORT", "8080");
        tokens.put("WS_SERVER_NAME", "shop.example.com");
        ConfigurationManager.createConfiguration("shop", tokens);
        File objConf = new File(dir, "admin-server/config-store/shop/config/obj.conf");
        StatsConfigMBean stats = new StatsConfigMBean();

        stats.enableStatsXml("shop", "shop", "/stats-xml/*");
        assertEquals("/stats-xml/*", stats.getStatsXmlUri("shop", "shop"));
        assertNull(stats.getPerfDumpUri("shop", "shop"));
        String text = Files.readString(objConf.toPath());
        assertTrue(text.contains("<Object name=\"stats-xml\">"), text);
        assertTrue(text.contains("fn=\"stats-xml\""), text);

        stats.disableStatsXml("shop", "shop");
        assertNull(stats.getStatsXmlUri("shop", "shop"));
        assertFalse(Files.readString(objConf.toPath()).contains("stats-xml"));
        assertThrows(AdminException.class, () -> stats.disableStatsXml("shop", "shop"));
    }
}
