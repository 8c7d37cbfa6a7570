/*
 * Contract for a dependency: whether it is satisfied, and which instances it covers.
 */
package org.raltatix.os.smf;

import java.util.List;

import org.raltatix.os.scf.ScfException;

public interface SmfDependency {

    public boolean isSatisfied();
    public List<SmfInstance> instances()
	throws ScfException;
}
