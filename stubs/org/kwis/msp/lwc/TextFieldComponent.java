// Stand-in of the WIPI platform, not the real one: a one-line text.
package org.kwis.msp.lwc;

public class TextFieldComponent extends TextComponent
{
	public TextFieldComponent(String text, int mode)
	{
		super(text);
	}
}
