// Stand-in of the WIPI platform, not the real one: a full-screen layer of the display.
package org.kwis.msp.lcdui;

public class Card
{
	public Card(boolean fullScreen)
	{
	}

	public int getWidth()
	{
		return 240;
	}

	public int getHeight()
	{
		return 320;
	}

	/**
	 * The launcher paints the screen after every input line, so nothing is queued here.
	 */
	public void repaint()
	{
	}

	public void paint(Graphics g)
	{
	}

	public boolean keyNotify(int type, int key)
	{
		return false;
	}
}
