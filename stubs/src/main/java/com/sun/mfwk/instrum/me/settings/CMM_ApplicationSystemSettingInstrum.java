/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the settings of an application system.
 */
package com.sun.mfwk.instrum.me.settings;

import com.sun.mfwk.instrum.me.CIM_ManagedElementInstrum;
import com.sun.mfwk.instrum.me.MfManagedElementInstrumException;

public interface CMM_ApplicationSystemSettingInstrum extends CIM_ManagedElementInstrum {
    void setURL(String url) throws MfManagedElementInstrumException;
    void setDirectoryName(String directory) throws MfManagedElementInstrumException;
    void setConfigurationDirectory(String directory) throws MfManagedElementInstrumException;
}
