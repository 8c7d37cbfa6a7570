/*
 * Stand-in for the operating system's service configuration repository binding
 * (org.raltatix.os.scf): a value of type fmri.
 */
package org.raltatix.os.scf;

public class FMRIValue extends Value
{
    private final FMRI fmri_;

    FMRIValue(FMRI fmri)
    {
	super(fmri.toString());
	fmri_ = fmri;
    }

    public FMRI toFMRI()
    {
	return fmri_;
    }
}
