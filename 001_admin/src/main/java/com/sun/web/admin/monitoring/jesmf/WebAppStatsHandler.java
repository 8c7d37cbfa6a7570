/*
 * Builds management instrumentation objects for web modules, their servlet caches and their
 * servlets, starting from JMX ObjectName strings. Each object is registered with a parent: the web
 * application service, the application system or the owning module. Each is also linked to a stats
 * delegate that reads values from the MBean server. createInstrumObjects handles the names given
 * at construction, and addInstrumObjects later handles newly reported names and scans modules for
 * servlets. Web module objects must exist before cache and servlet objects, because those look up
 * their module in webAppsMap by instrum name. updateSettingsInstrumObjects reloads cache
 * thresholds into the settings objects kept in servletCacheSettingsMap.
 */
package com.sun.web.admin.monitoring.jesmf;

import com.sun.mfwk.instrum.me.CIM_ManagedElementInstrum;
import com.sun.mfwk.instrum.me.CMM_ApplicationSystemInstrum;
import com.sun.mfwk.instrum.me.CMM_J2eeServletInstrum;
import com.sun.mfwk.instrum.me.CMM_J2eeWebModuleInstrum;
import com.sun.mfwk.instrum.me.CMM_ObjectInstrum;
import com.sun.mfwk.instrum.me.CMM_SWRCacheInstrum;
import com.sun.mfwk.instrum.me.CMM_ServiceAccessURIInstrum;
import com.sun.mfwk.instrum.me.CMM_ServiceInstrum;
import com.sun.mfwk.instrum.me.MfManagedElementInstrumException;
import com.sun.mfwk.instrum.me.settings.CMM_WSServletCacheSettingInstrum;
import com.sun.mfwk.instrum.server.MfExtendedManagedElementServer;
import com.sun.mfwk.instrum.server.MfManagedElementInfo;
import com.sun.mfwk.instrum.server.MfManagedElementType;
import com.sun.mfwk.instrum.server.MfRelationInfo;
import com.sun.mfwk.instrum.server.MfRelationType;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitorUtil;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.jesmf.delegates.ServletStatsDelegate;
import com.sun.web.admin.monitoring.jesmf.delegates.VirtualServerWebModuleStatsDelegate;
import com.sun.web.admin.monitoring.jesmf.delegates.WSServletCacheStatsDelegate;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.ObjectName;
import javax.management.openmbean.TabularData;

/**
 * A helper class to create instrum objects for
 * the web modules, their servlets and servlet caches
 *
 */

public class WebAppStatsHandler extends BaseStatsHandler {

    /**
     * Parent of the cache managers and of each module's service access point; taken from the
     * constructor's map.
     */
    private CMM_ApplicationSystemInstrum appSysInstrum = null;
    /**
     * Parent service that every web module object is attached to as a component.
     */
    private CMM_ServiceInstrum webAppSvcInstrum = null;
    /**
     * ObjectName strings of known web modules; the caller's set is stored as is, so additions in
     * addInstrumObjects are visible through the caller's reference too.
     */
    private Set webAppObjectNames = null;
    private Set webAppCacheObjectNames = null;
    /**
     * Created module objects keyed by instrum name; cache and servlet creation read this map to
     * find their parent module.
     */
    private HashMap <String, CMM_J2eeWebModuleInstrum> webAppsMap =
            new HashMap<String, CMM_J2eeWebModuleInstrum> ();
    private HashMap <String, CMM_SWRCacheInstrum> swrCachesMap =
            new HashMap<String, CMM_SWRCacheInstrum> ();
    private HashMap <String, CMM_WSServletCacheSettingInstrum> servletCacheSettingsMap =
            new HashMap<String, CMM_WSServletCacheSettingInstrum> ();
    /**
     * Created servlets keyed by the name built from module URI and servlet URI; addServlets checks
     * it so a servlet is created only once.
     */
    private HashMap <String, CMM_J2eeServletInstrum> servletMap =
            new HashMap<String, CMM_J2eeServletInstrum> ();


    public WebAppStatsHandler (String xmodelVersion, Set webAppObjNames,
            Set webAppCacheObjNames, HashMap appSysMap,
            MfExtendedManagedElementServer server,
            MfManagedElementInfo elementInfo,
            MfRelationInfo relInfo) throws AdminException {

        super (xmodelVersion, server, elementInfo, relInfo);
        this.webAppObjectNames = webAppObjNames;
        this.webAppCacheObjectNames = webAppCacheObjNames;
        // appSysMap must hold entries under "appSysInstrum" and "webAppSvcInstrum"; a missing
        // entry leaves the matching field null.
        this.appSysInstrum = (CMM_ApplicationSystemInstrum)
            appSysMap.get("appSysInstrum");
        this.webAppSvcInstrum = (CMM_ServiceInstrum)
            appSysMap.get("webAppSvcInstrum");
   }
    
    /**
     * Modules are processed before caches because each cache looks up its module object in
     * webAppsMap.
     */
    @Override
    public void createInstrumObjects() throws AdminException {

        try {
            Iterator i = webAppObjectNames.iterator();
            while (i.hasNext()) {
                ObjectName on = new ObjectName((String)i.next());
                String objectType = on.getKeyProperty(MonitoringConstants.TYPE);
                String name = on.getKeyProperty(MonitoringConstants.SUB_TYPE);
                String instance = on.getKeyProperty("uri");
                // Names with no SUB_TYPE key property are skipped without error.
                if (name != null)  {
                    createMEInstrumObjectsForWebModule(objectType, name,
                        instance);
                }
            }

            i = webAppCacheObjectNames.iterator();
            while (i.hasNext()) {
                ObjectName on = new ObjectName((String)i.next());
                String objectType = on.getKeyProperty(MonitoringConstants.TYPE);
                String name = on.getKeyProperty(MonitoringConstants.SUB_TYPE);
                String instance = on.getKeyProperty("uri");
                if (name != null)  {
                    createMEInstrumObjectsForWebModuleCache(objectType, name,
                        instance);
                }
            }

        } catch (AdminException ae) {
            // Rethrown unchanged so its own code is kept; only other exceptions, such as a
            // malformed ObjectName or a failed cast, are wrapped with code 44.
            throw ae;
        } catch (Exception e) {
            throw new AdminException(44, e);
        }
    }

    private void createMEInstrumObjectsForWebModule(String objectType,
        String name, String instance) throws AdminException {

        // The same three parts rebuild this key in later lookups, so the cache and servlet code
        // must use identical parts to find this module.
        String webModuleName = buildInstrumName(objectType, name, instance);

        // Create instrum objects
        CMM_J2eeWebModuleInstrum webApp =
             (CMM_J2eeWebModuleInstrum) createInstrumObject(
                 MfManagedElementType.CMM_J2EE_WEB_MODULE,
                 webModuleName,
                 MfRelationType.CMM_SERVICE_COMPONENT,
                 webAppSvcInstrum);

        // Stored before the relations below, which fetch the module back from this map by the same
        // key.
        webAppsMap.put(webModuleName, webApp);
        setOperationalStatus(webApp);

         String statsObjName = buildInstrumName(objectType, name,
             instance, "stats");

        // The second argument strips the VIRTUAL_SERVER prefix plus one separator character from
        // the type. For example, with a 14-character prefix and an 18-character type,
        // substring(15) keeps the last 3 characters as the virtual server id.
        VirtualServerWebModuleStatsDelegate vwd =
            new VirtualServerWebModuleStatsDelegate(
             statsObjName,
             new String[] {configName, 
                objectType.substring(MonitoringConstants.VIRTUAL_SERVER.
                    length() + 1),
                instance}, mbs);

        createRelationToNewManagedElement(
            (CMM_ObjectInstrum)
                webAppsMap.get(buildInstrumName(objectType, name, instance)),
            MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
            vwd);


       CMM_ServiceAccessURIInstrum sapInstrum = null;
       // The access point's name is the module name with "SAP" appended, and it is hosted by the
       // application system rather than the module.
       sapInstrum = (CMM_ServiceAccessURIInstrum) createInstrumObject(
           MfManagedElementType.CMM_SERVICE_ACCESS_URI,
           buildInstrumName(objectType, name, instance) + "SAP", MfRelationType.CMM_HOSTED_ACCESS_POINT,
           appSysInstrum);

        setOperationalStatus(sapInstrum);
        createRelation((CIM_ManagedElementInstrum)
                webAppsMap.get(buildInstrumName(objectType, name, instance)),
            MfRelationType.CMM_SERVICE_ACCESS_BY_SAP,
            sapInstrum);
        try {
            // The access point is labelled with the module's uri key property.
            sapInstrum.setLabeledURI(instance);
        } catch (MfManagedElementInstrumException mfe) {
            throw new AdminException(mfe);
        }

    }

    /**
     * The cache manager name depends only on the URI, so there is one cache object per module URI
     * whatever the cache's subtype. The module lookup uses WEB_MODULE as the subtype, so it finds
     * the module created from a name with the same type and uri and subtype WEB_MODULE.
     */
    private void createMEInstrumObjectsForWebModuleCache(String objectType,
        String name, String instance) throws AdminException {

        String swrCacheMgrName = buildInstrumName(
            "ServletCacheManager", instance);
        String webModuleName = buildInstrumName(objectType,
            MonitoringConstants.WEB_MODULE, instance);

        // Create instrum objects
        CMM_SWRCacheInstrum cache = (CMM_SWRCacheInstrum) createInstrumObject(
            MfManagedElementType.CMM_SWR_CACHE,
            swrCacheMgrName,
            MfRelationType.CMM_RESOURCE_OF_SYSTEM,
            appSysInstrum);

        swrCachesMap.put(swrCacheMgrName, cache);
        setOperationalStatus(cache);

        // Relation with the web module
        createRelation((CIM_ManagedElementInstrum)
            webAppsMap.get(webModuleName),
            MfRelationType.CMM_SERVICE_RESOURCE,
            cache);

        // The stats, setting and manager names all share the "ServletCacheManager" plus URI parts,
        // keeping them distinct per module.
        String statsObjName = buildInstrumName(
             "ServletCacheManager", instance,
             "stats");

        WSServletCacheStatsDelegate wsCacheDelegate =
            new WSServletCacheStatsDelegate(statsObjName,
                new String[] {configName,
                objectType.substring(MonitoringConstants.VIRTUAL_SERVER.
                    length() + 1),
                    instance}, mbs);
        createRelationToNewManagedElement(
            cache,
            MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
            wsCacheDelegate);

       String settingInst = buildInstrumName("ServletCacheManager",
                instance, "setting");
       // The setting is scoped to the cache and stored under settingInst, which
       // updateWebAppCacheSettings rebuilds from the same parts to find it.
       CMM_WSServletCacheSettingInstrum setting =
                 (CMM_WSServletCacheSettingInstrum) createInstrumObject(
                     MfManagedElementType.CMM_WS_SERVLET_CACHE_SETTING,
                     settingInst,
                     MfRelationType.CMM_SCOPED_SETTING,
                     cache);

       servletCacheSettingsMap.put(settingInst, setting);
    }

    /**
     * Reloads the cache settings for every known cache name. It relies on createInstrumObjects
     * having already created the settings objects.
     */
    @Override
    public void updateSettingsInstrumObjects(JESMFConstants.SettingsUpdate updateType)
        throws AdminException {

        String name = null;
        String objectType = null;
        String instance = null;
        try {

            ObjectName on = null;

            Iterator i = webAppCacheObjectNames.iterator();

            while (i.hasNext()) {
                on = new ObjectName((String)i.next());
                objectType = on.getKeyProperty(MonitoringConstants.TYPE);
                name = on.getKeyProperty(MonitoringConstants.SUB_TYPE);
                instance = on.getKeyProperty("uri");

                updateWebAppCacheSettings(on, instance);
            }

        } catch (Exception e) {
            throw new AdminException(44, e);
        }
    }

   /**
    * Calls the MBean's GET_ATTRIBUTES_IN_MAP operation with no arguments and copies its
    * "threshold" entry, cast to Integer, into the stored setting. A missing setting or a wrong
    * attribute type raises an exception that is wrapped as code 44.
    */
   private void updateWebAppCacheSettings(ObjectName on, String instance)
       throws AdminException {

       String statsObjName = buildInstrumName(
           "ServletCacheManager", instance,
           "stats");
       try {

           String settingInst = buildInstrumName("ServletCacheManager",
               instance, "setting");

            HashMap mbeanAttrs = (HashMap)
                mbs.invoke(on, MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
                new Object[]{}, new String[]{});

            servletCacheSettingsMap.get(settingInst).setThreshold(
                    (Integer) mbeanAttrs.get("threshold"));


       } catch (Exception e) {
           throw new AdminException(44, e);
       }
   }


    /**
     * Each row of the converted table is a map whose "uri" entry names a servlet. A servlet is
     * created only when its instance plus uri key is absent from servletMap, so rescanning the
     * same module adds nothing twice.
     */
    private void addServlets(TabularData tabularData, String objectType,
        String name, String instance) throws AdminException {

        Map statsHash = null;
        String uri = null;
        statsHash = MonitorUtil.createMapFromTabularData(tabularData, "");
        Collection c = statsHash.values();
        Iterator j = c.iterator();
        while(j.hasNext()) {
            HashMap m = (HashMap) j.next();
            for (int count = 0; count < m.size(); count++) {
                uri = (String) m.get("uri");
                if (!servletMap.containsKey(buildInstrumName(instance,uri))) {
                    createServletInstrumObjects(uri, objectType, name,
                        instance);
                }
            }
        }
    }

    /**
     * The servlet key built here from module URI and servlet name matches the key that addServlets
     * checks before calling.
     */
    private void createServletInstrumObjects(String servletName, String objectType,
        String name, String instance) throws AdminException {

        try {
            String webModuleName = buildInstrumName(objectType, name, instance);
            String servletInst = buildInstrumName(instance, servletName);
            // The parent module is taken from webAppsMap, so the module object must have been
            // created earlier under the same type, subtype and uri.
            CMM_J2eeServletInstrum servletObject =
                (CMM_J2eeServletInstrum) createInstrumObject(
                    MfManagedElementType.CMM_J2EE_SERVLET,
                    servletInst,
                    MfRelationType.CMM_J2EE_SERVLET_IN_MODULE,
                    (CIM_ManagedElementInstrum)
                        webAppsMap.get(webModuleName));

            servletMap.put(servletInst, servletObject);

            setOperationalStatus(servletObject);

            String statsObjName =
                buildInstrumName(instance, servletName, "stats");
            // The servlet delegate is told its category is WEB_MODULE and gets the same config,
            // virtual server id and URI triple as the module delegate.
            ServletStatsDelegate servletDelegate =
                new ServletStatsDelegate(statsObjName,
                    MonitoringConstants.WEB_MODULE,
                    new String[] {configName,
                        objectType.substring(MonitoringConstants.
                        VIRTUAL_SERVER.
                        length() + 1),
                    instance}, mbs);

            createRelationToNewManagedElement(servletObject,
                    MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
                    servletDelegate);

        } catch (Exception e) {
            throw new AdminException(44, e);
        }
    }


    /**
     * changedInstances maps WEB_MODULE and WEB_MODULE_CACHE to sets of ObjectName strings. The
     * code runs in three steps: new modules are created, then new caches, then every known module
     * is scanned for servlets.
     */
    @Override
    public void addInstrumObjects(Map changedInstances)
        throws AdminException {
        ObjectName on = null;
        String name = null;
        String objectType = null;
        String instance = null;

        Set webModules =
            (Set) changedInstances.get(MonitoringConstants.WEB_MODULE);
        Set webModuleCaches =
            (Set) changedInstances.get(MonitoringConstants.WEB_MODULE_CACHE);

        try {
            // removeAll changes the caller's set in place, leaving only names not yet known, so
            // modules already created are not created again.
            webModules.removeAll(webAppObjectNames);
            Iterator i = webModules.iterator();
            while (i.hasNext()) {
                on = new ObjectName((String) i.next());
                objectType = on.getKeyProperty(MonitoringConstants.TYPE);
                name = on.getKeyProperty(MonitoringConstants.SUB_TYPE);
                instance = on.getKeyProperty("uri");
                String webModuleName = null;
                if (name != null)  {
                    webModuleName = buildInstrumName(objectType, name,
                        instance);
                    createMEInstrumObjectsForWebModule(objectType, name,
                         instance);
                    // Recording the name makes the next call's removeAll drop it.
                    webAppObjectNames.add(on.toString());
                }
            }
            webModuleCaches.removeAll(webAppCacheObjectNames);
            i = webModuleCaches.iterator();
            while (i.hasNext()) {
                on = new ObjectName((String) i.next());
                objectType = on.getKeyProperty(MonitoringConstants.TYPE);
                name = on.getKeyProperty(MonitoringConstants.SUB_TYPE);
                instance = on.getKeyProperty("uri");
                String swrCacheMgrName = null;
                if (name != null)  {
                    swrCacheMgrName = buildInstrumName(
                        "ServletCacheManager", instance);
                    createMEInstrumObjectsForWebModuleCache(objectType, name,
                         instance);
                    webAppCacheObjectNames.add(on.toString());
                     // A new cache's threshold is loaded at once, since
                     // createMEInstrumObjectsForWebModuleCache leaves the setting without its
                     // threshold.
                     updateWebAppCacheSettings(on, instance);
                }
            }

            // Covers both older and newly added modules, so servlets deployed later into an
            // existing module are picked up.
            i = webAppObjectNames.iterator();
            while (i.hasNext()) {
                on = new ObjectName((String) i.next());
                objectType = on.getKeyProperty(MonitoringConstants.TYPE);
                name = on.getKeyProperty(MonitoringConstants.SUB_TYPE);
                instance = on.getKeyProperty("uri");
                // Only names whose subtype equals WEB_MODULE are queried, and their "servletStats"
                // attribute is read as TabularData.
                if ((objectType != null) && (name != null) &&
                    (name.equals(MonitoringConstants.WEB_MODULE))) {
                    HashMap mbeanAttrs = (HashMap) mbs.invoke(on,
                             MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
                             new Object[]{}, new String[]{});

                    TabularData tabularData = (TabularData) mbeanAttrs.
                        get("servletStats");
                    // Servlets already in servletMap are skipped, so repeating this scan on each
                    // call only adds new ones.
                    addServlets(tabularData, objectType, name, instance);
                }
            }

        } catch (AdminException ae) {
            throw ae;
        } catch (Exception e) {
            throw new AdminException(44, e);
        }
  }
}
