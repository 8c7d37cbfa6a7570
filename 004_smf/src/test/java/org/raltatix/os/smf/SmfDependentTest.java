/*
 * Tests SmfDependent.create on a missing instance, and tests its static cache, which returns the
 * object made first for an FMRI whatever Handle is passed until reset_cache clears it.
 */
package org.raltatix.os.smf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.StringReader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.raltatix.os.scf.FMRI;
import org.raltatix.os.scf.Handle;
import org.raltatix.os.scf.ScfException;
import org.raltatix.os.scf.Service;

class SmfDependentTest {

    /**
     * Each repository holds the single instance svc:/a:x, whose restarter state is the given
     * literal, for example "online" or "maintenance".
     */
    private static Handle repository(String state) throws Exception {
	return Handle.load(new StringReader(
	    "[svc:/a:x]\nrestarter framework\nrestarter/state astring " + state));
    }

    /**
     * The cache is static, so each test empties it first to keep objects from earlier tests out.
     */
    @BeforeEach
    void emptyCache() {
	SmfDependent.reset_cache();
    }

    @Test
    void aMissingInstanceRaisesScfExceptionAndResolvesToNothing() throws Exception {
	Handle handle = repository("online");
	Service service = handle.scope("localhost").service("a");

	assertThrows(ScfException.class, () -> service.instance("y"));
	// The same missing instance that makes Service.instance throw gives null from create, so
	// create does not pass that exception on.
	assertNull(SmfDependent.create(handle, FMRI.parse("svc:/a:y"), true));
    }

    @Test
    void theCacheHoldsTheFirstRepositoryUntilItIsReset() throws Exception {
	FMRI fmri = FMRI.parse("svc:/a:x");
	Handle second = repository("maintenance");
	SmfDependent first = SmfDependent.create(repository("online"), fmri, true);

	// second records maintenance, yet the object built from the online repository comes back
	// unchanged.
	assertSame(first, SmfDependent.create(second, fmri, true));

	SmfDependent.reset_cache();
	SmfInstance fresh = (SmfInstance)SmfDependent.create(second, fmri, true);

	assertNotSame(first, fresh);
	// After the reset the state is read from second, and "maintenance" decodes to MAINT.
	assertEquals(SmfRestarterGroup.State.MAINT, fresh.getState());
    }
}
