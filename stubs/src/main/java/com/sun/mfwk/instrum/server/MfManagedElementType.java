/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the kinds of managed element the product creates, each with the interface the
 * created element implements.
 */
package com.sun.mfwk.instrum.server;

import com.sun.mfwk.instrum.me.*;
import com.sun.mfwk.instrum.me.settings.*;

public enum MfManagedElementType {
    CMM_APPLICATION_SYSTEM(CMM_ApplicationSystemInstrum.class),
    CMM_APPLICATION_SYSTEM_SETTING(CMM_ApplicationSystemSettingInstrum.class),
    CMM_CONNECTION_POOL(CMM_ConnectionPoolInstrum.class),
    CMM_CONNECTION_QUEUE(CMM_ConnectionQueueInstrum.class),
    CMM_DNS_CACHE(CMM_DnsCacheInstrum.class),
    CMM_FILE_CACHE(CMM_FileCacheInstrum.class),
    CMM_J2EE_SERVLET(CMM_J2eeServletInstrum.class),
    CMM_J2EE_WEB_MODULE(CMM_J2eeWebModuleInstrum.class),
    CMM_KEEP_ALIVE_SETTING(CMM_KeepAliveSettingInstrum.class),
    CMM_QUEUE_TIMEOUT(CMM_QueueTimeoutInstrum.class),
    CMM_RFC2788_ASSOC_TABLE(CMM_RFC2788AssocTableInstrum.class),
    CMM_SERVICE(CMM_ServiceInstrum.class),
    CMM_SERVICE_ACCESS_URI(CMM_ServiceAccessURIInstrum.class),
    CMM_SWR_BUFFER_SETTING(CMM_SWRBufferSettingInstrum.class),
    CMM_SWR_CACHE(CMM_SWRCacheInstrum.class),
    CMM_SWR_POOL_SETTING(CMM_SWRPoolSettingInstrum.class),
    CMM_SWR_QUEUE(CMM_SWRQueueInstrum.class),
    CMM_UNIX_PROCESS(CMM_UnixProcessInstrum.class),
    CMM_VIRTUAL_SERVER(CMM_VirtualServerInstrum.class),
    CMM_VIRTUAL_SERVER_SETTING(CMM_VirtualServerSettingInstrum.class),
    CMM_WS_SERVLET_CACHE_SETTING(CMM_WSServletCacheSettingInstrum.class);

    /** The interface an element of this type implements. */
    final Class<? extends CIM_ManagedElementInstrum> instrum;

    MfManagedElementType(Class<? extends CIM_ManagedElementInstrum> instrum) {
        this.instrum = instrum;
    }
}
