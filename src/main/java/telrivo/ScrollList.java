/*
 * Draws a vertically scrolling list of ListItem rows with a highlighted selection, a proportional
 * scroll bar and a marquee that rotates the selected title when it is too wide. moveUp and
 * moveDown shift the selection and the first visible row (m_startXItem); each shift of that window
 * goes through scrollUp or scrollDown, which move the scroll-bar thumb one row per m_movingWeight
 * shifts. A thread started by startMarque reads m_selectXItem and m_drawedtime and writes
 * m_marquedStr, which the key handlers also write, and it asks the ScrollListAdaptor to redraw.
 * calcBasicValues must run whenever the items change, because row pitch, visible count and thumb
 * weight come from it. getItemArray separately wraps plain text into rows.
 */
package telrivo;

import java.util.Date;

import org.kwis.msp.lcdui.Font;
import org.kwis.msp.lcdui.Graphics;
import org.kwis.msp.lcdui.Image;

public class ScrollList implements Runnable {

  //스크롤할 item들의 위치와 크기를 지정한다..
  public ListItem[] m_listitems;	//elements of the list
  private int m_topMrg;			//top margin
  private int m_leftMrg;			//left margin
  protected  int m_startXItem;	//화면에 처음 보이는 항목
  public int m_selectXItem;		//현재 선택된 항목
  /**
   * Scroll-bar thumb offset in rows; paintScrollBar multiplies it by m_listHeight.
   */
  int m_SelectorPos=0;			//현재 선택된바의 위치
  int m_VISIBLELISTCOUNT=6;			//출력할 리스트의 개수  
  int m_startPosX=0;			//리스트가 시작되는 지점(x)
  int m_startPosY=0;			//리스트가 시작되는 지점(y)
  /**
   * Thumb length in rows; it stays 1 until paintScrollBar first recomputes it, and calcBasicValues
   * and calcMovWeight read whatever value it holds then.
   */
  int m_selectorHeight=1; //선택자의 높이 
  int m_ContainerWidth =100;  // 리스트의 가로
  int m_ContainerHeight=100;  // 리스트의 세로
  int m_movingWeight=0; //대응하는 넘어가는 화면길이에 대한 스크롤 바의 가중치
  /**
   * Window shifts since the thumb last moved, compared against m_movingWeight by scrollUp and
   * scrollDown.
   */
  int m_TickedCnt =0;
      
  Thread marquer;
  /**
   * Time of the last key move; the marquee rotates only after more than 2000 ms pass without one.
   */
  public long m_drawedtime=0;
  boolean m_ismarquerunning=true;
  boolean m_iskeypressed =false;
  String m_marquedStr=null;
  /**
   * When true, the marquee thread leaves the selected title unrotated.
   */
  private  boolean m_isActive;

  //-----------스크롤 바--------------
  private int m_scrollbarwidth = 4; //스크롤바의 굵기
  /**
   * Row pitch in pixels, set to 17 by calcBasicValues.
   */
  private int m_listHeight = 0;
  //-------------------------------
  ScrollListAdaptor caller;
  public int m_BGcolor = 0x00A7CA94; // 선택된 아이템의 배경색
  private boolean m_isBGEnable=true; //선택모드..

  	public ScrollList(ScrollListAdaptor _caller, int startX, int startY, int containerwidth, int containerheight, ListItem items[]){
	//set size of Screen
	caller = _caller;
	m_startPosX=startX; m_startPosY=startY; m_ContainerWidth =  containerwidth; 
	// The visible count briefly holds the raw height; calcBasicValues replaces it with height/17,
	// but with an empty array it keeps the raw height.
	m_ContainerHeight = containerheight; m_VISIBLELISTCOUNT = containerheight; 
	m_listitems = items;
	if(items.length>0) {
		calcBasicValues();
		m_marquedStr=items[m_selectXItem].title+"  ";
	}	
  }

  public void drawList(Graphics g) {
	int currentX = getLeftMargin();  //출력 위치를 잡습니다.
	int currentY = getTopMargin();
	int strHeight = g.getFont().getHeight();//텍스트 font의높이
	g.setColor(0x00000000);
         // Draws at most m_VISIBLELISTCOUNT rows from m_startXItem, stopping at the end of the
         // array.
         for(int i=m_startXItem; i< m_startXItem+this.m_VISIBLELISTCOUNT;i++) {
         	currentX=getLeftMargin();
                if(i>=m_listitems.length) break;
                else {
               		// The highlight spans the full container width and is 3 pixels taller than the
               		// font, drawn before the row's image and text so they sit on top of it.
               		if ((i == m_selectXItem )&&m_isBGEnable) {
	                       	g.setColor(m_BGcolor);
				drawSelectBar(g, m_BGcolor, m_startPosX, currentY, m_ContainerWidth , strHeight+3);
                        }      
	                g.setColor(0x00000000);			
                        Image img=null;
                        if (m_listitems[i].isActive)
                            img=m_listitems[i].item_img1;
                        else
                            img=m_listitems[i].item_img2;
                        try {
							if (img!=null)
								g.drawImage(img, currentX, currentY,4|0);
                            // Text is shifted by the width of item_img1 plus 2 even when item_img2
                            // was drawn, so rows line up only if both images share a width.
                            if(m_listitems[i].item_img1!=null)
   	                        	currentX +=m_listitems[i].item_img1.getWidth()+2;
                        }catch(Exception ex){}

                        // Only the selected row shows m_marquedStr, the copy the marquee thread
                        // rotates.
                        if(i==m_selectXItem)
                            g.drawString(m_marquedStr,currentX,currentY,4|0);
                        else  g.drawString(m_listitems[i].title,currentX,currentY,4|0);
                        // Rows advance by the fixed 17-pixel pitch, not by the font height
                        // measured above.
                        currentY+=m_listHeight;
                }
         }
//scrollBar 그리기--------------------
	if(m_listitems.length>m_VISIBLELISTCOUNT) {
		paintScrollBar(g);
	}
  }
	//---------------------------------------------------------------
  public void setBGcolor(int R,int G, int B)  {
  	// Packs channels into 0xRRGGBB; setBGcolor(167, 202, 148) yields the default 0x00A7CA94, and a
  	// channel above 255 spills into its neighbour.
  	m_BGcolor = (R<<16)|(G<<8)|B;
  }
//--------------------------------------------------------------
public void ItemChanged(ListItem[] items){
			// Replacing the items resets the selection, the window and the thumb to the top before
			// the derived values are recomputed.
			m_listitems = items;
			m_selectXItem =0;	
			m_startXItem=0;
			m_SelectorPos=0;
			calcBasicValues();
	}
//---------------------------------------------------------------
public int currentIndex(){
		return m_selectXItem;	
}
//--------------------------------------------------------------
private void paintScrollBar(Graphics g){
	m_selectorHeight = getSelectorHeight();

	g.setColor(255, 255, 255);
	// White track 6 pixels wide at the right edge, as tall as all visible rows.
	g.fillRect(m_startPosX+m_ContainerWidth-(m_scrollbarwidth+2), m_startPosY,(m_scrollbarwidth+2), m_VISIBLELISTCOUNT*m_listHeight);
	g.setColor(0x00000000);
	g.drawRect(m_startPosX+m_ContainerWidth-(m_scrollbarwidth+1), m_startPosY,(m_scrollbarwidth-1), m_VISIBLELISTCOUNT*m_listHeight);
	g.setColor(0x00540000);
	// The thumb starts m_SelectorPos rows down and is m_selectorHeight rows long.
	g.fillRect(m_startPosX+m_ContainerWidth-(m_scrollbarwidth+1), m_startPosY+(m_listHeight*m_SelectorPos),(m_scrollbarwidth-1), m_listHeight*m_selectorHeight);
	g.setColor(0x00000000);
}
//--------------------------------------------------------------
private int getSelectorHeight(){
		// Visible count squared over item count, e.g. 5 visible of 20 items gives 25/20 = 1 row;
		// drawList calls this only when items outnumber visible rows, so the result stays below
		// the visible count.
		return m_VISIBLELISTCOUNT*m_VISIBLELISTCOUNT/m_listitems.length;
}
//--------------------------------------------------------------
public int getActiveCnt(){
	// Counts the items whose isActive flag is false.
	int selectedcnt=0;
	for(int i=0; i < m_listitems.length; i++) {
		if (!m_listitems[i].isActive) selectedcnt++;
	}
	return selectedcnt;
}	
//---------------------------------------------------------------	
public void	moveUp(){
		m_drawedtime = (new Date()).getTime();
		if (m_isBGEnable) {
				m_selectXItem--;
				if (m_selectXItem < 0){
					m_selectXItem = 0;  //범위를 벗어나는 곳의 선택은 무시한다...
				}  
				// The selection moved just above the first visible row, e.g. start 3 and selection
				// 3 to 2, so the window shifts up by one and the thumb may move.
				if ( m_startXItem == m_selectXItem+1) { //새로운 페이지를 갱신해야함...
			       		m_startXItem--;
		                	scrollUp();
		                if(m_startXItem <= 0){
	                  	      	m_startXItem = 0;  //범위를 벗어나는 곳의 선택은 무시한다...
				      		scrollTop();
				}		                  
			} 
		} else {
		        // Without selection mode the window scrolls while m_selectXItem stays put.
		        m_startXItem--;
		        scrollUp();
		        if(m_startXItem <= 0){
	                  m_startXItem = 0;  //범위를 벗어나는 곳의 선택은 무시한다...
			  scrollTop();
			}  

		}
		// Resets the marquee text, undoing any rotation, for the possibly new selection.
		m_marquedStr=m_listitems[m_selectXItem].title+"  ";
} 	
//---------------------------------------------------------------		
public void	moveDown(){
		m_drawedtime = (new Date()).getTime();
		if (m_isBGEnable) {
			m_selectXItem++;
			if (m_selectXItem >= m_listitems.length)
			m_selectXItem--;
			// The selection passed the last visible row, e.g. 5 visible, start 0, selection 4 to
			// 5, so start becomes 1.
			if (m_selectXItem >  m_startXItem + m_VISIBLELISTCOUNT - 1) {
				m_startXItem++;
			        scrollDown();
			        // At the bottom the window is pinned so the last item is the last visible row,
			        // and the thumb jumps to its lowest position.
			        if ( m_startXItem >=  m_listitems.length - m_VISIBLELISTCOUNT) {
                 	       		 m_startXItem =  m_listitems.length - m_VISIBLELISTCOUNT;//범위를 벗어나는 곳의 선택은 무시한다...
                               		 scrollBot();
                        	}
			}
		} else {
System.out.println("여기오나");
			m_startXItem++;
		        scrollDown();
		        if ( m_startXItem >=  m_listitems.length - m_VISIBLELISTCOUNT) {
                		// Math.max keeps the start at 0 when there are fewer items than visible
                		// rows.
                		m_startXItem =  Math.max(0, m_listitems.length - m_VISIBLELISTCOUNT);//범위를 벗어나는 곳의 선택은 무시한다...
				scrollBot();
			}	
		}
		m_marquedStr=m_listitems[m_selectXItem].title+"  ";
}	 	
//---------------------------------------------------------------
	public void	moveLeft(){

		m_drawedtime = (new Date()).getTime();
	}	
//---------------------------------------------------------------
	public void	moveRight(){
		m_drawedtime = (new Date()).getTime();
	}	
//---------------------------------------------------------------	
  public ListItem SelectPressed(){
       // Returns the current item; an empty list makes index 0 out of bounds.
       return m_listitems[m_selectXItem];
  }
  //---------------------------------------------------------------
  public void startMarque() {
  	 // Each call starts a new thread; stopMarque only clears the flag, so a running thread ends
  	 // after its current sleep.
  	 marquer = new Thread(this);
	 m_ismarquerunning=true;
	 marquer.start();
  }
  //---------------------------------------------------------------
   public void stopMarque(){
  	 m_ismarquerunning=false;
  }
     //---------------------------------------------------------------
   public void setMarqueActive(boolean setflag){
	 m_isActive=setflag;
  }
  	//---------------------------------------------------------------
   public void setSelectionMode(boolean mode){
	m_isBGEnable = mode;
        // Forces a weight of 1 in either mode until the next scroll recomputes it through
        // calcMovWeight.
        m_movingWeight =1;
  }
//---------------------------------------------------------------
   public boolean getMarqueActive(){
	 return m_isActive;
  }
  //---------------------------------------------------------------
  private void drawSelectBar(Graphics g,  int color, int x , int y , int width, int height) {
  	int oldColor = g.getColor(); 
	g.setColor(color);
	g.fillRect(x, y, width, height);//선택 바를 그림
	g.setColor(oldColor);	
  }
  //---------------------------------------------------------------
  void calcBasicValues() {
	//top margin
	   m_topMrg = 0;
	//left margin
	   m_leftMrg = 0;
	// A fixed 12-pixel text height is used rather than the drawing font's height.
	int strHeight = 12 ;//텍스트 font의높이
	m_listHeight = strHeight + 5;			

	// E.g. a 100-pixel container gives 100/17 = 5 visible rows.
	m_VISIBLELISTCOUNT = m_ContainerHeight/m_listHeight;
          
	int noncoverlength= m_listitems.length-m_VISIBLELISTCOUNT; //화면을 채우지 않는 갯수			
	int availableMovcnt = m_VISIBLELISTCOUNT - m_selectorHeight; //스크롤 바가 움직일수 있는 박스의 갯수
	if(availableMovcnt > 0) {
		// E.g. 20 items, 5 visible and a 1-row thumb give 15/4 = 3; the counter starts at 2, so
		// the first downward shift moves the thumb and every third after that.
		m_movingWeight = noncoverlength/availableMovcnt;
		m_TickedCnt = m_movingWeight-1;
	}else {
		m_movingWeight = 0;
	}
 	
 	if(!m_isBGEnable) 
		 m_movingWeight =1;		
	if(m_listitems.length>0) 
		m_marquedStr=m_listitems[m_selectXItem].title+"  ";	
  }
  
  private int  getTopMargin() {
     return m_startPosY;
  }
  private void setTopMargin(int Mrg) {
      m_startPosY = Mrg;
  }
   private int  getLeftMargin() {
    return m_startPosX;
  }
  private void setLeftMargin(int Mrg) {
      m_startPosX = Mrg;
  }
   private int calcMovWeight() {
   	int weight=1;
        if(m_isBGEnable) {
		int noncoverlength= m_listitems.length-m_VISIBLELISTCOUNT; //화면을 채우지 않는 갯수			
		int availableMovcnt = m_VISIBLELISTCOUNT - m_selectorHeight; //스크롤 바가 움직일수 있는 박스의 갯수
		// Recomputed on every shift, using the thumb length from the last paint.
		weight = noncoverlength/availableMovcnt;
	}else weight=1;	
  	return weight;
  }
  
  private void scrollUp() { //스크롤을 위로올림
  	m_movingWeight= calcMovWeight();
  	// Counting down, the thumb moves up when the counter goes below zero, which then resets it to
  	// the weight.
  	m_TickedCnt--;
      	if(m_TickedCnt <0) {
	 	       m_TickedCnt = m_movingWeight;
			m_SelectorPos--;  //스크롤바 박스의 위치를 1 감소..
		}
	}
   private void scrollDown() {//스크롤바 박스의 위치를 1 증가
        m_movingWeight= calcMovWeight();
	m_TickedCnt++;
	// Counting up, the thumb moves down each time the counter reaches the weight; a weight of 0
	// moves it on every shift.
	if(m_TickedCnt>= m_movingWeight){
		 	m_TickedCnt = 0;	
			m_SelectorPos++;    // 스크롤바 박스의 위치를 1 증가..
	 	}
    }
    private void scrollTop(){ //스크롤바 박스의 위치를 맨위로 

		m_SelectorPos = 0;    // 스크롤바 박스의 위치를 0 으로..
		// Restores the counter to the value calcBasicValues gives it, so downward scrolling
		// restarts as after a reset.
		m_TickedCnt = m_movingWeight-1;   		
    }
    private void scrollBot(){ //스크롤바 박스의 위치를 맨아래로
		// The lowest thumb position, where its bottom meets the end of the track.
		m_SelectorPos =  m_VISIBLELISTCOUNT - m_selectorHeight;
		m_TickedCnt = 0;    	
	}
  public void run() {
      try{  Thread.sleep(2000);
      }catch(Exception e){ }
      while(m_ismarquerunning) {
         try{  Thread.sleep(500);
         }catch(Exception e){ }
	int strwidth = Font.getDefaultFont().stringWidth(m_listitems[m_selectXItem].title);
	// Rotation applies only to titles at least as wide as the container minus 30 pixels, and only
	// while m_isActive is false.
	if (strwidth >= m_ContainerWidth-30 && !m_isActive) {
		m_marquedStr=m_listitems[m_selectXItem].title+"  ";
		// Rotation runs only while more than 2 seconds have passed since m_drawedtime; a key press
		// or stopMarque ends it.
		while(m_ismarquerunning && new Date().getTime() -  m_drawedtime > 2000){
			try{Thread.sleep(500);}catch(Exception e){}
			// Moves the first character to the end, so "Menu  " becomes "enu  M" after one step.
			StringBuffer sb = new StringBuffer(m_marquedStr.substring(1));
			sb.append(m_marquedStr.substring(0,1));
			m_marquedStr = new String(sb);
			caller.drawScrollList();
		} 	
		// After rotation ends, the title is shown unrotated and without the two padding spaces.
		m_marquedStr=m_listitems[m_selectXItem].title;
		caller.drawScrollList();
               
        } 
      }
       
  }
  
  public void setTime() {//현재 시간을 저장한다 marquee를 위해서....
	m_drawedtime = (new java.util.Date()).getTime();  
  }
     
  public void free(){
  	if (m_listitems!=null) {
		m_listitems=null;
	}
	if (marquer!=null) {
		// Refreshing the timestamp and clearing the flag end both the rotation loop and the outer
		// marquee loop.
		m_drawedtime = (new java.util.Date()).getTime();   
		 m_ismarquerunning=false;
		marquer=null;
		
	}  
  }
  //--------------------------------------------------------------
    public final static ListItem[] getItemArray(String text, int width,Image img){

    	// Each row holds at least one character.
    	ListItem[] listitems= new ListItem[text.length()];
	int count =0;
	int length=0;
	String tmpstr=null;
	Font f= Font.getDefaultFont() ;
	char[] c = new char[text.length()];
	text.getChars(0, text.length(), c, 0);
	int offset=0;
	length=c.length;  
        count=0;
	
	while(length>0) {
		for(int i =0; i<c.length-offset;i++) {
			// Measures ever longer prefixes from offset until one exceeds width minus 5 pixels,
			// e.g. width 50 and 10-pixel characters break at 4 characters.
			if((width-5) < f.charsWidth(c, offset, i+1)) {
				// The row ends before the character that makes it too wide. If no prefix is too
				// wide, length keeps the remaining count and the rest fits on one row.
				length = Math.max(1, i);
				break;
			}
		}
		tmpstr = text.substring(offset, offset+length); //문자열쪼개기
		// Only the first row carries the image and uses its text as command; every row is created
		// inactive.
		if (count==0)
			listitems[count]=new ListItem(img,img,tmpstr,tmpstr,false);
		else listitems[count]=new ListItem(null,null,tmpstr,null,false);
		count++;
		offset+=length;
		length=c.length-offset;
	}


	// Trims the array to the rows actually filled; empty text yields an empty array.
	ListItem[] returnitem= new ListItem[count];
	System.arraycopy(listitems,0,returnitem,0,count);
	return returnitem;
   }
 
}
