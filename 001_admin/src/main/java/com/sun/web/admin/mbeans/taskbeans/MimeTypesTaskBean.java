/*
 * Static operations to add, change, remove and list MIME type entries in the mime-types file that
 * server.xml records for the server (when vsName is null) or for a named virtual server.
 * getMimeFileName resolves that file. Only addMimeType creates and records a file when none is
 * set; setMimeType and removeMimeType raise error 49 instead, and listMimeTypes returns an empty
 * map.
 */
package com.sun.web.admin.mbeans.taskbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.MimeTypes;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.MBeanConstants;
import com.sun.web.admin.mbeans.ServerXmlHandler;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.VirtualServerType;

import java.util.HashMap;
import java.util.logging.Logger;

public class MimeTypesTaskBean {

    private static Logger _logger = Util.getLogger();


    /**
     * A file is created and recorded on first use. An entry with the same fileType and name
     * already present raises error 48.
     */
    public static void addMimeType(Configuration configuration, String vsName,
            int fileType, String name, String value) throws AdminException {

        String filename = getMimeFileName(configuration, vsName);

        // Need to create file if not present
        if (filename == null) {
            filename = createMimeFile(configuration, vsName);
        }

        MimeTypes handler = configuration.getMimeTypesHandle(filename);
        if (handler.getMimeType(fileType, name) != null)
            throw new AdminException(48,
                    "mbeans.mimetypestaskbean.mime_type_already_present",
                    new Object[] {name});

        // Passing the same type and name as both old and new values makes setMimeType insert the
        // new entry.
        handler.setMimeType(fileType, fileType, name, name, value);
    }


    /**
     * Only the presence of a mime file is checked here. Whether an entry with oldFileType and name
     * exists is left to MimeTypes.setMimeType.
     */
    public static void setMimeType(Configuration configuration, String vsName,
            int oldFileType, int newFileType, String name, String newName,
            String value) throws AdminException {

        String filename = null;

        filename = getMimeFileName(configuration, vsName);
        if (filename == null) {
            throw new AdminException(49,
                    "mbeans.mimetypestaskbean.content_type_not_found",
                    new Object[]{name});
        }

        MimeTypes mt = configuration.getMimeTypesHandle(filename);

        mt.setMimeType(oldFileType, newFileType, name, newName, value);
    }


    public static void removeMimeType(Configuration configuration, 
            String vsName, int fileType, String name) throws AdminException {

        String filename = getMimeFileName(configuration, vsName);
        if (filename == null) {
            throw new AdminException(49,
                    "mbeans.mimetypestaskbean.content_type_not_found",
                    new Object[]{name});
        }

        MimeTypes mt = configuration.getMimeTypesHandle(filename);
        // The entry must exist before deleting; a missing file or a missing entry both produce the
        // same error 49.
        if (mt.getMimeType(fileType, name) == null) {
            throw new AdminException(49,
                    "mbeans.mimetypestaskbean.content_type_not_found",
                    new Object[]{name});
        }

        mt.deleteMimeType(fileType, name);
    }


    // Send back an empty HashMap with no error if no mime file is set
    public static HashMap listMimeTypes(Configuration configuration, 
            String vsName, int fileType) throws AdminException {

        String fileName = getMimeFileName(configuration, vsName);

        HashMap map;
        if (fileName != null) {
            MimeTypes mt = configuration.getMimeTypesHandle(fileName);
            map = mt.getMimeMap(fileType);
        } else {
            map = new HashMap();
        }

        return map;
    }


    /**
     * A null vsName reads the server-level mime-file; otherwise the first mime-file of the named
     * virtual server is read. The result is null when none is set.
     */
    private static String getMimeFileName(Configuration configuration, 
            String vsName ) throws AdminException {

        String filename = null;

        Server server = configuration.getServerXmlHandle();
        ServerXmlHandler xmlHandler = new ServerXmlHandler(configuration);

        if (vsName == null) { //get mime-file path from server-level
            filename = server.getMimeFile(0);
        } else { //get mime-file path from the virtual server
            filename = (xmlHandler.getVirtualServerByName(vsName)).getMimeFile(0);
        }

        return filename;
    }


    /**
     * The file name is recorded in server.xml before the MimeTypes handle is created, so
     * getMimeFileName finds it afterwards. For example, virtual server "vs1" gets "vs1" followed
     * by MIMETYPES_SUFFIX.
     */
    private static String createMimeFile(Configuration configuration, 
            String vsName) throws AdminException {

        String fileName = null;

        // At server level "mime.types" is recorded as the server's mime-file. A virtual server
        // gets vsName plus MIMETYPES_SUFFIX recorded on it.
        if (vsName == null) {
            fileName = "mime.types";
            configuration.getServerXmlHandle().addMimeFile(fileName);
        } else {
            ServerXmlHandler xmlHandler = new ServerXmlHandler(configuration);
            VirtualServerType vst = xmlHandler.getVirtualServerByName(vsName);
            fileName = vsName + MBeanConstants.MIMETYPES_SUFFIX;
            vst.addMimeFile(fileName);
        }
        configuration.createMimeTypesHandle(fileName);

        return fileName;
    }

}
