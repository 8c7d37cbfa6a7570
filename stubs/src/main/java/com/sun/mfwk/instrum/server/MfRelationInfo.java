/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the type of a relation to create. The server copies it, so one info object can
 * be filled again for the next relation.
 */
package com.sun.mfwk.instrum.server;

public class MfRelationInfo {
    private MfRelationType type;

    public void setType(MfRelationType type) {
        this.type = type;
    }

    public MfRelationType getType() {
        return type;
    }
}
