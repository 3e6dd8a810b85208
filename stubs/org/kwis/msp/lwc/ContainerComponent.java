// Stand-in of the WIPI platform, not the real one.
package org.kwis.msp.lwc;

import java.util.Vector;

public class ContainerComponent extends Component
{
	private final Vector<Component> children = new Vector<Component>();

	public void addComponent(Component component)
	{
		children.addElement(component);
	}

	/**
	 * Lays out the children; the text screen has no layout.
	 */
	public void validate()
	{
	}

	/**
	 * Adds the children, and theirs, in the order they were added.
	 */
	void flatten(Vector<Component> into)
	{
		for(Component child : children)
		{
			into.addElement(child);
			if(child instanceof ContainerComponent) ((ContainerComponent)child).flatten(into);
		}
	}
}
