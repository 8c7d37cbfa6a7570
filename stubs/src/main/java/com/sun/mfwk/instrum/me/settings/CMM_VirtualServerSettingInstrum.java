/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the settings of a virtual server.
 */
package com.sun.mfwk.instrum.me.settings;

import com.sun.mfwk.instrum.me.CIM_ManagedElementInstrum;
import com.sun.mfwk.instrum.me.MfManagedElementInstrumException;

public interface CMM_VirtualServerSettingInstrum extends CIM_ManagedElementInstrum {
    void setMode(String mode) throws MfManagedElementInstrumException;
    void setHosts(String hosts) throws MfManagedElementInstrumException;
    void setInterfaces(String interfaces) throws MfManagedElementInstrumException;
}
