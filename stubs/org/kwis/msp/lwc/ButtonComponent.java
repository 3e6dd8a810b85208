// Stand-in of the WIPI platform, not the real one.
package org.kwis.msp.lwc;

import org.kwis.msp.lcdui.Image;

public class ButtonComponent extends Component
{
	private final String label;
	private ActionListener listener = null;
	private Object data = null;

	/**
	 * The image is dropped here, though the platform's button shows it.
	 */
	public ButtonComponent(String label, Image img)
	{
		this.label = label;
	}

	public void setActionListener(ActionListener listener, Object data)
	{
		this.listener = listener;
		this.data = data;
	}

	public String getString()
	{
		return label;
	}

	void press()
	{
		if(listener != null) listener.action(this, data);
	}

	String describe()
	{
		return "[" + label + "]";
	}
}
