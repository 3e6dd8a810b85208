// Stand-in of the WIPI platform, not the real one: a window of widgets with a title and a soft
// key command. show() puts it on the display as a card; the launcher drives it through that card.
package org.kwis.msp.lwc;

import java.util.Vector;

import org.kwis.msp.lcdui.Card;
import org.kwis.msp.lcdui.Display;
import org.kwis.msp.lcdui.Graphics;

public class ShellComponent extends ContainerComponent
{
	private String title = "";
	private Component command = null;
	private final Screen screen = new Screen();

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setCommand(Component command, boolean left)
	{
		this.command = command;
	}

	public void show()
	{
		Display.getDefaultDisplay().pushCard(screen);
	}

	private Vector<Component> components()
	{
		Vector<Component> all = new Vector<Component>();
		flatten(all);
		return all;
	}

	/**
	 * Sets the text of the index-th text field or text box, counted from 0.
	 */
	public boolean type(int index, String text)
	{
		for(Component component : components())
			if(component instanceof TextComponent && index-- == 0)
			{
				((TextComponent)component).text = text;
				return true;
			}
		return false;
	}

	/**
	 * Presses the button with that label, in the shell or as its command, or the command bar's
	 * command of that label.
	 */
	public boolean press(String label)
	{
		Vector<Component> all = components();
		if(command != null) all.addElement(command);
		for(Component component : all)
		{
			if(component instanceof ButtonComponent && ((ButtonComponent)component).getString().equals(label))
			{
				((ButtonComponent)component).press();
				return true;
			}
			if(component instanceof CommandBarComponent && ((CommandBarComponent)component).press(label)) return true;
		}
		return false;
	}

	/**
	 * Chooses item index of the shell's combo box.
	 */
	public boolean choose(int index)
	{
		for(Component component : components())
			if(component instanceof ComboComponent) return ((ComboComponent)component).select(index);
		return false;
	}

	/**
	 * The card of a shown shell: it draws the title, the components a line each and the command.
	 */
	public class Screen extends Card
	{
		Screen()
		{
			super(true);
		}

		public ShellComponent getShell()
		{
			return ShellComponent.this;
		}

		public void paint(Graphics g)
		{
			Vector<String> lines = new Vector<String>();
			lines.addElement("== " + title + " ==");
			int field = 0;
			for(Component component : components())
			{
				if(component instanceof TextComponent)
					lines.addElement("field " + field++ + ": " + ((TextComponent)component).getString());
				else if(component.describe() != null) lines.addElement(component.describe());
			}
			if(command != null) lines.addElement("command: " + command.describe());
			for(int i = 0; i < lines.size(); i++) g.drawString(lines.get(i), 0, i * g.getFont().getHeight(), 4);
		}
	}
}
