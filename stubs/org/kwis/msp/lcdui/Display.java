// Stand-in of the WIPI platform, not the real one: the handset's screen.
package org.kwis.msp.lcdui;

import java.util.Vector;

/**
 * Keeps every card shown, oldest first; a shown shell is a card too (ShellComponent.Screen).
 */
public class Display
{
	static Display current = new Display();

	final Vector<Card> cards = new Vector<Card>();

	public static Display getDefaultDisplay()
	{
		return current;
	}

	public void pushCard(Card card)
	{
		cards.addElement(card);
	}

	public void removeAllCards()
	{
		cards.removeAllElements();
	}

	/**
	 * The stand-in's keypad sends game-action codes already.
	 */
	public static int getGameAction(int code)
	{
		return code;
	}
}
