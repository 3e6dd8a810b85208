/*
 * Callback through which ScrollList asks its owner to redraw the list.
 */
package telrivo;

public interface ScrollListAdaptor {
	
	public abstract void drawScrollList(); //스크롤리스트만을 다시그린다.

}
