/*
 * Runs one scenario against a fresh install: a configuration is made from the install templates
 * with two substitution tokens, then copied, archived with a backup, edited and rolled back,
 * trimmed to a backup limit and deleted. Each step relies on the state the previous one left, so
 * the steps cannot be reordered; for instance the rollback needs the backup that the first archive
 * made.
 */
package com.sun.web.admin.configlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.TestInstall;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.serverbeans.HttpListenerType;
import com.sun.webserver.config.serverbeans.Server;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.CRC32;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The configuration store on a fresh install: a configuration made from the install templates,
 * copied, archived for deployment with backups, rolled back and deleted.
 */
class ConfigurationManagerTest {

    /**
     * A new directory for this test; TestInstall.create builds the install in it before anything
     * else runs.
     */
    @TempDir
    File dir;

    @Test
    void createCopyDeployRollbackDelete() throws Exception {
        TestInstall.create(dir);
        // The token values replace placeholders in the install's templates; the check on
        // server.xml below fails if any "${" placeholder is left unreplaced.
        HashMap<String, Object> tokens = new HashMap<String, Object>();
        tokens.put("WS_HTTP_PORT", "8080");
        tokens.put("WS_SERVER_NAME", "www.example.com");
        ConfigurationManager.createConfiguration("shop", tokens);
        Server server = new Configuration("shop").getServerXmlHandle();
        HttpListenerType listener = server.getHttpListener()[0];
        assertEquals(BigInteger.valueOf(8080), listener.getPort());
        assertEquals("www.example.com", listener.getValue("server-name"));
        // The listener address is not among the tokens, yet it comes out as "*".
        assertEquals("*", listener.getIp());
        assertEquals("shop", server.getVirtualServer()[0].getName(0));
        String configPath = AdminEnvironment.SERVER_ENVIRONMENT.getConfigurationPath("shop");
        assertFalse(new String(Files.readAllBytes(new File(configPath, "config/server.xml")
            .toPath())).contains("${"));
        // A second create with the same name is refused with error code 48 rather than overwriting
        // the first.
        assertEquals(48, assertThrows(AdminException.class,
            () -> ConfigurationManager.createConfiguration("shop", tokens)).getErrorCode());

        ConfigurationManager.copy("shop", "shop-copy");
        assertTrue(ConfigurationManager.isExists("shop-copy"));

        // the deployment archive, its checksum and its backup
        long checksum = ConfigurationManager.createZip("shop");
        // createZip writes current.zip under the configuration path and returns the CRC32 of its
        // bytes; the same value goes into current.zip.chk.
        String zip = configPath + "/current.zip";
        CRC32 crc = new CRC32();
        crc.update(Files.readAllBytes(new File(zip).toPath()));
        assertEquals(crc.getValue(), checksum);
        assertEquals(checksum, Util.readChecksumFromFile(zip + ".chk"));
        // The first archive leaves exactly one backup, and its name is kept for the rollback
        // below.
        ArrayList backups = ConfigurationManager.listBackups("shop");
        assertEquals(1, backups.size());
        String first = (String) backups.get(0);

        // a change after the deployment, then back to the deployed state
        Configuration config = new Configuration("shop");
        // Changing the in-memory handle alone does not count as a change: hasConfigChanged turns
        // true only after save writes the edit to disk.
        config.getServerXmlHandle().getHttpListener()[0].setValue("port", BigInteger.valueOf(9090));
        assertFalse(ConfigurationManager.hasConfigChanged("shop"));
        config.save();
        assertTrue(ConfigurationManager.hasConfigChanged("shop"));
        // Rolling back to the first backup brings port 8080 back; a backup name that does not
        // exist fails with error code 34.
        ConfigurationManager.rollback("shop", first);
        assertEquals(BigInteger.valueOf(8080), new Configuration("shop").getServerXmlHandle()
            .getHttpListener()[0].getPort());
        assertEquals(34, assertThrows(AdminException.class,
            () -> ConfigurationManager.rollback("shop", "nothing")).getErrorCode());

        // only the newest backups are kept
        System.setProperty("com.sun.web.admin.maxBackups", "2");
        // With the limit at 2, these two archives make three in all, and only the two newest are
        // kept, so the first backup is gone; the finally block clears the property so later code
        // gets the default limit.
        try {
            ConfigurationManager.createZip("shop");
            ConfigurationManager.createZip("shop");
        } finally {
            System.clearProperty("com.sun.web.admin.maxBackups");
        }
        backups = ConfigurationManager.listBackups("shop");
        assertEquals(2, backups.size());
        assertFalse(backups.contains(first));

        // delete returns true and removes the copy's directory as well as its entry in the store.
        assertTrue(ConfigurationManager.delete("shop-copy"));
        assertFalse(ConfigurationManager.isExists("shop-copy"));
        assertFalse(new File(AdminEnvironment.SERVER_ENVIRONMENT.getConfigurationPath("shop-copy"))
            .exists());
    }
}
