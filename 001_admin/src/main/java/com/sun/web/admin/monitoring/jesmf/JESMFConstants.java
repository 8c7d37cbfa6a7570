/*
 * Shared names for the web server's management framework instrumentation: product identity values,
 * the SettingsUpdate levels, logger and operation names, URL prefixes and the names of
 * instrumented services. WS_PRODUCT_COLLECTIONID is read from AdminEnvironment when the class is
 * first loaded, so it reflects the instance root at that moment.
 */
package com.sun.web.admin.monitoring.jesmf;

import com.sun.web.admin.AdminEnvironment;

public class JESMFConstants {

    public static final String WS_PRODUCT_CODE_NAME = "ws";
    public static final String WS_PRODUCT_COLLECTIONID = AdminEnvironment.getInstanceRoot();

    /**
     * The mediator publishes with ALL; NONE makes BaseStatsHandler.updateInstrumObjects skip the
     * subclass update entirely.
     */
    public enum SettingsUpdate { ALL, RESTRICTED, NONE };
    public static final String STATS = "stats";
    public static final String SETTING = "setting";
    public static final String JESMF_LOGGER = "ws_instrumentation";
    public static final String CREATE_INSTRUM_OBJECTS = "createInstrumObjects";
    public static final String POPULATE_INSTRUM_OBJECTS = "populateInstrumObjects";
    public static final String APP_SYS_INSTRUM = "appSysInstrum";
    public static final String APP_SYS_SETTING = "appSysSetting";
    public static final String SVC_INSTRUM = "svcInstrum";
    public static final String PROCESS_SVC_INSTRUM = "processSvcInstrum";
    public static final String WEB_APPLICATION_SVC_INSTRUM = "webAppSvcInstrum";
    public static final String VS_SVC_INSTRUM = "vsSvcInstrum";
    public static final String HTTP = "http://";
    public static final String HTTPS = "https://";
    public static final String ASSOC = "assoc";
    public static final String SERVLET_CACHE_MANAGER = "ServletCacheManager";
    public static final String QUEUE = "Queue";
    public static final String TRUE = "true";

    public static final String HTTP_SERVICE = "iwsInstanceHttpService";
    public static final String VS_HTTP_SERVICE = "VSInstanceHttpService";
    public static final String THREADPOOL_QUEUE = "NativeThreadPoolQueue";
    public static final String WEBAPPLICATION_SERVICE = "WebApplicationService";
    public static final String PROCESS_HTTP_SERVICE = "processHTTPService";
    public static final String WATCH_DOG = "watchdog";
    public static final String WS_INSTANCE = "Instance";
    public static final String HTTP_RESPONSES = "HttpResponses";
}
