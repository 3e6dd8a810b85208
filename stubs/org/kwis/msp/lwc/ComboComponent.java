// Stand-in of the WIPI platform, not the real one: a drop-down list, chosen by the launcher's "choose" line.
package org.kwis.msp.lwc;

import java.util.Vector;

import org.kwis.msp.lcdui.Font;

public class ComboComponent extends Component
{
	private final Vector<String> items = new Vector<String>();
	private int selected = 0;
	private ChangeListener listener = null;
	private Object data = null;

	public void append(String item)
	{
		items.addElement(item);
	}

	public int getSelectedIndex()
	{
		return selected;
	}

	public void setChangeListener(ChangeListener listener, Object data)
	{
		this.listener = listener;
		this.data = data;
	}

	public int getPreferredHeight(int width)
	{
		return Font.getDefaultFont().getHeight();
	}

	boolean select(int index)
	{
		if(index < 0 || index >= items.size()) return false;
		selected = index;
		if(listener != null) listener.changed(this, data);
		return true;
	}

	String describe()
	{
		StringBuilder line = new StringBuilder("combo:");
		for(int i = 0; i < items.size(); i++)
			line.append(i == selected ? " (" + items.get(i) + ")" : " " + items.get(i));
		return line.toString();
	}
}
