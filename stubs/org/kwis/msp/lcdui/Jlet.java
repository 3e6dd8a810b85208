// Stand-in of the WIPI platform, not the real one: the base of every handset app.
package org.kwis.msp.lcdui;

public abstract class Jlet
{
	protected abstract void startApp(String[] args);

	protected abstract void destroyApp(boolean unconditional);
}
