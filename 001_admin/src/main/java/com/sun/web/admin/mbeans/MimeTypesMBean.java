package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.taskbeans.MimeTypesTaskBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class MimeTypesMBean extends BaseAdminMBean {
    private static final String TYPESTR = "type";
    private static final String ENCSTR = "enc";
    private static final String LANGSTR = "lang";

    private static final String CATEGORY = "category";
    private static final String CONTENT_TYPE = "content-type";
    private static final String EXTENSIONS = "extensions";


    /** Adds MimeType mapping to web container.
     *
     *  @param configName The configuration name.
     *
     *  @param mimetype The mime type to be mapped to the file suffix.
     *  @param category The category for mime type parameter.
     *  <p>Valid values: type (default) - content-type
     *                   enc - content-encoding
     *                   lang - content-language
     *  @param extensions The corresponding file suffixes mapping.
     *  @param charset The charset of the extension.
     *  @throws AdminException
     */
    public void addMimeType(String configName, String mimetype,
            String category, String extensions, String charset)
            throws AdminException {

        Configuration config=null;
        if (category == null)
            category=TYPESTR;
        checkCategory(category);
        try {
            config = loadConfiguration(configName);
            MimeTypesTaskBean.addMimeType(config, mimetype,
                    getMimeCategory(category),
                    extensions, charset);
            saveConfig(config);
        } finally {
            releaseConfig(config);
        }
    }


    /** Add or update the MimeType mapping for specified category.
     *
     *  @param configName The configuration name.
     *
     *  @param mimeType The mime type.
     *  @param oldcategory The old category for mime type parameter.
     *  <p>Valid values: type (default) - MIME Type to File extension mapping
     *                   enc   - Encoding Type to File extension mapping
     *                   lang  - Language Type to File extension mapping
     *  @param newcategory The new category for mime type parameter.
     *  @param extensions The file suffixes for mime type parameter.
     *  @param oldcharset The old charset of the extension.
     *  @param newcharset The new charset of the extension.
     *  @throws AdminException
     */
    public void setMimeType(String configName, String mimeType,
            String oldcategory, String newcategory,
            String extensions, String oldcharset, String newcharset)
            throws AdminException {

        Configuration config =null;

        if (oldcategory == null)
            oldcategory=TYPESTR;
        checkCategory(oldcategory);
        if (newcategory == null)
            newcategory=TYPESTR;
        checkCategory(newcategory);

        try {
            config = loadConfiguration(configName);
            MimeTypesTaskBean.setMimeType(config, mimeType,
                getMimeCategory(oldcategory),
                getMimeCategory(newcategory),
                extensions, oldcharset, newcharset);
            saveConfig(config);
        } finally {
            releaseConfig(config);
        }
    }


    /** Removes MimeType mapping to web container.
     *
     *  @param configName The configuration name.
     *
     *  @param mimeType The mime type to be removed.
     *  @param category  The category for mime type parameter.
     *  <p>Valid values: type (default) - content-type
     *                   enc - content-encoding
     *                   lang - content-language
     *  @param extension The corresponding file extension to be removed.
     *  @throws AdminException
     */
    public void removeMimeType(String configName,  String mimeType,
            String category, String extension)
            throws AdminException {

        Configuration config=null;
        if (category == null)
            category=TYPESTR;
        checkCategory(category);

        try {
            config = loadConfiguration(configName);
            MimeTypesTaskBean.removeMimeType(config, mimeType,
                getMimeCategory(category), extension);
            saveConfig(config);
        } finally {
            releaseConfig(config);
        }
    }


    /* Lists MimeType mapping in a HashMap.
     *
     *  @param configName The configuration name.
     *
     *  @param mimeType The Mime Type to be listed.
     *  @param category  Category for mime type parameter.
     *  <p>Valid values: type (default) - content-type
     *                   enc - content-encoding
     *                   lang - content-language
     *  @return HashMap keyed by the matching Mime Types, holding their
     *          extensions.
     *  @throws AdminException
     */
    public HashMap listMimeTypes(String configName, String mimeType, String category)
            throws AdminException {

        Configuration config=null;
        if (category == null)
            category=TYPESTR;
        checkCategory(category);

        try {
            config = loadConfiguration(configName);
            return MimeTypesTaskBean.listMimeTypes(config, mimeType,
                getMimeCategory(category));
        } finally {
            releaseConfig(config);
        }
    }


    /* Lists MimeType mapping for all categories in an ArrayList.
     *
     *  @param configName The configuration name.
     *
     *  @param mimeType The Mime Type to be listed.
     *  @return ArrayList of HashMap structures containing the Mime Types matching
     *          the method arguments:
     *          [{category=category, content-type=mime type, extensions=extensions}]
     *          The category can be: "type", "enc", "lang"
     *  @throws AdminException
     */
    public ArrayList listMimeTypes(String configName, String mimeType)
            throws AdminException {
        Configuration config = null;
        ArrayList mimeTypes = new ArrayList();

        try {
            config = loadConfiguration(configName);
            putInList(MimeTypesTaskBean.listMimeTypes(config, mimeType, 1),
                TYPESTR,mimeTypes);
            putInList(MimeTypesTaskBean.listMimeTypes(config, mimeType, 2),
                ENCSTR,mimeTypes);
            putInList(MimeTypesTaskBean.listMimeTypes(config, mimeType, 3),
                LANGSTR,mimeTypes);
        } finally {
            releaseConfig(config);
        }

        return mimeTypes;
    }


    private void putInList(HashMap mimeList, String category, ArrayList mimeTypes) {
        Iterator i = mimeList.keySet().iterator();
        while (i.hasNext()) {
            HashMap mime = new HashMap();
            String key = (String)i.next();
            mime.put(CATEGORY, category);
            mime.put(CONTENT_TYPE, key);
            mime.put(EXTENSIONS, mimeList.get(key));
            mimeTypes.add(mime);
        }
    }



    private static void checkCategory(String category) throws AdminException{
        if (category!=null && !category.equals(TYPESTR) &&
                !category.equals(ENCSTR) &&
                !category.equals(LANGSTR))
                throw new AdminException(17,
                    "mbeans.common.category");
    }


    private static int getMimeCategory(String category) {
        if (category.equals(TYPESTR))
            return 1;
        else if (category.equals(ENCSTR))
            return 2;
        else
            return 3;
    }
}
