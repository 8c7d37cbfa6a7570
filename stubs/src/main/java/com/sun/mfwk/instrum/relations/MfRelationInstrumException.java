/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a failed call on a relation.
 */
package com.sun.mfwk.instrum.relations;

public class MfRelationInstrumException extends Exception {
}
