// Stand-in of the WIPI platform, not the real one: the status bar, which the text screen leaves out.
package org.kwis.msp.lwc;

public class AnnunciatorComponent extends Component
{
	public AnnunciatorComponent(boolean visible)
	{
	}

	public void show()
	{
	}
}
