// Stand-in of the WIPI platform, not the real one.
package org.kwis.msp.lwc;

public interface ActionListener
{
	public void action(Component component, Object data);
}
