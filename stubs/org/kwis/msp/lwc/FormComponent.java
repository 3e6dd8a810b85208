// Stand-in of the WIPI platform, not the real one.
package org.kwis.msp.lwc;

public class FormComponent extends ContainerComponent
{
	/**
	 * Packs the rows together; the text screen has no layout.
	 */
	public void setPacked(boolean packed)
	{
	}
}
