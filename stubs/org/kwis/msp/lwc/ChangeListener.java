// Stand-in of the WIPI platform, not the real one.
package org.kwis.msp.lwc;

public interface ChangeListener
{
	public void changed(Component component, Object data);
}
