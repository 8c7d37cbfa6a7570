/*
 * Backs the certificate pages of the admin GUI. The handlers call a certificate-manager MBean and
 * a server-config MBean through MBeanUtil, turn the returned maps into rows of action-table and
 * property-sheet models, and report most failures through Util.setError rather than throwing.
 * Listing runs from a populate handler into populateTableModel, which handles one token at a time,
 * then into populateTableMap, which lists and converts that token's certificates, and finally into
 * updateModel, which applies the "filter" input. A nested map stored in the session under
 * configDbKey (config name to token name to a token map) is rebuilt on each listing and then read
 * by the password, delete and renew handlers. Handlers such as getSelectedCertificate, getTokens
 * and populateTokenPasswordsCollectorTableModel only work after a listing handler has run in the
 * same session.
 */
package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.view.ContainerViewBase;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCActionTableDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCPropertySheetDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.ui.common.CCI18N;
import com.sun.web.ui.model.CCActionTableModelInterface;
import com.sun.web.ui.model.CCPropertySheetModelInterface;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpSession;

/**
 * Has no instance fields. Everything that must last between requests goes into HttpSession
 * attributes: configDbKey, "biglist", "showWarningMessage", "secureTokens", "filteropt" and
 * "filterval".
 */
public class CertificateHandlers {
    
    //
    // Tokens info store @ session
    // Key =  "certs:tokendbs"
    //
    // The TokenDBs Map in the session has the following structure
    //     key1 - configName1
    //     key2 - configName2
    //     .
    //     .
    // Each key should be a different hashMap with the following structure
    //     key1  - tokenName1
    //     key2  - tokenName2 
    //     .
    //     .
    // Each one of the tokens should be a hashMap with the following structure
    //     name      : String
    //     secure    : Boolean
    //     password  : String
    //
    //  look @ the method updateTokensMap() for more details.
    //
    public static final String configDbKey = "certs:tokendbs";
    /**
     * Name of the handler input that holds the certificate table model. deleteCertificates and
     * getSelectedCertificate read it directly, and getTableModel tries it before walking the
     * descriptors.
     */
    public static final String MODEL = "model";
    /**
     * Certificate-manager operation. Every call in this class passes it the arguments (configName,
     * false, true) and gets back one HashMap per token, with the keys "name", "has-pin",
     * "supports-rsa" and "supports-ecc".
     */
    public static final String ALL_TOKENS = "listAllTokens";
    /**
     * Certificate-manager operation called by populateCertificateDialogModel with (config, token,
     * password, nickname). It returns a map whose entries are all copied into the dialog model.
     */
    public static final String CERT_INFO = "getCertificateInfo";
    /**
     * Certificate-manager operation that takes (config, token, password, nickname, force). It is
     * used both for deleting selected certificates and for the delete step of a self-signed
     * renewal.
     */
    public static final String DEL_CERT = "deleteCertificate";    
    /**
     * Written to a row's "wrongPasswordImage" column when checkPasswords rejects the password for
     * that token.
     */
    public static final String IMG_SRC_WRONG_PASSWORD = "../com_sun_web_ui/images/alerts/error_medium.gif";
    /**
     * Written to "wrongPasswordImage" when no password is cached or entered for the token.
     * savePasswords also uses it after clearing a cached password.
     */
    public static final String IMG_SRC_NONE_PASSWORD = "../com_sun_web_ui/images/other/dot.gif";
    /**
     * Written to "wrongPasswordImage" when checkPasswords returns no missing passwords for the
     * token.
     */
    public static final String IMG_SRC_CORRECT_PASSWORD = "../images/ok_small.gif";
    
    public void out(String s){
        System.out.println("CertificateHandlers: "+s);
    }
    /**
     * populates the CA certificates table model
     * * @param  requestCcontext       the request context.
     * 
     * @handler.name            populateCATableModel
     * @handler.input.name      model		CCActionTableModelInterface
     * @handler.input.name      configName	
     *
     * @handler.oouput.name     none
     */
    public void populateCATableModel(RequestContext requestContext, 
        HandlerContext handlerCtx) {
        // The flags are reset to "false" before listing. populateTableMap sets them back to "true"
        // when it finds a secure token, and again when such a token has no usable password, so a
        // warning never carries over from an earlier request.
        try {
            // re-set the flag to hide/show the warning message
            HttpSession session = 
                requestContext.getRequest().getSession();
            session.setAttribute("showWarningMessage", "false"); 
            session.setAttribute("secureTokens", "false"); 
            CCActionTableModelInterface model = 
                (CCActionTableModelInterface) getTableModel(handlerCtx); 
 
            ((DefaultModel)model).clear();
            // Read with getInputValue, so unlike the server-certificate handler this one does not
            // insist that a configName input is present.
            String configName = (String) 
                handlerCtx.getInputValue("configName");

            // getCertMethod("CA") yields the operation name "listCACertificates". The returned
            // rows are discarded here, so "biglist" is not refreshed by the CA table.
            populateTableModel( requestContext, handlerCtx, 
                configName, (DefaultModel)model, getCertMethod("CA"));
        } catch (Exception e) {
            Util.setError(requestContext,
                          Util.getMessage("error.message"),
                          e.getMessage(), e);
        }
    }

    /**
     * populates the user certificates table model for all configurations
     * * @param  requestCcontext       the request context.
     * 
     * @handler.name            populateCertificatesTableModel
     * @handler.input.name      model		CCActionTableModelInterface
     * @handler.input.name      primarySortName	
     * @handler.input.name      primarySortOrder	
     *
     * @handler.oouput.name     none
     */
    public void populateCertificatesTableModel(RequestContext requestContext, 
        HandlerContext handlerCtx) {
        try {
            // re-set the flag to hide/show the warning message
            HttpSession session = 
                requestContext.getRequest().getSession();
            session.setAttribute("showWarningMessage", "false"); 
            session.setAttribute("secureTokens", "false"); 
            CCActionTableModelInterface model = 
                (CCActionTableModelInterface) getTableModel(handlerCtx); 
 
            ((DefaultModel)model).clear();
            // Each element of the returned list is a HashMap whose "config-name" entry names one
            // configuration. Every configuration is listed in turn below.
            ArrayList configList = (ArrayList) MBeanUtil.invoke(ObjectNameUtil.CONFIG_OBJ, 
                    "list", new Object[] {}, new String[] {});
	    // Collects every converted row of every configuration, including rows that updateModel's
	    // filter leaves out of the table.
	    ArrayList biglist =  new ArrayList ();
            String psortn = (String) handlerCtx.getInputValue("primarySortName");
            String psorto = (String) handlerCtx.getInputValue("primarySortOrder");
            // Sort settings are applied only when they are non-empty, so a blank input keeps
            // whatever sort the model already had.
            if(psortn != null && psortn.length() > 0){
                ((CCActionTableModelInterface) model).setPrimarySortName(psortn);
            }
            if(psorto != null && psorto.length() > 0){
                ((CCActionTableModelInterface) model).setPrimarySortOrder(psorto);
            }
            // Each populateTableModel call also replaces that configuration's token map in the
            // session, so after this loop every listed configuration has a fresh entry.
            for (Iterator iter = configList.iterator(); iter.hasNext(); ) {
                HashMap map = (HashMap)iter.next();
		biglist.addAll(populateTableModel( requestContext, handlerCtx, (String) map.get("config-name"), (DefaultModel)model, getCertMethod("User")));
            }
            // getSelectedCertificate later indexes this list by the selected table row number.
            session.setAttribute("biglist", biglist);
        } catch (Exception e) {
            Util.setError(requestContext,
                          Util.getMessage("error.message"),
                          e.getMessage(), e);
        }
    }

    /**
     * populates the server certificates table model of a configuration
     * * @param  requestCcontext       the request context.
     * 
     * @handler.name            populateConfigServerCertsTableModel
     * @handler.input.name      model		CCActionTableModelInterface
     * @handler.input.name      configName	String
     *
     * @handler.oouput.name     none
     */
    public void
    populateConfigServerCertsTableModel(RequestContext requestContext, 
	HandlerContext handlerCtx) {
	// Lists the user certificates of a single configuration. Unlike the all-configurations
	// handler, a failure here is rethrown rather than shown as an error alert.
	try {
            // re-set the flag to hide/show the warning message
            HttpSession session = requestContext.getRequest().getSession();
            session.setAttribute("showWarningMessage", "false"); 
            session.setAttribute("secureTokens", "false"); 
            CCActionTableModelInterface model = (CCActionTableModelInterface) getTableModel(handlerCtx); 
	    ((DefaultModel)model).clear();

	    ArrayList biglist =  new ArrayList ();
            // getRequiredValue is used, so the configName input is required here.
            String configName = (String) Util.getRequiredValue("configName", handlerCtx);

	    biglist.addAll(populateTableModel( requestContext, handlerCtx, configName, (DefaultModel)model, getCertMethod("User")));
            // The attribute was set to "false" a few lines above, so it is never null here. It
            // only becomes "true" when populateTableMap finds a secure token without a cached
            // password, or meets a rejected password on the "editListenerSecurity" view. In that
            // case the table's empty text becomes the password warning.
            if(((String) session.getAttribute("showWarningMessage")).endsWith("true")){
                String s = Util.getMessage("common.certificates.passwordRequired.warningMsg");
                  ((CCActionTableModelInterface)model).setEmpty(s); 
            }
            // Stored even when empty. populateCertsDBModel stores null for an empty list instead.
            session.setAttribute("biglist", biglist);

	} catch (Exception ex) {
	    throw new FrameworkException("Exception in populating Server Certificates Model", ex, 
		handlerCtx.getViewDescriptor(), handlerCtx.getView());
	}
    }

    /**
     * Updates tokens cache for the given configuration
     * * @param  requestCcontext       the request context.
     *
     * @handler.name            updateTokensCache
     * @handler.input.name      configName                 String
     *
     * @handler.oouput.name     none
     */
    public void
    updateTokensCache(RequestContext requestContext,
    HandlerContext handlerCtx) {
	// Refreshes the session token map for one configuration without listing any certificates. It
	// builds the map the same way populateTableModel does.
	try {
	    String configName = (String)
		Util.getRequiredValue("configName", handlerCtx);

	    HttpSession session =
		requestContext.getRequest().getSession();

	    // These are the same arguments populateTableModel passes to the token listing.
	    Object[] arglist = {
		configName,
		new Boolean(false),
		new Boolean(true)
	    };

	    ArrayList tokens = (ArrayList) MBeanUtil.invoke(
		ObjectNameUtil.CERTIFICATE_OBJ,
		ALL_TOKENS,
		arglist,
		getTypes(arglist));
	    
	    HashMap tokensMap = new HashMap();

	    for (Iterator it = tokens.iterator(); it.hasNext(); ) {
		HashMap token = (HashMap)it.next();
		String tokenName = (String)token.get("name");
		// The "has-pin" value arrives as a String. Boolean.parseBoolean treats null and anything
		// other than "true" (ignoring case) as false, so such a token counts as not secure.
		boolean secure = 
		    Boolean.parseBoolean((String)token.get("has-pin"));
		String password = null;

		// Only secure tokens carry a password over. getCachedPassword still reads the old session
		// map here, because the new map replaces it only at the end, so passwords entered earlier
		// survive the rebuild.
		if (secure) {
		    // retrieve token up from session
		    // and check for password
		    password = getCachedPassword(
			session, tokenName, configName);
		}

		// Records name, secure flag, password and the RSA/ECC support strings under the token's
		// name in the new map.
		updateTokensMap(
		    tokensMap, tokenName, secure, password, 
		    (String)token.get("supports-rsa"),
		    (String)token.get("supports-ecc"));
	    }
	    // Replaces this configuration's whole token map. A token the MBean no longer reports
	    // disappears along with its cached password.
	    setTokensMapInSession(session, configName, tokensMap);
	} catch (Exception ex) {
	}
    }
    /**
     * Stores a configuration's token map in the outer session map, creating the outer map on first
     * use. setAttribute is called again even when the map already existed.
     */
    private void  setTokensMapInSession(
	HttpSession session, 
	String configName, 
	HashMap tokensMap) {
	// retrieve tokensDB struct from session
	HashMap certTokenDbs = (HashMap)session.getAttribute(configDbKey);
	if (certTokenDbs == null) {
	    certTokenDbs = new HashMap();
	}
	certTokenDbs.put(configName,tokensMap);
	session.setAttribute(configDbKey, certTokenDbs);
    }

    /**
     * Generic method to list certs depending on the method param
     */
    private
    ArrayList<HashMap<String, String>>
    populateTableModel(RequestContext requestContext,
	HandlerContext handlerCtx,
	String configName,
	DefaultModel model,
	String methodName) throws Exception {

	HttpSession session =
	requestContext.getRequest().getSession();

	// Accumulates the converted rows of every token of this configuration. This list is returned
	// whatever the filter keeps in the table.
	ArrayList<HashMap<String, String>> certs = 
	    new ArrayList<HashMap<String, String>>();

	ArrayList           certInfos = null;

	Object[] arglist = null;

	// These are the same token-listing arguments used by updateTokensCache.
	arglist = new Object[] { 
	    configName,
	    new Boolean(false),
	    new Boolean(true)
	};

	ArrayList tokens = (ArrayList) MBeanUtil.invoke(
	    ObjectNameUtil.CERTIFICATE_OBJ,
	    ALL_TOKENS,
	    arglist,
	    getTypes(arglist));
	    
	HashMap tokensMap = new HashMap();

	// Each token is recorded in tokensMap before its certificates are listed. A secure token with
	// no usable password therefore still ends up in the session map, where the password-collector
	// table can offer it.
	for (Iterator it = tokens.iterator(); it.hasNext(); ) {

	    HashMap token = (HashMap)it.next();
	    String tokenName = (String)token.get("name");
	    boolean secure = 
		Boolean.parseBoolean((String)token.get("has-pin"));
	    String password = null;

	    if (secure) {
		// retrieve token up from session
		// and check for password
		password = getCachedPassword(
		    session, tokenName, configName);
	    }

	    updateTokensMap(
		tokensMap, tokenName, secure, password, 
		(String)token.get("supports-rsa"),
		(String)token.get("supports-ecc"));

	    // connect to MBeanServer and list certs from token.
	    ArrayList tokenCerts = populateTableMap(
		requestContext, handlerCtx, methodName, 
		configName, tokenName, session, secure, password);

	    // A skipped token does not stop the loop. The remaining tokens are still listed.
	    if (tokenCerts == null) {
		continue;
	    }

	    // update the model
	    updateModel(tokenCerts, model, handlerCtx);
	    certs.addAll(tokenCerts);
	}
	// This is only reached if no token threw, so a failed listing leaves the previous session map
	// in place.
	setTokensMapInSession(session, configName, tokensMap);
	return certs;
    }

    /**
     * Lists the certs of one token with the given method and
     * converts them into table rows
     */
    private
    ArrayList<HashMap<String, String>>
    populateTableMap(
	RequestContext requestContext,
	HandlerContext handlerCtx,
	String methodName,
	String configName,
	String tokenName,
	HttpSession session,
	boolean secure,
	String password) throws Exception {

	// Holds one display map per certificate of this token. The caller adds these maps to the table
	// model and to "biglist".
	ArrayList<HashMap<String, String>> certs = 
	    new ArrayList<HashMap<String, String>>();

	ArrayList           certInfos = null;

	// Any secure token marks the session, even when its password is present.
	if (secure) {
	    session.setAttribute("secureTokens", "true"); 
	    // A null or empty cached password skips the MBean call entirely. The null return tells
	    // populateTableModel to move on to the next token.
	    if (password == null || password.length() == 0) {
		// flag the current request that the table is 
		// secured and the password doesn't exist
		// in the session. 
		// Then we will have to show the warning message
		// instead of the table.
		session.setAttribute("showWarningMessage", "true"); 
		return null;
	    }
	}
        
	// For a non-secure token the password is null and is passed through as such.
	Object[] arglist = { 
	    configName,
	    tokenName,
	    password
	};

	// If listing fails, checkPasswords is asked about this single token and password. A non-empty
	// result means the password was rejected, so an alert is set and null is returned. Any other
	// failure rethrows the original exception.
	try {
	    certInfos = (ArrayList) MBeanUtil.invoke(
		ObjectNameUtil.CERTIFICATE_OBJ,
		methodName, arglist, 
		getTypes(arglist));
	} catch (Exception ex) {

	    // The call failed, the password could be wrong.
	    // Notify the user but continue through other tokens
	    HashMap passwds = new HashMap();
	    passwds.put(tokenName, password);

	    ArrayList missingPasswords = (ArrayList) MBeanUtil.invoke(
		ObjectNameUtil.CERTIFICATE_OBJ,
		"checkPasswords",
		new Object[] {configName, passwds},
		new String[] {"java.lang.String", "java.util.HashMap"});

	    if ((missingPasswords != null) && (missingPasswords.size() > 0)) {
		// password mismatch
		// mark this session so that we can show the message icon
		// to the user and return a table with no data.
		// set an alert message.
		Util.setError(
		    requestContext, 
		    "alert.Error", 
		    "certificates.passwordMismatch.message",
		    null);
		// The warning flag for a rejected password is only raised on the "editListenerSecurity"
		// view. Other views get just the alert.
		if (
		    handlerCtx.getViewDescriptor().getName().equals(
			"editListenerSecurity"
		    )
		) {
		    session.setAttribute("showWarningMessage", "true"); 
		}
		return null;
	    } else {
		throw ex;
	    }	    
	}
        // Each certificate map is cloned, and only the clone is changed. certInfo keeps the
        // original values, including expiry-date as a Date, which the later steps rely on.
        for (Iterator iter = certInfos.iterator(); iter.hasNext(); ) {
            HashMap certInfo = (HashMap)iter.next();
            HashMap map = (HashMap)certInfo.clone(); 
	    // The flag is compared as a String. Only the exact text "true" marks the certificate as
	    // expired.
	    boolean isExpired = 
		((String)certInfo.get("is-expired")).equals("true");
	    // In the row, expiry-date becomes a long-style date-time string in the request's locale.
	    // The Date itself is still read from certInfo below for setCertExpiryDetails and for
	    // notafterSort, so those steps must keep using certInfo rather than map.
	    map.put("expiry-date", 
		DateFormat.getDateTimeInstance(
		    DateFormat.LONG,
		    DateFormat.LONG,
		    requestContext.getRequest().getLocale()).format(
		    (Date)certInfo.get("expiry-date")));

	    map.put("is-expired",
		isExpired?"true":"false");

            // A self-signed certificate shows a localized self-signed label as its authority. Any
            // other certificate shows its issuer name.
            if(((String)map.get("is-self-signed")).equals("true")){
                map.put("certAuthority", Util.getMessage("config.security.certificates.server.selfSignedCA"));
            } else {
                map.put("certAuthority", map.get("issuer-name"));
            }
            // Reads is-expired and the Date from certInfo, and writes the status image, tooltip,
            // alarm level and is-expiring into the row.
            setCertExpiryDetails(certInfo, map);

            // The CRL image and text follow the MBean's "has-crl" value. The "has-crl" entry
            // itself is then rewritten from the presence of "crl-name".
            if(((String)map.get("has-crl")).equals("true")){
                map.put("crlInstalledImage", Util.getMessage("config.security.tca.table.crlInstalledImage.src"));
                map.put("crlInstalledText", Util.getMessage("config.security.tca.table.crlInstalledText"));
            } else {
                map.put("crlInstalledImage", Util.getMessage("config.security.tca.table.crlNotInstalledImage.src"));
                map.put("crlInstalledText", Util.getMessage("config.security.tca.table.crlNotInstalledText"));
            }
	    Date expiryDate = 
		(Date)certInfo.get("expiry-date");
	    boolean hasCrl = 
		(certInfo.get("crl-name") == null)?false:true;

	    // From here on "has-crl" is "true" exactly when certInfo has a non-null "crl-name".
	    map.put("has-crl", 
		(hasCrl)?"true":"false");
	    // The expiry as epoch milliseconds in a String. For example, a Date of 1000 ms becomes
	    // "1000".
	    map.put("notafterSort", 
		Long.toString(expiryDate.getTime()));

	    // Records where the certificate lives. getSelectedCertificate reads "configName" and
	    // "tokendb" from these rows through "biglist".
	    map.put("configName", configName);
	    map.put("tokendb", tokenName);

            certs.add(map);
        }
	return certs;
    }

    /**
     * filters the certs table depending on the filter input parameter
     * * @param  requestCcontext       the request context.
     * 
     * @handler.name            filterCertificateTable
     * @handler.input.name      filter		String
     *
     * @handler.oouput.name     none
     */
    public void filterCertificateTable(
        RequestContext requestContext, 
        HandlerContext handlerCtx) {

        // The filter input has the form "option:value" and is split at the first colon. For
        // example, "is-expired:true" gives filteropt "is-expired" and filterval "true", and
        // "a:b:c" gives "a" and "b:c".
        String s = (String) handlerCtx.getInputValue("filter");
        HttpSession session = requestContext.getRequest().getSession();
        String filteropt = null;
        String filterval = null;
        // A null or empty filter stands for the "All Certificates" option and stores empty
        // strings.
        if(s == null || s.length() == 0) {
            //it is the 'All Certificates' option.
            session.setAttribute("filteropt", "");
            session.setAttribute("filterval", ""); 
        } else {
            filteropt = s.substring(0, s.indexOf(':'));
            filterval = s.substring(s.indexOf(':')+1);
            session.setAttribute("filteropt", filteropt);
            session.setAttribute("filterval", filterval); 
        } 

        // Removes the table child so that it is rebuilt the next time it is displayed.
        this.forceCreate(requestContext, handlerCtx); 
    }
    /**
     * build and populates the certs Model to display the certificate Dialog
     * * @param  requestCcontext       the request context.
     * 
     * @handler.name            populateCertificateDialogModel
     *
     * @handler.oouput.name     none
     */
    public void
    populateCertificateDialogModel(RequestContext requestContext, 
        HandlerContext handlerCtx) {
        try {
            // Identifies one certificate. All four inputs are read without a required check.
            String nickName = (String) handlerCtx.getInputValue("nickName");
            String configName = (String) handlerCtx.getInputValue("configName");
            String tokenDB = (String) handlerCtx.getInputValue("tokenName");
            String password = (String) handlerCtx.getInputValue("password");

            // A null or whitespace-only password is sent to the MBean as an empty string.
            if (password == null || password.trim().length() == 0) {
                password = "";
            }
            // The model is found by walking up from the current view descriptor to the nearest
            // CCPropertySheetDescriptor.
            DefaultModel model = (DefaultModel) getPropertyModel(handlerCtx); 

            // Clearing first means no value from a previously shown certificate can remain in the
            // dialog.
            model.clear();
            model.setValue("nickname", nickName); 
            model.setValue("configName", configName); 
            model.setValue("tokenName", tokenDB);

            Object[] arglist = {
                configName,
                tokenDB,
                password,
                nickName
            };
            HashMap certInfo = (HashMap)
                MBeanUtil.invoke(ObjectNameUtil.CERTIFICATE_OBJ,
                                 CERT_INFO, arglist, getTypes(arglist));

            // Every key returned by getCertificateInfo becomes a model value under the same name.
            // Unlike the listing rows, expiry-date stays a Date here.
            for(Iterator it = certInfo.keySet().iterator(); it.hasNext();) {
                String key = (String) it.next();
                model.setValue(key, certInfo.get(key));
            }

            // Takes the DefaultModel branch of setCertExpiryDetails, adding the status image,
            // tooltip, alarm level and is-expiring.
            setCertExpiryDetails(certInfo, model);
	    
            // Only when the certificate reports a CRL is a second call made for the CRL's own
            // information, which is looked up by the "crl-name" nickname.
            if(((String)certInfo.get("has-crl")).equals("true")) {
                String crlNickName = (String)certInfo.get("crl-name");
                HashMap crlInfo = (HashMap)
                    MBeanUtil.invoke(ObjectNameUtil.CERTIFICATE_OBJ,
                                     "getCrlInfo",
                                     new Object[] {configName,
                                                   crlNickName},
                                     new String[] {"java.lang.String",
                                                   "java.lang.String"});
                // The CRL dates are formatted in long date and long time style using the request's
                // locale, the same way the listing formats expiry-date.
                DateFormat df =
                    DateFormat.getDateTimeInstance(
                        DateFormat.LONG,
                        DateFormat.LONG,
                        requestContext.getRequest().getLocale());
		model.setValue("last-update",
		    df.format((Date)crlInfo.get("last-update")));
		model.setValue("next-update",
		    df.format((Date)crlInfo.get("next-update")));
              }
        } catch (Exception ex) {
            Util.setError(requestContext,
                          Util.getMessage("error.message"),
                          ex.getMessage(), ex);
        }
    }

    /**
     * deletes the selected certificates
     * * @param  requestCcontext       the request context.
     *
     * @handler.name            deleteCertificates
     *
     * @handler.oouput.name     none
     */
    public void deleteCertificates(
	RequestContext requestContext, 
        HandlerContext handlerCtx) {
        
        // This is the certificate table whose selected rows are deleted.
        CCActionTableModelInterface model = 
            (CCActionTableModelInterface) handlerCtx.getInputValue(MODEL);
        StringBuffer errorMessage = new StringBuffer();
        HttpSession session = requestContext.getRequest().getSession();
        String type = (String) handlerCtx.getInputValue("type");
        // The "force" input must be a Boolean. It is unboxed here and passed on unchanged with
        // each deletion.
        boolean force = ((Boolean)handlerCtx.getInputValue("force")).booleanValue();
        try {
            // The model is switched to multiple selection before the rows are walked, so every
            // selected row is seen.
            model.setRowSelectionType("multiple");
            model.setSelectionType("multiple");
            model.beforeFirst(); 
            while(model.next()) {
                if(model.isRowSelected()) {
                    // The row's configName and "token" values select the token, whose password is
                    // taken from the session token map.
                    String certNickName = (String) model.getValue("nickname");
                    String configName   = (String) model.getValue("configName");
                    String tokenDB = (String) model.getValue("token");
                    String password = this.getCachedPassword(session, tokenDB, configName);
                    try{
		        Object[] arglist = {
			    configName,
			    tokenDB,
			    password,
			    certNickName,
			    force
		        };
                        // Each deletion is attempted on its own. A failure is appended to
                        // errorMessage with a <BR> separator and the loop moves on to the next
                        // row.
                        MBeanUtil.invoke(ObjectNameUtil.CERTIFICATE_OBJ,
                            DEL_CERT,
			    arglist,
                            getTypes(arglist)); 
                    } catch (Exception ex) {
                        errorMessage.append(ex.getMessage()).append("<BR>");
                    }
                }
                // Every row is deselected, whether it was selected or not.
                model.setRowSelected(false);
            }  
        } catch (Exception ex) {
            // A failure outside the per-row try aborts the handler before forceCreate and the
            // model clear run.
            throw new FrameworkException(ex, 
                handlerCtx.getViewDescriptor(),
                handlerCtx.getView());
        }

        // force the table view to be recreated and clear the model
        forceCreate(requestContext, handlerCtx); 

        ((DefaultModel)model).clear();
        // All per-row failures are reported together in a single error alert.
        if(errorMessage.toString().length() > 0){
            Util.setError(requestContext,
                          Util.getMessage("error.message"),
                          errorMessage.toString(), new Exception()); 
        }
    }

    /**
     * helper
     */
    private String expand(Object[] list) {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for(Object o : list) {
            sb.append(","+o);
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * outputs nickname, configuration and token of the first selected certificate
     * * @param  requestCcontext       the request context.
     *
     * @handler.name            getSelectedCertificate
     *
     * @handler.oouput.name     nickName
     * @handler.oouput.name     configName
     * @handler.oouput.name     tokenName
     */
    public void 
    getSelectedCertificate(
        RequestContext requestContext, 
        HandlerContext handlerCtx) {
        try {
            CCActionTableModelInterface model = 
            (CCActionTableModelInterface) handlerCtx.getInputValue(MODEL);
            HttpSession session = requestContext.getRequest().getSession();
            // This is the list stored by the last listing handler in this session.
            ArrayList certs = 
                (ArrayList) session.getAttribute("biglist"); 

            // Only the first selected row is used. Its index is looked up in "biglist", so the
            // list and the table rows must be in the same order.
            Integer selectedRow[] = model.getSelectedRows();
            if (selectedRow.length <= 0) {
                // Thrown inside the try, so the enclosing catch turns it into an error alert
                // instead of letting it propagate.
                throw new FrameworkException("getSelectedCertificate: no selected rows",
                    handlerCtx.getViewDescriptor(),
                    handlerCtx.getView());
            } else {
                HashMap cert = (HashMap)certs.get(selectedRow[0]);
                // Outputs the values stored under "nickname", "configName" and "tokendb" by
                // populateTableMap.
                handlerCtx.setOutputValue("nickName", cert.get("nickname"));
                handlerCtx.setOutputValue("configName", cert.get("configName"));
                handlerCtx.setOutputValue("tokenName", cert.get("tokendb"));
            }
        } catch (Exception ex) {
            Util.setError(requestContext,
                          Util.getMessage("error.message"),
                          ex.getMessage(), ex);
        }
    }


    /**
     * getTokens info store @ session
     * * @param  requestCcontext       the request context.
     *
     * @handler.name            getTokens
     * @handler.input.name      configName              java.lang.String
     * @handler.output.name     value                   java.util.ArrayList 
     * @handler.output.name     hasValue                java.lang.Boolean 
     */
    public void getTokens(
	RequestContext requestContext, 
	HandlerContext handlerCtx) {

	try {
	    //
	    // get the configuration name
	    //
	    String configName = (String)handlerCtx.getInputValue("configName");

	    //
	    // Retrieve the confif Db map from session
	    //
	    HttpSession session = requestContext.getRequest().getSession();
	    // This handler depends on a listing or updateTokensCache having stored the token map.
	    // Without one it ends in the error alert of the catch.
	    HashMap TokenDBs = (HashMap)session.getAttribute(configDbKey);
	    if (TokenDBs == null) {
		throw new Exception("no config Db [was the configDb populated?]");
	    }

	    HashMap tokenDb = (HashMap)TokenDBs.get(configName);
	    if (tokenDb == null) {
		throw new Exception("no token Db [was the configDb populated?]");
	    }

	    //
	    // Prepare an ArrayList for the return value
	    //
	    ArrayList list = new ArrayList();

	    int i = 0;
	    // Outputs each token's map (name, secure, rsa, ecc and, when cached, password) in the
	    // HashMap's iteration order.
	    for (Iterator it = tokenDb.keySet().iterator(); it.hasNext(); ) {
		String nextToken = (String) it.next();		
		list.add((HashMap)tokenDb.get(nextToken));
	    }
	    handlerCtx.setOutputValue("value", list);
	    // hasValue is output as the String "true" or "false".
	    handlerCtx.setOutputValue("hasValue", 
		new Boolean((list.size() > 0)).toString());
	} catch (Exception ex) {
	    Util.setError(requestContext,
		Util.getMessage("error.message"),
		ex.getMessage(), ex);
	}
    }


    /**
     * checks whether a token of the session tokens info store has a pin
     * * @param  requestCcontext       the request context.
     *
     * @handler.name            checkTokenHasPin
     * @handler.input.name      configName              java.lang.String
     * @handler.input.name      tokenName              java.lang.String
     * @handler.output.name     hasPin                java.lang.Boolean 
     */
    public void checkTokenHasPin(
	RequestContext requestContext, 
	HandlerContext handlerCtx) {

	try {
	    //
	    // get the configuration name
	    //
	    String configName = (String)handlerCtx.getInputValue("configName");

	    //
	    // get the token name
	    //
	    String token = (String)handlerCtx.getInputValue("tokenName");

	    //
	    // Retrieve the confif Db map from session
	    //
	    HttpSession session = requestContext.getRequest().getSession();
	    HashMap TokenDBs = (HashMap)session.getAttribute(configDbKey);
	    if (TokenDBs == null) {
		throw new Exception("no config Db [was the configDb populated?]");
	    }

	    // If the configuration has no token map yet, hasPin stays false.
	    HashMap tokens = (HashMap)TokenDBs.get(configName);

	    Boolean hasPin = new Boolean("false");
	    if (tokens != null) {
		// Reads the Boolean stored by updateTokensMap or setCachedPassword. A token name missing
		// from the map ends in the catch below.
		hasPin = (Boolean)((HashMap)tokens.get(token)).get("secure");
	    }

	    handlerCtx.setOutputValue("hasPin", hasPin.toString());
	} catch (Exception ex) {
	    Util.setError(requestContext,
		Util.getMessage("error.message"),
		ex.getMessage(), ex);
	}
    }


    private boolean valid(String configName, String tokenDB, String nickName) {
        return true;
    }
    /**
     * In order to correctly propagate the changes in model to clients
     * when we delete certificates we have to force to refresh the view's
     * children 
     * * @param  requestCcontext       the request context.
     *
     * @handler.name            forceCreate
     *
     * @handler.oouput.name     none
     */
    public void forceCreate(
        RequestContext requestContext, 
        HandlerContext handlerCtx) {
        // Walks up from the current descriptor to the nearest CCActionTableDescriptor.
        ViewDescriptor vd = handlerCtx.getViewDescriptor();
        try {
            while(!(vd instanceof CCActionTableDescriptor) && vd!=null) {
                vd = vd.getParent();
            }
            // Removes the table view from its parent container under the descriptor's name, so the
            // framework creates it again with the current model. When no table descriptor is
            // found, the failure is caught and nothing changes.
            ContainerViewBase tablePageletBase = 
                (ContainerViewBase) vd.getView(requestContext).getParent();
            tablePageletBase.removeChild(vd.getName());
        } catch (Exception ex) {
        }
    }
    /**
     * handler method for both, CA Signed and Self signed Cert
     * * @param  requestCcontext       the request context.
     *
     * @handler.name            requestCertificate
     *
     * @handler.oouput.name     none
     */
    public void 
    requestCertificate(
        RequestContext requestContext, 
        HandlerContext handlerCtx) {

        CCPropertySheetModelInterface model = 
            (CCPropertySheetModelInterface) Util.getRequiredValue("model", 
            handlerCtx);
        // Only "caSigned" and "selfSigned" are handled. Any other value leaves the request without
        // a message.
        String typeOfCert = (String)model.getValue("typeOfCert");

        StringBuffer errorMessage = new StringBuffer();

        if(typeOfCert.equals("caSigned")) {
            try{
		// The returned CSR has already been wrapped in HTML by createCASignedCert and is shown as
		// the info message.
		String csr = createCASignedCert(model);
                Util.setInfo(requestContext,
                    "certificates.wizard.request.CSR.label",
                    csr);
            } catch(Exception ex) {
                Util.setError(requestContext,
                          "error.message",
                          ex.getMessage(), ex); 
            }
        } else if(typeOfCert.equals("selfSigned")) {
            try {
		createSelfSignedCert(model);
                //the success message
                Locale userLocale = requestContext.getRequest().getLocale();
                // The tag locale from CCI18N replaces the request locale when it can be
                // determined. Otherwise the request locale stays.
                try {
                   userLocale = CCI18N.getTagsLocale(requestContext.getRequest());
                } catch (Exception ex) {
                }
                errorMessage.append(
                    Util.getMessage(
                        "certificates.wizard.request.selfSignedNickSuccess.message",
                        new Object[] {model.getValue("nickName")},
                        userLocale)).append("<BR>");

                String listenSocket = (String) model.getValue("listenSocket");
                // A listener is bound only when a non-blank listenSocket is given. If the binding
                // fails, the certificate already exists and the error message includes the success
                // text gathered so far.
                if(listenSocket != null && listenSocket.trim().length() > 0){
                    associateListenerWithCert(model);
                    errorMessage.append(
                        Util.getMessage(
                            "certificates.wizard.request.associateListenerSuccess.message",
                            new Object[] {listenSocket},
                            userLocale)).append("<BR>");
                }

                Util.setInfo(requestContext,
                             "certificates.wizard.request.selfSignedSuccess.message",
                             errorMessage.toString()); 
            } catch (Exception ex) {
                // The exception text is appended after the messages already gathered, so the user
                // sees both what succeeded and what failed.
                errorMessage.append("<BR>").append(ex.getMessage());
                Util.setError(requestContext,
                              "error.message",
                              errorMessage.toString(), ex); 
            }
        }
    }
    /**
     * fills the table model with the secure tokens cached in the session
     * and marks whether their cached passwords are right
     */
    public void populateTokenPasswordsCollectorTableModel(
	RequestContext requestContext, HandlerContext handlerCtx) {

	HttpSession session = requestContext.getRequest().getSession();
	CCActionTableModelInterface model = (CCActionTableModelInterface) getTableModel(handlerCtx);

	((DefaultModel)model).clear();

	// When configName is null, the secure tokens of every configuration in the session map are
	// shown.
	String configName = (String) handlerCtx.getInputValue("configName");

	// Look if there is a Tokens DB cached in this session
	HashMap certTokenDbs = (HashMap)session.getAttribute(configDbKey);
	// The session map must have been built by a listing or by updateTokensCache first.
	if (certTokenDbs == null) {
	    throw new FrameworkException("Configuration Tokens DB is null!!!",
		handlerCtx.getViewDescriptor(), handlerCtx.getView());
	}
        
	for (Iterator it1 = certTokenDbs.keySet().iterator(); it1.hasNext(); ) {
	    String config = (String)it1.next();

	    if (configName != null && !configName.equals(config)) {
		// this means that a specific config was specified
		// and it doesn't match the current
		continue;
	    }

	    HashMap tokensMap = (HashMap)certTokenDbs.get(config);
	    for (Iterator it = tokensMap.keySet().iterator(); it.hasNext(); ) {
		String token = (String)it.next();
		HashMap map = (HashMap)tokensMap.get(token);

		// if not secure, don't add to the table model
		if (!((Boolean)map.get("secure")).booleanValue()) {
		    continue;
		}
                
                model.appendRow();
                model.setValue("configName", config);
                model.setValue("token", token);

		String password = (String)map.get("password");
		// A cached password is checked again against the MBean to choose the row's image. If the
		// check itself throws, the row keeps no image.
		if (password != null && password.length() > 0) {
		    model.setValue("password", password);
                    try {

			HashMap passwds = new HashMap();
			passwds.put(token, password);
			// lets check with the password to make sure if it's right
			ArrayList missingPasswords = (ArrayList) MBeanUtil.invoke(
			    ObjectNameUtil.CERTIFICATE_OBJ,
			    "checkPasswords",
			    new Object[] {config, passwds},
			    new String[] {"java.lang.String", "java.util.HashMap"});

			if ((missingPasswords != null) && (missingPasswords.size() > 0)) {
			    model.setValue("wrongPasswordImage", IMG_SRC_WRONG_PASSWORD);
			} else {
			    model.setValue("wrongPasswordImage", IMG_SRC_CORRECT_PASSWORD);
			}
                    } catch (Exception ex) {
                        //if the password does not work we don't have to show 
                        //the message here since the password collector is not
                        //the main point of checking the validity of the password.
                    }
		} else {
                    model.setValue("wrongPasswordImage", IMG_SRC_NONE_PASSWORD);
		}
	    }
	}
    }

    /**
     * checks the entered token passwords and caches the right ones
     * in the session
     */
    public void savePasswords(
	RequestContext requestContext, HandlerContext handlerCtx) {

	CCActionTableModelInterface model = 
	    (CCActionTableModelInterface) handlerCtx.getInputValue("model");

	if (model == null) {
	    throw new FrameworkException("Passwords Table Model is null !!!");
	}

	try {
	    model.beforeFirst();
	    boolean wrongPassword = false;
	    // Each row carries configName, token and the password typed into the table.
	    while (model.next()) {
		String config  = (String)model.getValue("configName");
		String token    = (String)model.getValue("token");
		String password = (String)model.getValue("password");

		// An empty string clears a cached password by storing "" through setCachedPassword.
		// Nothing happens when no password was cached. A null password is not treated this way and
		// goes to checkPasswords.
		if(password != null && password.length() == 0) {
		    //check if we have/had a password in session
		    //if yes clear it in the session
		    //if not do nothing. 
		    String passwordInSession = 
		        getCachedPassword(requestContext.getRequest().getSession(), token, config);
		    if (passwordInSession != null && 
			passwordInSession.length() > 0){
			setCachedPassword(requestContext.getRequest().getSession(), config, token, password);
			model.setValue("wrongPasswordImage", IMG_SRC_NONE_PASSWORD); 
		    }
		    continue;
		} else {
                    HashMap passwds = new HashMap();
                    passwds.put(token, password);

                    // lets check with the password to make sure if it's right
                    ArrayList missingPasswords =
                        (ArrayList) MBeanUtil.invoke(
                            ObjectNameUtil.CERTIFICATE_OBJ,
                            "checkPasswords",
                            new Object[] {config, passwds},
                            new String[] {"java.lang.String",
                                          "java.util.HashMap"});

                    // A rejected password is not cached, and the row gets the wrong-password
                    // image. An accepted one is cached, which also marks the token secure.
                    if ((missingPasswords != null) && (missingPasswords.size() > 0)) {
                        model.setValue("wrongPasswordImage", IMG_SRC_WRONG_PASSWORD);
			if (wrongPassword == false){
			    wrongPassword = true;
			}
                    } else {
                        model.setValue("wrongPasswordImage", IMG_SRC_CORRECT_PASSWORD);
			setCachedPassword(requestContext.getRequest().getSession(), config, token, password);
                    }
		}
	    }

	    // One alert covers all rejected passwords after every row has been checked.
	    if (wrongPassword) {
                // alert the user about possible mis password
		// info msg to the user
                Util.setError(requestContext, "alert.Error", 
		    "certificates.tokenPasswords.table.wrongPasswordsMsg", null);
            } 
            
	} catch (Exception ex) {
	    // An exception stops the loop, so rows after the failing one are not checked.
	    Util.setError(requestContext,
		"alert.Error",
		"certificates.tokenPasswords.saveErrorMsg", ex);
	}
    }

    /**
     * outputs the certs of the list whose value under the key matches
     * the given value, or null if none match
     */
    public void getSpecificCerts(
	RequestContext requestContext, HandlerContext handlerCtx) {

	ArrayList<HashMap<String,String>> list = 
	    (ArrayList<HashMap<String,String>>)Util.getRequiredValue("list", handlerCtx);

	String key = (String)Util.getRequiredValue("key", handlerCtx);

	// A missing value is compared as an empty string, so only entries whose value under key equals
	// "" match.
	Object o = handlerCtx.getInputValue("value");
	if (o == null) {
	    o = "";
	}

	ArrayList matchedCerts = new ArrayList();

	for (Iterator iter = list.iterator(); iter.hasNext(); ) {
	    HashMap map = (HashMap)iter.next();
	    Object cert = map.get(key);
	    // An entry without the key never matches.
	    if (cert != null && cert.equals(o)) {
		matchedCerts.add(map);
	    }
	}
	// No match is output as null rather than as an empty list.
	if (matchedCerts.size() == 0) {
	    matchedCerts = null;
	}

	handlerCtx.setOutputValue("value", matchedCerts);
    }

    /**
     * backend handler for list "all" certs and pick out 
     *
     * @handler.name            populateDeleteCertsTableModel
     * @handler.input.name      model			CCActionTableModelInterface
     * @handler.oouput.name     hasReferringListeners	Boolean
     * @handler.oouput.name     remainingCertsMap	HashMap
     */
    public void populateDeleteCertsTableModel(
	RequestContext requestContext, 
	HandlerContext handlerCtx) {
	        
	// This is the certificate table whose selected rows are about to be deleted. The results go
	// into the model of the nearest table descriptor, which is a different model.
	CCActionTableModelInterface model = 
	    (CCActionTableModelInterface)Util.getRequiredValue("model", handlerCtx);

	ViewDescriptor vd = handlerCtx.getViewDescriptor();
	while(!(vd instanceof CCActionTableDescriptor) && vd != null) {
	    vd = vd.getParent();
	}

	if (vd == null) {
	    throw new FrameworkException(
		"This handler is intended for CCActionTableDescriptors only!",
		vd, handlerCtx.getView());
	}

	CCActionTableModelInterface deletedCertsModel = 
	    ((CCActionTableDescriptor)vd).getModel();
	((DefaultModel) deletedCertsModel).clear();

	boolean hasReferringListeners = false;

	try {
	    model.beforeFirst();

	    // build a key for each config.
	    // All of the remaining certs from the delete list
	    HashMap remainingCertsMap = new HashMap();

	    // First pass: for each configuration, collect the nicknames of the rows that are not
	    // selected. For example, config A with rows x (selected) and y gives A:[y]. A config B
	    // whose only row z is selected gets no entry at all, because the put happens only after a
	    // row is kept.
	    while(model.next()) {
		String configName = (String) model.getValue("configName");
		ArrayList certList = 
		    (ArrayList)remainingCertsMap.get(configName);
		if (certList == null) {
		    certList = new ArrayList();
		}

		// the cert is going to be deleted, don't add it
		if (model.isRowSelected()) {
		    continue;
		}

		String nickName = (String)model.getValue("nickname");
		certList.add(nickName);
		remainingCertsMap.put(configName, certList);
	    }
	    // Output as remainingCertsMap for the follow-up page.
	    handlerCtx.setOutputValue("remainingCertsMap", remainingCertsMap);

	    model.beforeFirst();

	    // Second pass over the selected rows only. It looks for listeners that would lose their
	    // only certificate while other certificates remain in the configuration to replace it.
	    while(model.next()) {

		if (!model.isRowSelected()) {
		    continue;
		}

		String certNick = (String)model.getValue("nickname");
		String configName = (String)model.getValue("configName");

		//
		// get referring listeners on this certificate
		//
		ArrayList listeners = (ArrayList) MBeanUtil.invoke(
		    ObjectNameUtil.CERTIFICATE_OBJ,
		    "getReferringListeners",
		    new Object[] {configName, certNick },
		    new String[] { "java.lang.String", "java.lang.String"});
	
		// A certificate with no referring listeners adds nothing.
		if ((null == listeners) || (listeners.size() <= 0)) {
		    continue;
		}

		for (int i = 0; i < listeners.size() ; i++) {
		    String listener = (String)listeners.get(i);
		    //
		    // retrieve SSL related properties for this listener
		    //

		    HashMap sslElement = new HashMap();
		    sslElement.put("http-listener", listener);
		    sslElement.put("element", "ssl");

		    HashMap sslProps = (HashMap) MBeanUtil.invoke(
			ObjectNameUtil.SERVERCONFIG_OBJ,
			"getProperties",
			new Object[] {configName, sslElement},
			new String[] {"java.lang.String", "java.util.HashMap"});
	    
		    // A null property map means SSL is not set up for this listener.
		    if (sslProps == null) {
			// SSL is not turned on for this listener
			continue;
		    }

		    ArrayList certNiks = 
			(ArrayList)sslProps.get("server-cert-nickname");

		    // Only a listener bound to exactly one certificate nickname is reported.
		    if (certNiks == null || certNiks.size() != 1) {
			// no certs OR more than one cert
			// assigned to this listener.
			continue;
		    }

		    // make sure other certs remain in this config
		    ArrayList certList = 
			(ArrayList)remainingCertsMap.get(configName);
		    // If no certificates remain in the configuration, the listener has nothing to switch
		    // to and is not listed.
		    if ((null == certList) || (certList.size() <= 0)) {
			// the listener doesn't have any other cert
			// to be switched with later
			continue;			
		    }

		    hasReferringListeners = true;
		    // Each reported listener becomes one row with its configuration and listener name.
		    // updateListenerCerts later reads these rows.
		    deletedCertsModel.appendRow();
		    deletedCertsModel.setValue("configName", configName);
		    deletedCertsModel.setValue("http-listener-name", listener);
		}
	    }
	} catch (Exception ex) {
	    throw new FrameworkException(ex, vd, handlerCtx.getView());
	}

	// Output as a Boolean object: true when at least one row was appended.
	handlerCtx.setOutputValue("hasReferringListeners", 
	    hasReferringListeners);
    }

    /**
     * handler to update listener's certificates
     *
     * @handler.name            updateListenerCerts
     * @handler.input.name      model			CCActionTableModelInterface
     */
    public void updateListenerCerts(
	RequestContext requestContext, 
	HandlerContext handlerCtx) 
    {
	// Each row holds a listener, its configuration and the chosen "new-cert" nickname.
	CCActionTableModelInterface model = getTableModel(handlerCtx);
	StringBuffer errorMessage = new StringBuffer();

	try {
	    model.beforeFirst();
	    while(model.next()) {

		String listener = 
		    (String)model.getValue("http-listener-name");

		String newCert = (String)model.getValue("new-cert");
		String configName  = (String)model.getValue("configName");

		// A blank choice becomes null, which is sent as the nickname together with enabled
		// "false".
		if(newCert == null || newCert.length() == 0) {
                    newCert = null;
		}


		//
		// retrieve SSL related properties for this listerner
		//

		HashMap sslElement = new HashMap();
		sslElement.put("http-listener", listener);
		sslElement.put("element", "ssl");

		HashMap sslProps = new HashMap();
		sslProps.put("server-cert-nickname", newCert);
                // without a certificate, turn SSL off
                if(newCert == null){
                    sslProps.put("enabled", "false");
                }
		// Each listener is updated on its own. Failures are collected and shown together after the
		// loop.
		try {
		    MBeanUtil.invoke(
			ObjectNameUtil.SERVERCONFIG_OBJ,
			"setProperties",
			new Object[] {configName, sslElement, sslProps},
			new String[] {"java.lang.String",
				      "java.util.HashMap",
				      "java.util.HashMap"});
		} catch (Exception ex) {
		    errorMessage.append(ex.getMessage()).append("<BR>");
		}
	    }

	} catch (Exception ex) {
	    errorMessage.append(ex.getMessage()).append("<BR>");
	}
	if (errorMessage.length() > 0) {
	    Util.setError(requestContext,
			  Util.getMessage("error.message"),
			  errorMessage.toString(), new Exception());
	}
    }

    /**
     * populates the certsDBModel with the user certificates of a configuration
     */
    public void populateCertsDBModel(RequestContext requestContext,
        HandlerContext handlerCtx) {
        try {
            // re-set the flag to hide/show the warning message
            HttpSession session = requestContext.getRequest().getSession();
            session.setAttribute("showWarningMessage", "false");
            session.setAttribute("secureTokens", "false");

            // The model is fetched by name from the model manager rather than from a handler input
            // or descriptor.
            DefaultModel model = 
		(DefaultModel) requestContext.getModelManager().getModel(
		    "com.sun.web.ui.model.CCActionTableModelInterface",
		    "certsDBModel");

	    model.clear();

	    ArrayList biglist =  new ArrayList ();
            String configName = (String)Util.getRequiredValue("configName", 
				handlerCtx);
	    // The same listing path as the server-certificate table, listing user certificates for one
	    // configuration.
	    biglist.addAll(
		populateTableModel( requestContext, handlerCtx, 
		    configName, model, getCertMethod("User")));

	    // check the flag keys to show the warning label indicating
	    // that the certs table couldn't be shown since there is 
	    // no password in the session.
            if (
		((String) session.getAttribute("showWarningMessage")).endsWith("true")
	    ) {
                String s = Util.getMessage(
		   "common.certificates.passwordRequired.warningMsg");
                ((CCActionTableModelInterface)model).setEmpty(s);
            }

            // An empty result stores null, so later readers of "biglist" see no list.
            if(biglist.size() == 0){
                session.setAttribute("biglist", null);
            } else {
                session.setAttribute("biglist", biglist);
            }

	} catch (Exception ex) {
	    throw new FrameworkException(
		"Exception in populating certificates DB Model", ex, 
		handlerCtx.getViewDescriptor(), handlerCtx.getView());
	}
    }

    /**
     * outputs a map of token name to cached password for the
     * configuration named in the session
     */
    public void getTokenPasswordsMap(
	RequestContext requestContext, HandlerContext handlerCtx) {

	HttpSession session = requestContext.getRequest().getSession();
        // The configuration comes from the session attribute "configName", not from a handler
        // input.
        String configName     = (String) session.getAttribute("configName");

	HashMap certTokenDbs = (HashMap) session.getAttribute(configDbKey);
	HashMap tokens = null;
	if (certTokenDbs != null) {
	    tokens = (HashMap)certTokenDbs.get(configName);
	}

	Map tokensMap = new HashMap();

	if (tokens != null) {
	    for (Iterator it = tokens.keySet().iterator(); it.hasNext(); ) {
		String tokenDb = (String)it.next();
		HashMap token = (HashMap)tokens.get(tokenDb);
		// Maps each token name to its cached password, which is null when none is cached. A
		// missing session map gives an empty result.
		tokensMap.put(tokenDb, (String)token.get("password"));
	    }
	}
	handlerCtx.setOutputValue("tokensMap", tokensMap);
    }

    /**
     * Certificate renewal
     * 
     * @handler.name            renewCertificate
     *
     * @handler.oouput.name     none
     */
    public void renewCertificate(
	RequestContext requestContext, 
        HandlerContext handlerCtx) {

        CCPropertySheetModelInterface model = 
            (CCPropertySheetModelInterface) Util.getRequiredValue("model",
				handlerCtx);

        //
	// extract required arguments
	//
	String configName = (String)model.getValue("configName");
	String tokenName = (String)model.getValue("tokenName");
	String password = (String)model.getValue("password");
        
	// Self-signed is true only when the model's "is-self-signed" text is "true", ignoring case.
	boolean selfSigned = new Boolean(
	    (String)model.getValue("is-self-signed")).booleanValue();

	// expirationDate must be an integer string. It is parsed before any try block.
	Integer expirationDate = new Integer(
	    (String)model.getValue("expirationDate"));

	String nickName = (String)model.getValue("nickName");
	String O = (String)model.getValue("O");
	String OU = (String)model.getValue("OU");
	String L = (String)model.getValue("L");
	String ST = (String)model.getValue("ST");
	String C = (String)model.getValue("C");
	String keyType = (String)model.getValue("key-type");
	// When key-size is blank or missing, 1024 is used. Otherwise the text is parsed.
	Integer keySize = 1024; // default size
	String value = (String)model.getValue("key-size");
	if (value != null && value.trim().length() > 0) {
	    keySize = new Integer(value);
	}

	String curveName = (String)model.getValue("curve-name");
	// A blank curve name becomes null. A null curve name stays null.
	if(curveName != null && curveName.trim().length() == 0) {
	    curveName = null;
	}

	ArrayList<String> serverNames = 
	    (ArrayList<String>)model.getValue("server-name");

	if (selfSigned) {

	    // Deletion is always forced during renewal.
	    boolean force = true;
            ArrayList listeners = new ArrayList();
            // Referring listeners must be read before the delete. Afterwards no listener refers to
            // the nickname. If the lookup fails, the renewal stops with an error before the delete.
            try {
                listeners =
                    (ArrayList) MBeanUtil.invoke(
                            ObjectNameUtil.CERTIFICATE_OBJ,
                            "getReferringListeners",
                            new Object[] { configName, nickName },
                            new String[] {
                            "java.lang.String",
                                    "java.lang.String" });
            } catch (Exception ex) {
                Util.logINFO(ex.getMessage(), ex);
                Util.setError(requestContext,
                    "certificates.renew.wizard.ServerCertificate.failedMsg",
                    ex.getMessage(), ex);
                return;
	    }

	    // Delete, recreate under the same nickname, then rebind. A failure in any step ends in the
	    // same error alert, so an error after the delete leaves the configuration without that
	    // certificate.
	    try {
		// delete self-signed cert
		MBeanUtil.invoke(
		    ObjectNameUtil.CERTIFICATE_OBJ,
		    DEL_CERT,
		    new Object[] {
			configName, 
			tokenName,
			password,
			nickName,
			force
		    },
		    new String[] {
			"java.lang.String",
			"java.lang.String",
			"java.lang.String",
			"java.lang.String",
			"java.lang.Boolean"
		    });

		//
		// now create regenerate a new certificate
		//

		// argument list
		Object[] arglist = {
		    configName,
		    tokenName,
		    password,
		    keyType,
		    keySize,
		    curveName,
		    serverNames,
		    O,
		    OU,
		    L,
		    ST,
		    C,
		    nickName,
		    expirationDate,
		    null
		};

		String[] types = {
		    "java.lang.String",  // configName
		    "java.lang.String",  // tokenName
		    "java.lang.String",  // password
		    "java.lang.String",  // keyType
		    "java.lang.Integer", // keySize
		    "java.lang.String",  // curve-name
		    "java.util.ArrayList", // server-names
		    "java.lang.String",  // O
		    "java.lang.String", // OU
		    "java.lang.String", // L
		    "java.lang.String", // ST
		    "java.lang.String", // C
		    "java.lang.String", // nickName
		    "java.lang.Integer",  // expirationDate
		    "java.util.ArrayList" // oids
		};

		MBeanUtil.invoke(
		    ObjectNameUtil.CERTIFICATE_OBJ,		    
		    "createAndAddSelfSignedCert",
		    arglist,
		    types);


                // Each listener found before the delete is pointed back at the same nickname and
                // has SSL enabled.
                for (int i = 0; i < listeners.size() ; i++) {
                    String listener = (String)listeners.get(i);
                    HashMap sslElementKey = new HashMap();
                    sslElementKey.put("http-listener", listener);
                    sslElementKey.put("element", "ssl");
                    HashMap sslProps = new HashMap();
                    sslProps.put("server-cert-nickname", nickName);
                    sslProps.put("enabled", "true");
                    MBeanUtil.invoke(ObjectNameUtil.SERVERCONFIG_OBJ,
                                 "setProperties",                    
                                 new Object[] {
                                 configName, sslElementKey, sslProps},
                                 new String[] {"java.lang.String",
                                               "java.util.HashMap",
                                               "java.util.HashMap"});
                }


		// The success summary shows the nickname and the number passed as expirationDate.
		Util.setInfo(requestContext,
		    "certificates.renew.wizard.ServerCertificate.successMsg",
		    Util.getMessage(
			"certificates.renew.wizard.ServerCertificate.successSummaryMsg",
			    new Object[] {
			    nickName, expirationDate.toString()
			}
		    )
		);
	    } catch (Exception ex) {
		// error msg to the user
		Util.setError(requestContext,
		    "certificates.renew.wizard.ServerCertificate.failedMsg",
		    ex.getMessage(), ex);
	    }
	} else {
	    // Renewing a CA-signed certificate only generates a new CSR from the same fields. The
	    // existing certificate is left in place.
	    try {
		// generate a CSR
		// create the argument list

		Object[] arglist = {
		    configName,
		    tokenName,
		    password,
		    keyType,
		    keySize,
		    curveName, // curve-name
		    serverNames, // hostnames
		    O,
		    OU,
		    L,
		    ST,
		    C,
		    null // oids
		};

		String[] types = {
		    "java.lang.String",  // configName
		    "java.lang.String",  // tokenName
		    "java.lang.String",  // password
		    "java.lang.String",  // keyType
		    "java.lang.Integer", // keySize
		    "java.lang.String",  // curve-name
		    "java.util.ArrayList", // server-names
		    "java.lang.String",  // O
		    "java.lang.String", // OU
		    "java.lang.String", // L
		    "java.lang.String", // ST
		    "java.lang.String", // C
		    "java.util.ArrayList", // oids
		};

		String csr = (String) MBeanUtil.invoke(
		    ObjectNameUtil.CERTIFICATE_OBJ,
		    "generatePKCS10Request",
		    arglist,
		    types);

		if ((csr != null) && (csr.length() > 0)) {
		    // The CSR is trimmed, each newline is turned into <br>, and the result is wrapped in a
		    // monospace div that calls selectNode on click. For example, "A\nB\n" becomes "A<br>B"
		    // inside the div.
		    csr = "<div onclick=\"selectNode(this);return false;\"" +
			  " style=" +
			  "'font-family:monospace;white-space:pre;text-align:left;padding:5;margin:5;'" +
                          " >" +
			   csr.trim().replaceAll("\n", "<br>") +
			   "</div>";
		}
                Util.setInfo(requestContext,
                    "certificates.wizard.request.CSR.label",
                         csr);
	    } catch (Exception e) {
                Util.setError(requestContext, 
		    "certificates.renew.wizard.ServerCertificate.failedMsg",
		    e.getMessage(), e);
	    }
	}
    }

    /**
     * get a formatted certificate nickName
     * 
     * @handler.name            getFormattedNickName
     * @handler.input.name	tokenName
     * @handler.input.name	nickName
     * @hander.output.name	formattedNickName
     */
    public void getFormattedNickName(
	RequestContext requestContext, 
        HandlerContext handlerCtx) {

	String tokenName = (String)Util.getRequiredValue(
	    "tokenName", handlerCtx);

	String nickName = (String)Util.getRequiredValue(
	    "nickName", handlerCtx);

	String formattedNickName = nickName;

	// Certificates in the "internal" token keep their bare nickname. Those in any other token get
	// a "token:" prefix unless they already have one. For example, token "hw" and nickname "c1"
	// give "hw:c1", while "hw:c1" stays unchanged.
	if (!tokenName.equals("internal") &&
	    !nickName.startsWith(tokenName + ":")) {

	    formattedNickName = tokenName + ":" + nickName;
	}

	handlerCtx.setOutputValue("formattedNickName",
	    formattedNickName);
    }

    /**
     * get rsa and ecc values for input tokenName
     * 
     * @handler.name            getRSAECCValues
     * @handler.input.name	tokenName
     * @handler.input.name	list
     * @hander.output.name	rsa
     * @hander.output.name	ecc
     */
    public void getRSAECCValues(
	RequestContext requestContext, 
	HandlerContext handlerCtx) {

	String tokenName = (String)Util.getRequiredValue(
	    "tokenName", handlerCtx);

	List<HashMap> list = (List<HashMap>)Util.getRequiredValue(
	    "list", handlerCtx);

	String entryName = null;
	// The first entry whose "name" equals tokenName supplies the outputs. The "rsa" and "ecc" keys
	// are those written by updateTokensMap. With no match, neither output is set.
	for (HashMap map: list) {
	    entryName = (String)map.get("name");
	    if (entryName != null && entryName.equals(tokenName)) {
		handlerCtx.setOutputValue("rsa", 
		    (String)map.get("rsa"));
		handlerCtx.setOutputValue("ecc", 
		    (String)map.get("ecc"));
		break;
	    }
	}
    }


    private void associateListenerWithCert(CCPropertySheetModelInterface model) throws Exception {
        HashMap sslElementKey = new HashMap();
        sslElementKey.put("http-listener", model.getValue("listenSocket"));
        sslElementKey.put("element", "ssl");

        HashMap sslProps = new HashMap();
        String certNick = (String)model.getValue("nickName");
        String tokenDB = (String)model.getValue("tokenName");
        // certs outside the internal token are prefixed with the token name
        if(tokenDB != null && !tokenDB.equals("internal")) {
            certNick = tokenDB+":"+certNick;
        }
        sslProps.put("server-cert-nickname", certNick);
        sslProps.put("enabled", "true");
        // Binds the certificate to the listener's SSL element and enables SSL in the same call.
        MBeanUtil.invoke("ws:type="+"serverconfig",
                 "setProperties",                    
                 new Object[] {model.getValue("configName"),
                               sslElementKey, 
                               sslProps},
                 new String[] {"java.lang.String",
                               "java.util.HashMap",
                               "java.util.HashMap"});
    }

    private String createCASignedCert(CCPropertySheetModelInterface model) throws Exception {

	// keySize stays null when the model has none. Otherwise the String value is parsed.
	Integer keySize = null;
	if (model.getValue("keySize") != null) {
	    keySize = new Integer((String)model.getValue("keySize"));
	}

	ArrayList serverNames = 
	    (ArrayList)model.getValue("serverNameList");
	// Thirteen arguments, matching the thirteen types in order. A non-empty result is wrapped in
	// HTML the same way renewCertificate does.
	String csr = (String) MBeanUtil.invoke(
            "ws:type="+"certificatemanager",
            "generatePKCS10Request",
            new Object[] {
            model.getValue("configName"),
            model.getValue("tokenName"),
            model.getValue("password"),
            model.getValue("keyType"),
            keySize,
            model.getValue("ECCCurveNames"),
            serverNames,
            model.getValue("organization"),
            model.getValue("organizationalUnit"),
            model.getValue("locality"),
            model.getValue("state"),
            model.getValue("country"),
            null // oids
            },
            new String[] {"java.lang.String",
                "java.lang.String", "java.lang.String",
                "java.lang.String", "java.lang.Integer",
                "java.lang.String", "java.util.ArrayList",
                "java.lang.String", "java.lang.String",
                "java.lang.String", "java.lang.String",
                "java.lang.String", "java.util.ArrayList"});
        if ((csr != null) && (csr.length() > 0)) {
            csr = "<div onclick=\"selectNode(this);return false;\"" +
                       " style=" +
                       "'font-family:monospace;white-space:pre;text-align:left;padding:5;margin:5;'" +
                               " >" +
                               csr.trim().replaceAll("\n", "<br>") +
                               "</div>";
        }
        return csr;
    }

    private void createSelfSignedCert(CCPropertySheetModelInterface model) throws Exception {

	Integer keySize = null;
	if (model.getValue("keySize") != null) {
	    keySize = new Integer((String)model.getValue("keySize"));
	}

	ArrayList serverNames = 
	    (ArrayList)model.getValue("serverNameList");

	// Fifteen arguments, matching the fifteen types in order. The expirationDate text is parsed
	// here without a check.
	MBeanUtil.invoke(
	    "ws:type="+"certificatemanager",
	    "createAndAddSelfSignedCert",
	    new Object[] {
		model.getValue("configName"),
		model.getValue("tokenName"),
		model.getValue("password"),
		model.getValue("keyType"),
		keySize,
		model.getValue("ECCCurveNames"),
		serverNames,
		model.getValue("organization"),
		model.getValue("organizationalUnit"),
		model.getValue("locality"),
		model.getValue("state"),
		model.getValue("country"),
		model.getValue("nickName"),
		new Integer((String)model.getValue("expirationDate")),
		null
	    },
	    new String[] {
		"java.lang.String",
		"java.lang.String", "java.lang.String",
		"java.lang.String", "java.lang.Integer",
		"java.lang.String", "java.util.ArrayList",
		"java.lang.String", "java.lang.String",
		"java.lang.String", "java.lang.String",
		"java.lang.String", "java.lang.String",
		"java.lang.Integer", "java.util.ArrayList"
	    }
	);
    }

    private void updateModel(
	ArrayList<HashMap<String, String>> certs,
	DefaultModel model,
	HandlerContext handlerCtx) {

        //IMPORTANT: only append row if the row fulfills the filter criteria.
        String filter = (String) handlerCtx.getInputValue("filter");
	String filteropt = null;

	String filterval = null;
	// Input without a colon leaves filteropt null, which appends every row.
	if (filter != null && filter.indexOf(":") > -1) {
            filteropt = filter.substring(0, filter.indexOf(':'));
            filterval = filter.substring(filter.indexOf(':')+1);
	}
	
        HashMap map = null;
        for (Iterator iter = certs.iterator(); iter.hasNext(); ) {
	    map = (HashMap)iter.next();
            // Every key of the display map becomes a column value, and the new row starts
            // unselected.
            if(filteropt ==  null || filteropt.length() == 0) {
                model.appendRow();
                for (Iterator iiter = map.keySet().iterator(); iiter.hasNext(); ) {
                    String key = (String) iiter.next();
                    model.setValue(key, map.get(key));
                }
                ((CCActionTableModelInterface)model).setRowSelected(false);
            } else {
                // A row is kept only when its String value under filteropt equals filterval. For
                // example, "is-expired:true" keeps only rows whose "is-expired" is "true".
                if(((String)map.get(filteropt)).equals(filterval)) {
                    model.appendRow();
                    for (Iterator iiter = map.keySet().iterator(); iiter.hasNext(); ) {
                        String key = (String) iiter.next();
                        model.setValue(key, map.get(key));
                    }
                    ((CCActionTableModelInterface)model).setRowSelected(false);
                }
            }
        }
    }

    private void updateTokensMap(
	HashMap tokensMap, 
	String tokenName, 
	boolean secure, 
	String password,
	String rsa,
	String ecc) {

	// Reuses the token's entry if the map already has one, otherwise creates and registers it.
	HashMap certTokenDb = (HashMap)tokensMap.get(tokenName);
	if (certTokenDb == null) {
	    certTokenDb = new HashMap();
	    tokensMap.put(tokenName,certTokenDb);
	}
	certTokenDb.put("name", tokenName);
	certTokenDb.put("secure", secure);
	certTokenDb.put("rsa", rsa);
	certTokenDb.put("ecc", ecc);

	// put the password from the session - if none, it is null
	if (password != null) {
	    certTokenDb.put("password", password);
	}
    }

    // given a tokenName (key) in session return the current password
    private String getCachedPassword(HttpSession session, String tokenName, String configName) {

	// Returns null as soon as any level of the nested session map is missing: configurations,
	// tokens or the token's entry.
	HashMap certTokenDbs = (HashMap) session.getAttribute(configDbKey);
	if (certTokenDbs == null) {
	    return null;
	}

	HashMap tokensMap = (HashMap) certTokenDbs.get(configName);
	if (tokensMap == null) {
	    return null;
	}

	HashMap certTokenDb = (HashMap) tokensMap.get(tokenName);
	if (certTokenDb == null) {
	    return null;
	}

	return (String) certTokenDb.get("password");
    }

    // set the password for a particular token inside this configuration
    private void setCachedPassword(
	HttpSession session, String configName, 
	String tokenName, String password) {

	// Creates any missing level of the nested map, so a password can be cached before any listing
	// has run.
	HashMap certTokenDbs = (HashMap)session.getAttribute(configDbKey);
	if (certTokenDbs == null) {
	    certTokenDbs = new HashMap();
	}

	HashMap tokensMap = (HashMap)certTokenDbs.get(configName);
	if (tokensMap == null) {
	    tokensMap = new HashMap();
	    certTokenDbs.put(configName, tokensMap);
	}

	HashMap certTokenDb = (HashMap)tokensMap.get(tokenName);
	if (certTokenDb == null) {
	    certTokenDb = new HashMap();
	    certTokenDb.put("name", tokenName);
	    tokensMap.put(tokenName, certTokenDb);
	}
	// Caching a password always marks the token secure, even for an entry just created here.
	certTokenDb.put("secure", true);
	certTokenDb.put("password", password);

	// put the map back in session
	session.setAttribute(configDbKey, certTokenDbs);
    }

    private CCActionTableModelInterface getTableModel(HandlerContext handlerCtx) {
	// A "model" input takes priority. Otherwise the nearest CCActionTableDescriptor above the
	// current view supplies the model.
	CCActionTableModelInterface model = (CCActionTableModelInterface) handlerCtx.getInputValue("model"); 
	if(model != null) {
	    return model;
	} 

	//no model inside handlerContext, retrieve it from within ViewBean.
	ViewDescriptor vd = handlerCtx.getViewDescriptor(); 
	while(!(vd instanceof CCActionTableDescriptor) && vd!=null) {
	    vd = vd.getParent();
	}
	if(vd == null) {
	    throw new FrameworkException(
		"This handler is intended for CCActionTableDescriptors only!",
		vd, handlerCtx.getView());
	}
	return (CCActionTableModelInterface) ((CCActionTableDescriptor)vd).getModel();
    }

    private CCPropertySheetModelInterface getPropertyModel(HandlerContext handlerCtx) {
	    // Walks up the parent chain to the nearest property-sheet descriptor, and throws if there
	    // is none.
	    ViewDescriptor vd = handlerCtx.getViewDescriptor(); 
        while(!(vd instanceof CCPropertySheetDescriptor) && vd!=null) {
            vd = vd.getParent();
        }
        if(vd == null) {
	    throw new FrameworkException(
		"This handler is intended for CCPropertySheetDescriptors only!",
		vd, handlerCtx.getView());
        }
	return (CCPropertySheetModelInterface)
	    ((CCPropertySheetDescriptor)vd).getModel();
    }

    private String getCertMethod(String certType) {
        // Builds the operation name: "CA" gives "listCACertificates" and "User" gives
        // "listUserCertificates".
        return "list"+certType+"Certificates";
    }

    private String[] getTypes(Object[] args) {
        // Derives the MBean signature from the argument objects. Calls whose arguments include
        // literal nulls pass explicit type arrays instead of using this.
        return com.sun.web.admin.util.Util.buildSignature(args);
    }

    protected void setCertExpiryDetails(HashMap cert, Object model) {

        // These defaults hold for a certificate that is neither expired nor within 30 days of
        // expiry: alarm "ok", no tooltip and a blank image.
        String certExpiredAlarm = "ok";
        String certStatusTitle = "";
        String certStatusImage = Util.getMessage("common.images.space.image");
	boolean certExpiring = false;
        // Expired certificates get the critical alarm, the critical image and the expired tooltip,
        // and is-expiring stays false.
        if (((String)cert.get("is-expired")).equals("true")) {
            certExpiredAlarm = "critical";
            certStatusImage = Util.getMessage("common.images.alarm.critical.small.image");
            certStatusTitle = Util.getMessage("certificates.table.expired-Alarm.toolTip");
        } else {
            int days = Util.getDaysTillDate(
                (Date) cert.get("expiry-date") );
            // For 30 days or fewer the alarm is critical with the warning image, and is-expiring
            // is true. For example, 12 days gives a tooltip that includes 12, while 45 days keeps
            // the defaults.
            if (days <= 30) {
                certExpiredAlarm = "critical";
                certStatusTitle = Util.getMessage(
                    "certificates.table.expiring-Alarm.toolTip"
                         , new Object[] {days});
                // On day 0 the "today" tooltip replaces the countdown tooltip.
                if (days == 0) {
                    certStatusTitle = Util.getMessage(
                        "certificates.table.expiring-Alarm.today.toolTip" );
                }
                certStatusImage = Util.getMessage("common.images.warning.small.image");
		certExpiring = true;
            }
        }

	// Listing rows are HashMaps and the dialog uses a DefaultModel. Any other type receives
	// nothing. is-expiring is written as the String "true" or "false".
	if (model instanceof HashMap) {
	    ((HashMap)model).put("certStatusImage", certStatusImage);
	    ((HashMap)model).put("certStatusTitle", certStatusTitle);
	    ((HashMap)model).put("expiredAlarm", certExpiredAlarm);
	    ((HashMap)model).put("is-expiring", ""+certExpiring);
	} else if (model instanceof DefaultModel) {
	    ((DefaultModel)model).setValue("certStatusImage", certStatusImage);
	    ((DefaultModel)model).setValue("certStatusTitle", certStatusTitle);
	    ((DefaultModel)model).setValue("expiredAlarm", certExpiredAlarm);
	    ((DefaultModel)model).setValue("is-expiring", ""+certExpiring);
	}
    }
}
