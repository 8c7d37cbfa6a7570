/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the kinds of relation the product creates.
 */
package com.sun.mfwk.instrum.server;

public enum MfRelationType {
    CMM_APPLICATION_SYSTEM_LOGICAL_COMPONENT,
    CMM_ELEMENT_STATISTICAL_DATA,
    CMM_HOSTED_ACCESS_POINT,
    CMM_HOSTED_SERVICE,
    CMM_J2EE_SERVLET_IN_MODULE,
    CMM_RESOURCE_OF_SYSTEM,
    CMM_SCOPED_SETTING,
    CMM_SERVICE_ACCESS_BY_SAP,
    CMM_SERVICE_COMPONENT,
    CMM_SERVICE_LOGICAL_COMPONENT,
    CMM_SERVICE_PROCESS,
    CMM_SERVICE_RESOURCE,
    CMM_SERVICE_USES_JVM
}
