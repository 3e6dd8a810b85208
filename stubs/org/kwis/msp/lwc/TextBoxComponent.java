// Stand-in of the WIPI platform, not the real one: a text of several lines.
package org.kwis.msp.lwc;

public class TextBoxComponent extends TextComponent
{
	public TextBoxComponent(String text, int mode)
	{
		super(text);
	}

	public TextBoxComponent(String text, int mode, int rows)
	{
		super(text);
	}
}
