package com.sun.web.admin.mbeans.taskbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.ServerXmlHandler;
import com.sun.webserver.config.ConfigBean;
import com.sun.webserver.config.serverbeans.MessagePolicyType;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.SoapAuthProviderType;

import java.util.HashMap;

/**
 *  This class presents task interface to perform configuration management
 *  operations related to ws-security configuration
 */
public class WSSecurityTaskBean {

    /**
     * Gets the WS-Security properties
     *
     * @param  config  instance of Configuration interface
     * @param authProviderName Authentication Provider Name
     * @return a hashmap object having properties
     *
     * @exception  AdminException on any error
     */
    public static HashMap getSoapProperties(Configuration config, String authProviderName)
            throws AdminException {
        SoapAuthProviderType authProvider = null;
        HashMap props = null;

        Server serverConfig = config.getServerXmlHandle();
        ServerXmlHandler manager = new ServerXmlHandler(config);
        // Get AuthProvider with given Security name
        authProvider = getAuthProviderByName(serverConfig, authProviderName);
        // Unknown provider names are rejected with code 49 rather than returning an empty map.
        if (authProvider == null) {
            throw new AdminException(49,
                "mbeans.common.soap_auth_does_not_exist",
                new Object[] {authProviderName});
        }
        // The returned map merges the provider's own attributes with those of its request and
        // response policy sub-elements.
        props = getBeanProperties(manager, authProvider);
        return props;
    }

    /**
     * Sets the WS-Security properties
     *
     * @param  config  instance of Configuration interface
     * @param authProviderName Authentication Provider Name
     * @param props properties to be set
     *
     * @exception  AdminException on any error
     */
    public static void setSoapProperties(Configuration config, String authProviderName,
            HashMap props)
            throws AdminException {
        SoapAuthProviderType authProvider = null;

        Server serverConfig = config.getServerXmlHandle();
        ServerXmlHandler manager = new ServerXmlHandler(config);
        // Get AuthProvider with given Security name
        authProvider = getAuthProviderByName(serverConfig, authProviderName);
        if(authProvider == null) {
            throw new AdminException(49,
                "mbeans.common.soap_auth_does_not_exist",
                new Object[] {authProviderName});
        }
        setBeanProperties(manager, authProvider, props);
    }

    /**
     * Gets the properties of a soap authentication provider
     * @param manager instance of ServerXmlHandler class
     * @param authProvider the soap provider bean
     * @exception  AdminException on any error
     */
    private static HashMap getBeanProperties(ServerXmlHandler manager,
            ConfigBean authProvider) throws AdminException {
        // Set attribute elements
        HashMap props = ServerXmlHandler.getAttributes(authProvider);

        // Add sub element attributes
        MessagePolicyType child = (MessagePolicyType)
                authProvider.getValue("request-policy");
        // Both policies are optional. A missing one adds nothing to the map.
        if(child != null) {
            manager.getSubElementAttributes(child, "request-policy", props);
        }
        child = (MessagePolicyType)
                authProvider.getValue("response-policy");
        if(child != null) {
            manager.getSubElementAttributes(child, "response-policy", props);
        }
        return props;
    }

    /**
     * Set the properties of a soap authentication provider
     * @param manager instance of ServerXmlHandler class
     * @param authProvider the soap provider bean
     * @param props properties to be set
     * @exception  AdminException on any error
     */
    private static void setBeanProperties(ServerXmlHandler manager,
            ConfigBean authProvider, HashMap props) throws AdminException {
        boolean isNewSubElem;

        // Set Request Policy sub-element
        isNewSubElem = false;
        MessagePolicyType child = (MessagePolicyType)
                authProvider.getValue("request-policy");
        // A missing policy is built detached and attached below only if some property was actually
        // applied to it. An existing one is edited in place and needs no setValue.
        if(child == null) {
            child = new MessagePolicyType();
            isNewSubElem = true;
        }
        // setValue is reached only when setSubElementAttributes returns true, so an empty new
        // request-policy element is never written to the configuration.
        if(manager.setSubElementAttributes(child, "request-policy", props)){
            if(isNewSubElem) {
                authProvider.setValue("request-policy", child);
            }
        }
        // Set Response policy
        isNewSubElem = false;
        // Same rule as the request policy: a new response-policy is attached only when
        // setSubElementAttributes returns true.
        child = (MessagePolicyType)
                authProvider.getValue("response-policy");
        if(child == null) {
            child = new MessagePolicyType();
            isNewSubElem = true;
        }
        if(manager.setSubElementAttributes(child, "response-policy", props)){
            if(isNewSubElem) {
                authProvider.setValue("response-policy", child);
            }
        }
        // Set Attribute elements
        manager.setAttributes(authProvider, props);
    }

    /**
     * Creates a soap authentication provider
     *
     * @param  config  instance of Configuration interface
     * @param  name name of the authentication provider
     * @param props properties to be set
     *
     * @exception Adminexception on any error
     */
    public static void createSoapAuthProvider(Configuration config, String name,
            HashMap props) throws AdminException {
        SoapAuthProviderType authProvider = null;

        Server serverConfig = config.getServerXmlHandle();
        ServerXmlHandler manager = new ServerXmlHandler(config);
        // Get AuthProvider with given Security name
        authProvider = getAuthProviderByName(serverConfig, name);
        // Provider names must be unique. A duplicate is refused with code 48 before anything is
        // changed.
        if(authProvider != null) {
            throw new AdminException(48,
                "mbeans.wssecuritytaskbean.soapauth_provider_already_exists",
                new Object[] {name});
        }
        // Create a new sub element
        authProvider = new SoapAuthProviderType();
        authProvider.addName(name);
        // The provider is attached to the server configuration before its sub-elements and
        // attributes are set. If either of those throws, the provider stays attached with only its
        // name.
        serverConfig.addSoapAuthProvider(authProvider);
        createSubElements(manager, authProvider, props);
        // set the attributes
        manager.setAttributes(authProvider, props);
    }

    /**
     * Gets the AuthProvider object with given Name
     *
     * @param  serverConfig  instance of Server
     * @param  name name of the authentication provider
     *
     * @return AuthProvider object if found, else null
     */
    public static SoapAuthProviderType getAuthProviderByName(Server serverConfig,
            String name) {
        SoapAuthProviderType[] authProviders = serverConfig.getSoapAuthProvider();
        int len = authProviders.length;
        for(int x = 0; x < len; x++) {
            // Only the first name value is compared, exactly and case-sensitively. The first match
            // wins, and a null name matches nothing.
            if(authProviders[x].getName(0).equals(name)) {
                return authProviders[x];
            }
        }
        return null;
    }

    /**
     * Creates sub elements of the soap auth provider
     *
     * @param  manager  instance of ServerXmlHandler class
     * @param authProvider instance of authprovider object
     * @param props properties to be set
     *
     * @exception Adminexception on any error
     */
     public static void createSubElements(ServerXmlHandler manager,
            SoapAuthProviderType authProvider,
            HashMap props) throws AdminException {
        // Set request Policy
        MessagePolicyType child = new MessagePolicyType();
        // Each policy is added only when setSubElementAttributes returns true, so props with no
        // policy keys produce a provider without policy sub-elements.
        if(manager.setSubElementAttributes(child, "request-policy", props)){
            authProvider.addRequestPolicy(child);
        }
        // Set response-policy sub-element
        child = new MessagePolicyType();
        if(manager.setSubElementAttributes(child, "response-policy", props)){
            authProvider.addResponsePolicy(child);
        }
    }
}
