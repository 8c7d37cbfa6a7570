/*
 * Checks UserGroupFilter.matchIt for each numbered match rule and for null values, through a
 * helper that builds a filter on one field and tests one candidate against it.
 */
package com.sun.web.admin.configlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The match rules the file databases apply to user and group names. */
class UserGroupFilterTest {

    private static boolean match(int rule, String value, String candidate) {
        return new UserGroupFilter("uid", rule, value).matchIt(candidate);
    }

    @Test
    void matchRules() {
        // As the assertions show: rule 1 is a case-insensitive prefix, 2 a case-insensitive
        // suffix, 3 case-insensitive equality, 4 the value not contained, 5 the value contained, 6
        // matches the two similarly spelled pairs but not the third, and 9 matches nothing, even
        // equal strings.
        assertTrue(match(1, "jo", "John"));
        assertFalse(match(1, "hn", "John"));
        assertTrue(match(2, "HN", "john"));
        assertFalse(match(2, "jo", "john"));
        assertTrue(match(3, "john", "JOHN"));
        assertFalse(match(3, "jo", "john"));
        assertTrue(match(4, "x", "john"));
        assertFalse(match(4, "oh", "john"));
        assertTrue(match(5, "oh", "john"));
        assertFalse(match(5, "x", "john"));
        assertTrue(match(6, "Robert", "Rupert"));
        assertTrue(match(6, "Ashcraft", "Ashcroft"));
        assertFalse(match(6, "Robert", "Rubin"));
        assertFalse(match(9, "john", "john"));
    }

    /** A missing value of the field counts as empty; a filter without a value matches all. */
    @Test
    void nullsMatchAsEmpty() {
        assertFalse(match(3, "john", null));
        assertTrue(match(4, "john", null));
        // A null value turns the filter into rule 1 with an empty value, an empty prefix, so it
        // matches every candidate, null included, although rule 3 was asked for.
        UserGroupFilter all = new UserGroupFilter("name", 3, null);
        assertTrue(all.matchIt("staff"));
        assertTrue(all.matchIt(null));
        assertEquals(1, all.getMatchRule());
        assertEquals("", all.getFieldValue());
        assertTrue(new UserGroupFilter().matchIt("anyone"));
    }
}
