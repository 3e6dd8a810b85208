// Stand-in of the WIPI platform, not the real one: the base of the widgets.
package org.kwis.msp.lwc;

public class Component
{
	/**
	 * The line the launcher's screen print shows for this component, or null for none.
	 */
	String describe()
	{
		return null;
	}
}
