/*
 * Stand-in for the common management model's Java types (com.sun.cmm): the time unit of a
 * statistic. The product only names the type (its delegates return null for it), so no value is
 * declared.
 */
package com.sun.cmm.statistics;

public enum TimeUnit {
}
