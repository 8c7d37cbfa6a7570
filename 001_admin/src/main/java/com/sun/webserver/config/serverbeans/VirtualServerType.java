/*
 * Models one virtual server through eighteen properties: its name, listener names, hosts, object,
 * ACL, MIME and log files, document root, and child beans for access logs, auth databases, web,
 * search and DAV applications and more. String lists such as AclFile and MimeFile can be appended
 * to, read whole or by index, and set from an array, while child lists have add, array-get, remove
 * and size accessors. ObjectFile and DocumentRoot fall back to registered defaults when unset, and
 * validate requires a Name.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <virtual-server> element of server.xml. */
public class VirtualServerType extends ConfigBean
{
    static Vector comparators = new Vector();

    public VirtualServerType()
    {
        super(comparators, RUNTIME_VERSION);
        // 18 matches the createProperty calls below; the element named property is exposed under
        // the bean name ElementProperty, the same pairing Server uses.
        initPropertyTables(18);
        createProperty("name", "Name", 65840, String.class);
        createProperty("http-listener-name", "HttpListenerName", 65840, String.class);
        createProperty("host", "Host", 65840, String.class);
        createProperty("object-file", "ObjectFile", 65840, String.class);
        createProperty("acl-file", "AclFile", 65840, String.class);
        createProperty("mime-file", "MimeFile", 65840, String.class);
        createProperty("document-root", "DocumentRoot", 65840, String.class);
        createProperty("log-file", "LogFile", 65840, String.class);
        createProperty("access-log", "AccessLog", 66096, AccessLogType.class);
        createProperty("auth-db", "AuthDb", 66096, AuthDbType.class);
        createProperty("web-app", "WebApp", 66096, WebAppType.class);
        createProperty("search-app", "SearchApp", 66096, SearchAppType.class);
        createProperty("search-collection", "SearchCollection", 66096, SearchCollectionType.class);
        createProperty("dav-collection", "DavCollection", 66096, DavCollectionType.class);
        createProperty("qos-limits", "QosLimits", 66096, QosLimitsType.class);
        createProperty("localization", "Localization", 66096, LocalizationType.class);
        createProperty("single-sign-on", "SingleSignOn", 66096, SingleSignOnType.class);
        createProperty("property", "ElementProperty", 66096, EncodablePropertyType.class);
        // Ten bean names are declared multiple; Name, ObjectFile, DocumentRoot, LogFile,
        // SearchApp, QosLimits, Localization and SingleSignOn are left out.
        multiple("HttpListenerName", "Host", "AclFile", "MimeFile", "AccessLog", "AuthDb", "WebApp", "SearchCollection", "DavCollection", "ElementProperty");
        // These two defaults are read back by getObjectFile(int) and getDocumentRoot(int) whenever
        // the stored value is null; no other property here has one.
        defaultValue("ObjectFile", "obj.conf");
        defaultValue("DocumentRoot", "../docs");
    }

    public String getName(int index)
    {
        return (String) getValue("Name", index);
    }

    public void setName(int index, String value)
    {
        setValue("Name", index, value);
    }

    public String[] getHttpListenerName()
    {
        return (String[]) getValues("HttpListenerName");
    }

    /** A virtual server without an object-file element uses the default obj.conf. */
    public String getObjectFile(int index)
    {
        String value = (String) getValue("ObjectFile", index);
        return value != null ? value : (String) getDefaultValue("ObjectFile");
    }

    public int addAclFile(String value)
    {
        // Appends one ACL file name to the multiple AclFile list; setAclFile(String[]) below
        // instead sets the property from a whole array.
        return addValue("AclFile", value);
    }

    public String[] getAclFile()
    {
        return (String[]) getValues("AclFile");
    }

    public String getAclFile(int index)
    {
        return (String) getValue("AclFile", index);
    }

    public void setAclFile(String[] value)
    {
        // Takes the full list at once; the array is handed to setValue with no copy made in this
        // method.
        setValue("AclFile", value);
    }

    public int addMimeFile(String value)
    {
        return addValue("MimeFile", value);
    }

    public String[] getMimeFile()
    {
        return (String[]) getValues("MimeFile");
    }

    public String getMimeFile(int index)
    {
        return (String) getValue("MimeFile", index);
    }

    public void setMimeFile(String[] value)
    {
        setValue("MimeFile", value);
    }

    /** A virtual server without a document-root element serves the default ../docs. */
    public String getDocumentRoot(int index)
    {
        String value = (String) getValue("DocumentRoot", index);
        // The ../docs default is a relative path, so what it points to depends on the directory
        // the caller resolves it against.
        return value != null ? value : (String) getDefaultValue("DocumentRoot");
    }

    public String getLogFile(int index)
    {
        // LogFile has no default, so this can return null when the element is absent.
        return (String) getValue("LogFile", index);
    }

    public AccessLogType getAccessLog(int index)
    {
        // AccessLog is declared multiple here, so index selects one of several access-log
        // children.
        return (AccessLogType) getValue("AccessLog", index);
    }

    public int addAuthDb(AuthDbType value)
    {
        return addValue("AuthDb", value);
    }

    public AuthDbType[] getAuthDb()
    {
        return (AuthDbType[]) getValues("AuthDb");
    }

    public int addWebApp(WebAppType value)
    {
        return addValue("WebApp", value);
    }

    public WebAppType[] getWebApp()
    {
        return (WebAppType[]) getValues("WebApp");
    }

    public int removeWebApp(WebAppType value)
    {
        return removeValue("WebApp", value);
    }

    public int sizeWebApp()
    {
        // Counts WebApp children; use it to bound an index loop, or call getWebApp for the whole
        // array.
        return size("WebApp");
    }

    public SearchAppType getSearchApp(int index)
    {
        return (SearchAppType) getValue("SearchApp", index);
    }

    public int addSearchCollection(SearchCollectionType value)
    {
        return addValue("SearchCollection", value);
    }

    public SearchCollectionType[] getSearchCollection()
    {
        return (SearchCollectionType[]) getValues("SearchCollection");
    }

    public int removeSearchCollection(SearchCollectionType value)
    {
        return removeValue("SearchCollection", value);
    }

    public int addDavCollection(DavCollectionType value)
    {
        return addValue("DavCollection", value);
    }

    public DavCollectionType[] getDavCollection()
    {
        return (DavCollectionType[]) getValues("DavCollection");
    }

    public int removeDavCollection(DavCollectionType value)
    {
        return removeValue("DavCollection", value);
    }

    public int sizeDavCollection()
    {
        return size("DavCollection");
    }

    public void validate()
        throws ValidateException
    {
        // A virtual server lacking a Name fails validation with NULL_VALUE on Name, whatever else
        // it holds.
        if (getValue("Name") == null)
            throw new ValidateException("name is missing", ValidateException.FailureType.NULL_VALUE, "Name", this);
    }
}
