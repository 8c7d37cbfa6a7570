/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the type and name of a managed element to create. The server copies them, so
 * one info object can be filled again for the next element.
 */
package com.sun.mfwk.instrum.server;

public class MfManagedElementInfo {
    private MfManagedElementType type;
    private String name;

    public void setType(MfManagedElementType type) {
        this.type = type;
    }

    public MfManagedElementType getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
