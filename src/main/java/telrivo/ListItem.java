/*
 * Holds one list row: two images chosen by the active flag when drawn, a title, a command string
 * and that flag; dispose drops all four references.
 */
package telrivo;

import org.kwis.msp.lcdui.Image;

public class ListItem {
	public Image item_img1 = null;
	public Image item_img2 = null;
	public String title =null;
	public String command = null;
	public boolean isActive = true;	

	public ListItem(Image _img1, Image _img2, String _title, String _command, boolean _isActive) {
		item_img1 = _img1;
		item_img2 = _img2;
		title = _title;
		command = _command;
		isActive = _isActive;
	}
	
	public void dispose() {
		item_img1 =null;
		item_img2 =null;
		title=null;
		command=null;
	}
}
