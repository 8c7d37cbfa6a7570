/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the base of a statistics delegate, an object the product writes itself and
 * hands to the framework. It carries the delegate's name and the interface it exports.
 */
package com.sun.mfwk.instrum.delegation;

import com.sun.mfwk.instrum.me.CMM_ObjectInstrum;

public class CMM_ObjectInstrumSupport implements CMM_ObjectInstrum {
    private final Class<?> instrumInterface;
    private final String name;

    public CMM_ObjectInstrumSupport(Class<?> instrumInterface, String name) {
        this.instrumInterface = instrumInterface;
        this.name = name;
    }

    /** The three flags are accepted and not used by this stand-in. */
    public CMM_ObjectInstrumSupport(Class<?> instrumInterface, String name, boolean isRelations,
            boolean isStatistics, boolean isValue) {
        this(instrumInterface, name);
    }

    public String getName() {
        return name;
    }

    /** The statistics or element interface this delegate exports, e.g. CMM_DnsCacheStats. */
    public Class<?> getInstrumInterface() {
        return instrumInterface;
    }
}
