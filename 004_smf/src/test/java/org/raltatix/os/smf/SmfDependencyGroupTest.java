/*
 * Checks that SmfDependencyGroup reads grouping, restart_on, type, external and entities from a
 * property group parsed from text, and what it does with an unknown literal and with a property
 * that has no value.
 */
package org.raltatix.os.smf;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.raltatix.os.scf.FMRI;
import org.raltatix.os.scf.Handle;
import org.raltatix.os.scf.PropertyGroup;
import org.raltatix.os.scf.ScfException;

class SmfDependencyGroupTest {

    private static PropertyGroup group(String... lines) throws Exception {
	// The text gives a header naming instance svc:/a:x, a line declaring group dep of type
	// dependency, then one "group/name type values" line per property.
	Handle handle = Handle.load(new StringReader("[svc:/a:x]\ndep dependency\n" +
	    String.join("\n", lines)));

	return handle.scope("localhost").service("a").instance("x").pg("dep");
    }

    @Test
    void decodesItsPropertiesAndSkipsUnknownOnes() throws Exception {
	// dep/colour is not a property the class knows, so the test expects it to be ignored rather
	// than to fail construction.
	SmfDependencyGroup dgrp = new SmfDependencyGroup(group(
	    "dep/grouping astring exclude_all", "dep/restart_on astring refresh",
	    "dep/type astring path", "dep/colour astring red", "dep/external boolean true",
	    "dep/entities fmri svc://localhost/b:y file:///etc/hosts"));

	assertEquals(SmfDependencyGroup.Grouping.EXCLUDE_ALL, dgrp.grouping());
	assertEquals(SmfDependencyGroup.RestartOn.REFRESH, dgrp.restartOn());
	assertEquals(SmfDependencyGroup.Type.PATH, dgrp.type_);
	assertTrue(dgrp.external());
	assertArrayEquals(new String[] {"svc:/b:y", "file://localhost/etc/hosts"},
	    Arrays.stream(dgrp.entities()).map(FMRI::toString).toArray());
	assertEquals("dep", dgrp.toString());
    }

    @Test
    void anUnknownLiteralIsNullAndAnEmptyPropertyFails() throws Exception {
	// An unrecognised grouping literal gives null, while a restart_on property with no value
	// throws during construction, so the constructor reads its properties at once.
	assertNull(new SmfDependencyGroup(group("dep/grouping astring require_some")).grouping());
	assertThrows(ScfException.class,
	    () -> new SmfDependencyGroup(group("dep/restart_on astring")));
    }
}
