/*
 * Stand-in for the common management model's Java types (com.sun.cmm): the operational status
 * of a managed element (only the value the product sets).
 */
package com.sun.cmm.cim;

public enum OperationalStatus {
    OK
}
