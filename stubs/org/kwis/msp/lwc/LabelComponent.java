// Stand-in of the WIPI platform, not the real one.
package org.kwis.msp.lwc;

import org.kwis.msp.lcdui.Image;

public class LabelComponent extends Component
{
	private final String text;

	public LabelComponent(String text)
	{
		this(text, null);
	}

	public LabelComponent(String text, Image img)
	{
		this.text = text;
	}

	String describe()
	{
		return text;
	}
}
