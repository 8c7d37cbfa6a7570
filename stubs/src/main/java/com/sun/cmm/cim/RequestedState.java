/*
 * Stand-in for the common management model's Java types (com.sun.cmm): the state last requested
 * for an element. The product only names the type (its delegates return null for it), so no value
 * is declared.
 */
package com.sun.cmm.cim;

public enum RequestedState {
}
