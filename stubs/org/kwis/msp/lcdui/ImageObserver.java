// Stand-in of the WIPI platform, not the real one.
package org.kwis.msp.lcdui;

public interface ImageObserver
{
	/**
	 * Called by Image.loadImage once the image has loaded.
	 */
	public void notify(Image img, int status);
}
