// Stand-in of the WIPI platform, not the real one: one entry of a command bar.
package org.kwis.msp.lwc;

import org.kwis.msp.lcdui.Image;

public class Command
{
	private final String label;

	public Command(String label, Image img, Object data)
	{
		this.label = label;
	}

	public String getString()
	{
		return label;
	}
}
