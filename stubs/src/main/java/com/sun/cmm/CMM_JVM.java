/*
 * Stand-in for the common management model's Java types (com.sun.cmm): a Java virtual machine
 * as a managed element, which the product exports through a delegate. Nothing calls its getters,
 * so none is declared; the framework stand-in registers the delegate under this interface.
 */
package com.sun.cmm;

public interface CMM_JVM {
}
