// Stand-in of the WIPI platform, not the real one: records what a card draws, for the launcher's
// screen print. Text on a coloured bar one row high (a selection bar) is marked with "> ".
package org.kwis.msp.lcdui;

import java.util.Vector;

public class Graphics
{
	private int color = 0;
	private final Vector<int[]> bars = new Vector<int[]>();
	private final Vector<Text> texts = new Vector<Text>();

	public void setColor(int rgb)
	{
		color = rgb & 0xFFFFFF;
	}

	public void setColor(int r, int g, int b)
	{
		setColor((r << 16) | (g << 8) | b);
	}

	public int getColor()
	{
		return color;
	}

	public Font getFont()
	{
		return Font.getDefaultFont();
	}

	public void fillRect(int x, int y, int w, int h)
	{
		if(color != 0xFFFFFF && h <= 20) bars.addElement(new int[] { x, y, w, h });
	}

	public void drawRect(int x, int y, int w, int h)
	{
	}

	public void drawString(String str, int x, int y, int anchor)
	{
		boolean marked = false;
		for(int[] bar : bars)
			marked |= x >= bar[0] && x < bar[0] + bar[2] && y >= bar[1] && y < bar[1] + bar[3];
		add(x, y, str, marked);
	}

	public void drawImage(Image img, int x, int y, int anchor)
	{
		add(x, y, "[" + img.name + "]", false);
	}

	private void add(int x, int y, String str, boolean marked)
	{
		int i = 0;
		while(i < texts.size() && (texts.get(i).y < y || texts.get(i).y == y && texts.get(i).x <= x)) i++;
		texts.insertElementAt(new Text(x, y, str, marked), i);
	}

	/**
	 * The text drawn, a line for each height, left to right.
	 */
	Vector<String> lines()
	{
		Vector<String> lines = new Vector<String>();
		for(int i = 0; i < texts.size(); )
		{
			StringBuilder line = new StringBuilder(texts.get(i).text);
			boolean marked = texts.get(i).marked;
			for(i++; i < texts.size() && texts.get(i).y == texts.get(i - 1).y; i++)
			{
				line.append("  ").append(texts.get(i).text);
				marked |= texts.get(i).marked;
			}
			lines.addElement((marked ? "> " : "") + line);
		}
		return lines;
	}

	private static class Text
	{
		final int x, y;
		final String text;
		final boolean marked;

		Text(int x, int y, String text, boolean marked)
		{
			this.x = x;
			this.y = y;
			this.text = text;
			this.marked = marked;
		}
	}
}
