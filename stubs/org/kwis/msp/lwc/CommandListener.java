// Stand-in of the WIPI platform, not the real one.
package org.kwis.msp.lwc;

public interface CommandListener
{
	public void commandAction(Command cmd, int eventType, Object data);
}
