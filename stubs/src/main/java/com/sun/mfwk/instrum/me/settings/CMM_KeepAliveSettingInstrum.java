/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the keep-alive settings.
 */
package com.sun.mfwk.instrum.me.settings;

import com.sun.mfwk.instrum.me.CIM_ManagedElementInstrum;
import com.sun.mfwk.instrum.me.MfManagedElementInstrumException;

public interface CMM_KeepAliveSettingInstrum extends CIM_ManagedElementInstrum {
    void setConnectionsUpperBound(long connections) throws MfManagedElementInstrumException;
    void setSecondsTimeout(long seconds) throws MfManagedElementInstrumException;
}
