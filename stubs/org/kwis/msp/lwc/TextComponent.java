// Stand-in of the WIPI platform, not the real one: an editable text, typed by the launcher's "type" line.
package org.kwis.msp.lwc;

public class TextComponent extends Component
{
	String text;

	TextComponent(String text)
	{
		this.text = text;
	}

	public String getString()
	{
		return text;
	}
}
