// Stand-in of the WIPI platform, not the real one: a fixed font, 6 pixels a Latin character and
// 12 any other, 12 pixels high.
package org.kwis.msp.lcdui;

public class Font
{
	private static final Font DEFAULT = new Font();

	public static Font getDefaultFont()
	{
		return DEFAULT;
	}

	public int getHeight()
	{
		return 12;
	}

	public int stringWidth(String str)
	{
		return charsWidth(str.toCharArray(), 0, str.length());
	}

	public int charsWidth(char[] ch, int offset, int length)
	{
		int width = 0;
		for(int i = offset; i < offset + length; i++) width += ch[i] < 0x80 ? 6 : 12;
		return width;
	}
}
