/*
 * Runs a file explorer over the device file system. startApp loads the icons and pushes a MyCard
 * that lists CURRENTDIR. When the directory icon finishes loading, notify builds the shell whose
 * command bar drives commandAction. Every command reads or changes the shared card's m_currentmode
 * and ScrollList, and most commands act only in MODE_DIR, otherwise replacing the list with a
 * notice. Make-directory, new-file and rename open a form built by loadMkdir; its button calls
 * action, which runs the file operation and then rebuilds the shell and card.
 */
package telrivo;

import java.io.DataInputStream;
import java.util.Vector;

import org.kwis.msp.io.File;
import org.kwis.msp.io.FileSystem;
import org.kwis.msp.lcdui.Card;
import org.kwis.msp.lcdui.Display;
import org.kwis.msp.lcdui.Graphics;
import org.kwis.msp.lcdui.Image;
import org.kwis.msp.lcdui.ImageObserver;
import org.kwis.msp.lcdui.Jlet;
import org.kwis.msp.lwc.ActionListener;
import org.kwis.msp.lwc.AnnunciatorComponent;
import org.kwis.msp.lwc.ButtonComponent;
import org.kwis.msp.lwc.Command;
import org.kwis.msp.lwc.CommandBarComponent;
import org.kwis.msp.lwc.CommandListener;
import org.kwis.msp.lwc.Component;
import org.kwis.msp.lwc.FormComponent;
import org.kwis.msp.lwc.LabelComponent;
import org.kwis.msp.lwc.ShellComponent;
import org.kwis.msp.lwc.TextBoxComponent;
import org.kwis.msp.lwc.TextFieldComponent;

public class ExplorerTest extends Jlet implements CommandListener , ImageObserver, ActionListener
{	
	/**
	 * Passed as the area argument to FileSystem.isDirectory when the card builds its list; the
	 * other file calls here use the overloads without an area.
	 */
	private int ACCESSAREA=1;
	
	/**
	 * Paths are built as CURRENTDIR + "/" + name. Delete resets this to "/", and "upper" goes back
	 * to the folder above.
	 */
	public String CURRENTDIR="/";
	
	MyCard lists=null;
	
	/**
	 * Command-bar icons set by loadImages, which runs before load() puts them into the commands.
	 */
	private Image img_mkdir=null;
	private Image img_newfile=null;

	private Image img_del=null;
	private Image img_rename=null;
	private Image img_upper=null;
	private Image img_select=null;
	private Image img_info=null;
	private Image img_change=null;
	
	/**
	 * Per-entry icons that MyCard.getListItems picks by whether an entry is a directory; img_dir
	 * is loaded with this as its observer.
	 */
	private Image img_file=null;
	private Image img_dir=null;
	
	/**
	 * Each load() replaces these with new Command objects, and commandAction compares incoming
	 * commands to them with equals, so they match the bar built by the latest load().
	 */
	private Command cmd_mkdir=null;
	private Command cmd_newfile=null;
	private Command cmd_del=null;
	private Command cmd_rename=null;
	private Command cmd_upper=null;
	private Command cmd_select=null;
	private Command cmd_info=null;
	private Command cmd_list=null;
	
	ShellComponent sh = null;
	CommandBarComponent cmdBar = null;
	
	public ExplorerTest() {
        
    }
    
	
	protected void destroyApp(boolean unconditional)
	{
		
	}
	/**
	 * loadImages runs before draw because the card's constructor lists the directory using
	 * img_file and img_dir; the shell itself is built later, in notify.
	 */
	protected void startApp(String[] args)
    {    	
    	AnnunciatorComponent m_anc = new AnnunciatorComponent(false);    
        m_anc.show();
        
        loadImages();
        draw();
	}
	/**
	 * Replaces card with a new MyCard, whose constructor lists the current CURRENTDIR, so
	 * commandAction and action work on this card from then on.
	 */
	private void draw()
	{
		 Display dis=Display.getDefaultDisplay();
		 card=new MyCard(this);
		 dis.pushCard(card);
	}
	
	/**
	 * An exception from any image ends the try block, leaving that image and every one after it
	 * null.
	 */
	private void loadImages()
	{
		 try
		 {
			 img_mkdir=Image.createImage("mkdir.png");
			 img_newfile=Image.createImage("newfile.png");
			 
			 img_del=Image.createImage("delfile.png");
			 img_rename=Image.createImage("rename.png");
			 
			 img_upper=Image.createImage("upper.png");
			 img_select=Image.createImage("select.png");
			 img_info=Image.createImage("info.png");
			 img_change=Image.createImage("chgarea.png");
			 
			 img_file=Image.createImage("file.png");
			 img_dir=Image.loadImage("dir.png",this); //로딩이 끝나면 notify()에서 화면을 구성한다
			 
		 }catch(Exception ex){}		
	}
	/**
	 * Builds a new shell with an eight-command bar whose events go to commandAction; it is called
	 * from notify at startup and from action after each form button.
	 */
	private void load(){
		sh = new ShellComponent();
		sh.setTitle("MOBILE-EXPLORER");
		
		cmdBar = new CommandBarComponent();
		
	  	 cmdBar.addCommand(cmd_mkdir=new Command("폴더만들기",img_mkdir,null));
	  	 cmdBar.addCommand(cmd_newfile=new Command("파일만들기",img_newfile,null));
 	  	 cmdBar.addCommand(cmd_del=new Command("지우기",img_del,null));
 	  	 cmdBar.addCommand(cmd_rename=new Command("이름바꾸기",img_rename,null));
 	  	 cmdBar.addCommand(cmd_select=new Command("선 택",img_select,null));
 	  	 cmdBar.addCommand(cmd_upper=new Command("상 위",img_upper,null));
 	  	 cmdBar.addCommand(cmd_info=new Command("정보보기",img_info,null));
 	  	 cmdBar.addCommand(cmd_list=new Command("리스트보기",img_change,null));
 	  	 
 	  	 cmdBar.setCommandListener(this,null);
     
        sh.setCommand(cmdBar, false);
		sh.show();
	}
	ButtonComponent btn=null;
	MyCard card=null;
	/**
	 * Set by loadMkdir and read by action; when the make-directory form is built, textbox keeps
	 * its earlier value, which the directory branch of action does not read.
	 */
	TextFieldComponent textfield=null;
	TextBoxComponent textbox=null;
	/**
	 * Replaces sh with a form shell for which 1 (directory name), 2 (file name and content) or 3
	 * (old and new name); commandAction passes only these three values.
	 */
	private void loadMkdir(int which){
		sh = new ShellComponent();
		sh.setTitle("MOBILE-EXPLORER");
		FormComponent frm = new FormComponent();
		
		
 	    /* which 에 따라 입력 화면을 정한다 
 	     * which=1 폴더만들기
 	     * which=2 파일만들기
 	     * which=3 이름바꾸기 */
		if( which==1){
			frm.addComponent(new LabelComponent("디렉토리이름"));
			textfield = new TextFieldComponent("", 0);	
		}
		else if(which==2){
			frm.addComponent(new LabelComponent("파일이름"));
			textfield = new TextFieldComponent("", 0);	
		}
		else if(which==3){
			frm.addComponent(new LabelComponent("바꿀 파일 이름"));
			// The field starts with the selected item's title, which action() passes to
			// FileSystem.rename, under CURRENTDIR, as the old name.
			textfield = new TextFieldComponent
			(card.scroll.SelectPressed().title, 0);
		}
		frm.addComponent(textfield);
		
		if(which==2){
			frm.addComponent(new LabelComponent("파일내용"));
			textbox = new TextBoxComponent("", 0, 50);
			frm.addComponent(textbox);
		}
		else if(which==3){
			frm.addComponent(new LabelComponent("바뀌어질 파일이름"));
			textbox = new TextBoxComponent("", 0);
			frm.addComponent(textbox);
		}
		sh.addComponent(frm);
			
		// The button labels are what action tests to choose the operation: only the directory
		// label contains 디렉토리, only the make-file label contains 파일, and the rename label is
		// 이름바꾸기.
		if( which==1  ){//폴더만들기
			btn = new ButtonComponent("디렉토리만들기", null);
		}
		else if( which==2 ){ //파일만들기
			btn = new ButtonComponent("파일만들기", null);
		}
		else if( which==3 ){//이름 바꾸기
			btn = new ButtonComponent("이름바꾸기", null);
		}	
		btn.setActionListener(this, null);
		sh.setCommand(btn, false);
		 
		sh.show();		
	}
	

	
	/**
	 * Picks the operation by a substring of the pressed button's label, testing 디렉토리 first, then
	 * 파일, then 이름바꾸기. For example, 파일만들기 fails the first test and matches the second. File-system
	 * errors are swallowed.
	 */
	public void action(Component cmp, Object data) 
	{

		// The only component that registers this listener is btn from loadMkdir, so the cast holds
		// for these forms.
		ButtonComponent button = (ButtonComponent)cmp;
		
		/* 폴더만들기 */
 	    if( button.getString().indexOf("디렉토리") != -1){
 	    	String dirname =textfield.getString();
 	    	try{
 	    		// With CURRENTDIR "/" and the name "docs", the path becomes "//docs".
 	    		dirname = CURRENTDIR +"/" + dirname;
 	    		FileSystem.mkdir(dirname);
 	    	}catch(Exception ex) {}
 	    }
 	    else if(  button.getString().indexOf("파일") != -1 )
 	    {
 	    	/* 파일이름 저장 */
 	    	String filename =textfield.getString();
 	    	try{
 	    		filename = CURRENTDIR +"/" + filename;
 	    		// The text box content is written as bytes in the platform default encoding.
 	    		File fg = new File(filename, 2);
 	    		/* 파일 내용 저장 */
 	    		fg.write(textbox.getString().getBytes() );	    		
 	    		fg.close();
 	    	}catch(Exception ex) {}
 	    	
 	    }
 	    else if( button.getString().indexOf("이름바꾸기") != -1)
 	    {   /* 파일이름 rename*/
 	    	try{
 	    	// Both names are taken as typed, in CURRENTDIR.
 	    	FileSystem.rename(CURRENTDIR +"/" + textfield.getString(), CURRENTDIR +"/" + textbox.getString());
 	    	}catch(Exception ex){}
 	    }
   
 	    // After any button, whether or not the operation failed, the shown shells and cards give
 	    // way to a new shell and card, and the list returns to MODE_DIR.
 	    Display.getDefaultDisplay().removeAllCards();
 	    load(); //삽입후 다시 로딩된다 
		draw();
		// draw's new card already listed the directory in its constructor; this reloads it through
		// the scroll list before forcing MODE_DIR.
		card.scroll.ItemChanged(card.getListItems());
		card.m_currentmode=card.MODE_DIR;
		card.repaint();
	}
	
	/**
	 * Called by the image loader for dir.png, the only image loaded with an observer; it builds
	 * the main shell whatever status says, so the command bar appears only after this callback.
	 */
	public void notify(Image img, int status) 
	{
		load();
	}
	
	/**
	 * Branches act only on eventType 2. The guarded branches refuse to work outside MODE_DIR: they
	 * show a notice wrapped to the card width minus 10 and turn selection off, so the user must
	 * choose the list command first.
	 */
	public void commandAction(Command cmd, int eventType, Object target) {
		
		System.out.println("aaa"+ cmd.getString()+"type = "+eventType);	
		
		if(cmd.equals(cmd_mkdir)==true && eventType==2) 
		{
			if( card.m_currentmode !=card.MODE_DIR ){
				card.scroll.ItemChanged(ScrollList.getItemArray("리스트보기 상태에서 수행 가능합니다. 리스트 보기로 이동하십시요 ",card.getWidth()-10,null));
				card.scroll.setSelectionMode(false);								
			}
			else{
				loadMkdir(1);
				// While the form shell is up, MODE_MKDIR makes the card's paint skip the list;
				// action later restores MODE_DIR.
				card.m_currentmode=card.MODE_MKDIR;				
				card.repaint();
			}			
			return;
		}
		if(cmd.equals(cmd_newfile)==true && eventType==2)
		{			
			if( card.m_currentmode !=card.MODE_DIR ){
				card.scroll.ItemChanged(ScrollList.getItemArray("리스트보기 상태에서 수행 가능합니다. 리스트 보기로 이동하십시요 ",card.getWidth()-10,null));
				card.scroll.setSelectionMode(false);				
			}
			else{		
				loadMkdir(2);
				card.m_currentmode=card.MODE_NEWFILE;
				card.repaint();
			}		

		}
		if(cmd.equals(cmd_del)==true && eventType==2)
		{
			if( card.m_currentmode !=card.MODE_DIR ){
				card.scroll.ItemChanged(ScrollList.getItemArray("리스트보기 상태에서 수행 가능합니다. 리스트 보기로 이동하십시요 ",card.getWidth()-10,null));
				card.scroll.setSelectionMode(false);						
			}
			else{			
				// The selected entry is removed with rmdir if it is a directory and with remove
				// otherwise.
				String filename = CURRENTDIR+"/"+card.scroll.SelectPressed().title;
				try{		
					if( FileSystem.isDirectory( filename ))
						FileSystem.rmdir(filename);
					else
						FileSystem.remove(filename);
				}
				catch(Exception ex)
				{
					// On failure, the return leaves the mode and CURRENTDIR as they were and shows
					// only the error notice.
					card.scroll.ItemChanged(ScrollList.getItemArray("오류가 발생하였습니다.",card.getWidth()-10,null));
					card.scroll.setSelectionMode(false);						
					card.repaint();
					return;
				}
				// On success the mode becomes MODE_DELFILE, which still draws the list, and the
				// view jumps back to the root whatever folder was open.
				card.m_currentmode=card.MODE_DELFILE;	
				CURRENTDIR="/";
				card.scroll.ItemChanged(card.getListItems());
				card.repaint();			
			}
			return;
		}
		if(cmd.equals(cmd_rename)==true && eventType==2)
		{
			if( card.m_currentmode !=card.MODE_DIR ){
				card.scroll.ItemChanged(ScrollList.getItemArray("리스트보기 상태에서 수행 가능합니다. 리스트 보기로 이동하십시요 ",card.getWidth()-10,null));
				card.scroll.setSelectionMode(false);						
			}
			else{			
				loadMkdir(3);
				// Rename reuses MODE_NEWFILE, which, like MODE_MKDIR, draws nothing under the
				// form.
				card.m_currentmode=card.MODE_NEWFILE;			
				card.repaint();
			}		
			return;
		}
		if(cmd.equals(cmd_list)==true && eventType==2)
		{
			// This command works from any mode: it restores MODE_DIR, reloads CURRENTDIR and turns
			// selection back on after a notice turned it off.
			card.m_currentmode=card.MODE_DIR;
			card.scroll.ItemChanged(card.getListItems());
			card.scroll.setSelectionMode(true);	
			card.repaint();			
			return;
		}
		if(cmd.equals(cmd_info)==true && eventType==2)
		{
			// Shows free file space and the runtime's total and free heap as one wrapped notice;
			// the heap figures are narrowed from long to int.
			int space= FileSystem.available();
			int all_mem=(int)Runtime.getRuntime().totalMemory();
			int free_mem=(int)Runtime.getRuntime().freeMemory();			
			card.scroll.ItemChanged(ScrollList.getItemArray("파일 영역 "+space+" 만큼 사용가능 합니다 , 메모리는 총 "+
												all_mem+" 중 "+
												free_mem+" 만큼 사용가능합니다.",card.getWidth()-10,null));
			card.m_currentmode=card.MODE_INFO;
			card.repaint();
			return;
		}
		if(cmd.equals(cmd_upper)==true && eventType==2)
		{
			
			if( card.m_currentmode == card.MODE_FILEVIEW ){ //리스트보기 상태한테로 이동한다 
				card.m_currentmode=card.MODE_DIR;
				card.scroll.ItemChanged(card.getListItems());
				card.scroll.setSelectionMode(true);	
				card.repaint();
				return;
			}
			else if( card.m_currentmode !=card.MODE_DIR ){
				card.scroll.ItemChanged(ScrollList.getItemArray("리스트보기 상태에서 수행 가능합니다. 리스트 보기로 이동하십시요 ",card.getWidth()-10,null));				
			}
			else{				
				// The last "/" is used. If it is at index 0 or absent, pos < 1 and the path goes
				// back to root.
				int pos=CURRENTDIR.lastIndexOf("/");				
				// For "//a/b" the last slash is at 3, which gives "//a"; for "//a" it is at 1,
				// which gives "/".
				if( pos < 1)
					CURRENTDIR="/";
				else
					CURRENTDIR=CURRENTDIR.substring(0,pos);
				card.scroll.ItemChanged(card.getListItems());
				card.scroll.setSelectionMode(true);	
			}
			card.repaint();
			return;
		}
		
		if(cmd.equals(cmd_select)==true && eventType==2)
		{
			/* 파일리스트 상태로 다시 복귀할 경우 */
			if( card.m_currentmode==card.MODE_FILEVIEW ){				
				card.m_currentmode=card.MODE_DIR;
				card.scroll.ItemChanged(card.getListItems());
				card.scroll.setSelectionMode(true);	
				card.repaint();
				return;
			}
			
			if( card.m_currentmode !=card.MODE_DIR ){
				card.scroll.ItemChanged(ScrollList.getItemArray("리스트보기 상태에서 수행 가능합니다. 리스트 보기로 이동하십시요 ",card.getWidth()-10,null));				
			}
			else{				
				// The title is tested and stored as CURRENTDIR with the CURRENTDIR prefix.
				String filename = card.scroll.SelectPressed().title;		
				try{
					// A directory is entered by appending its name, so entering "a" from "/" gives
					// "//a"; any other entry is opened and shown as text.
					if( FileSystem.isDirectory( CURRENTDIR+"/"+filename ) ){
						CURRENTDIR=CURRENTDIR+"/"+filename;						 
						card.scroll.ItemChanged(card.getListItems());
					}
					else{		
						/* 파일에서 내용을 읽어온다 */
						int size=-1;
						File fg=new File(CURRENTDIR+"/"+filename, 1); //읽어들일 파일
						
				    	byte fileStr[]=null;
				    				    				    				    					    	
				    	// Files over 500 bytes are not read; their size and creation time are
				    	// shown instead. An 800-byte file shows that text, while a 120-byte file
				    	// is read in full.
				    	if( (size=fg.sizeOf()) >500){
				    		int ttime=FileSystem.getCreationTime(CURRENTDIR+"/"+filename);
				    		fileStr=("파일의 길이가 "+size+" 입니다. "+
				    		"파일이 생성된 시간은 "+ttime+" 입니다").getBytes();
				    	}
				    	else
				    	{
				    		// size is the file's exact length, so readFully fills the whole
				    		// buffer.
				    		fileStr=new byte[size];
				    		DataInputStream dis = fg.openDataInputStream();	    						    		
				    		dis.readFully(fileStr); 
				    		dis.close();
				    	}
				    	fg.close();
				    	// The bytes are decoded with the default encoding and shown without
				    	// selection in MODE_FILEVIEW, which select or upper later leave.
				    	card.scroll.ItemChanged(ScrollList.getItemArray(new String(fileStr),card.getWidth()-10,null));			
						card.scroll.setSelectionMode(false);
						card.m_currentmode=card.MODE_FILEVIEW;
					}								    	
				}catch(Exception ex) 
				{}
			}
			card.repaint();
			return;
		}		
			
	} /* End of Events */

	/* 내부 클래스  Card 만든다 */
	static class MyCard extends Card  implements ScrollListAdaptor
	{
        public int m_currentmode; //현재 화면 모드 (MODE_*)
        /**
         * These are instance finals with constant values, so paint can use them as case labels and
         * commandAction reads them through card.
         */
        public final int MODE_DIR=0;
        public final int MODE_INFO=1;
        public final int MODE_FILEVIEW=2;
        public final int MODE_MKDIR=3;
        public final int MODE_RMDIR=4;
        public final int MODE_NEWFILE=5;
        public final int MODE_DELFILE=6;
        
        /**
         * Occupies the band from y 20 with height getHeight()-60, the same band paint clears.
         */
        ScrollList scroll=null;
        
        ListItem[] m_listsItem =null;
                
        /**
         * Gives the card access to CURRENTDIR, ACCESSAREA and the entry icons.
         */
        private final ExplorerTest owner;
        
        /**
         * owner is assigned before getListItems because the listing reads owner.CURRENTDIR and
         * owner's icons; the list starts in MODE_DIR with selection on and the marquee off.
         */
        public MyCard(ExplorerTest owner)
        {
        	super(true);
            this.owner = owner;
            
            m_currentmode=MODE_DIR;
            scroll =null; 
            m_listsItem=null;
            
            ListItem[] items= getListItems();            
                        
            scroll=new ScrollList(this,0,20,getWidth(),getHeight()-60,items);
            scroll.setSelectionMode(true);
            scroll.setMarqueActive(false);
            
        }
        /* 현재 디렉토리의 목록을 리스트로 받아온다 */
      public ListItem[] getListItems()
      {
    	  // Makes one ListItem for each entry of owner.CURRENTDIR, tagged "dir" or "file" with the
    	  // matching icon. If listing throws, null is returned; if a later check throws, the array
    	  // is returned with the remaining slots null.
    	  ListItem[] listsItem =null;  
     	 try{
     		 /* 현재 디렉토리에있는 str 들을 vector 형식으로 받아온다 */
     		 Vector v_list=FileSystem.list(owner.CURRENTDIR, 1);  			 
     		 listsItem = new ListItem[v_list.size()];
		     for(int i=0;i<v_list.size();i++)
		     {				    		
		    	 String str = (String)v_list.elementAt(i);
		    	// The entry is checked in CURRENTDIR within ACCESSAREA to choose the directory or file
		    	// icon.
		    	if( FileSystem.isDirectory( owner.CURRENTDIR+"/"+str,owner.ACCESSAREA )== true){
		    		listsItem[i] = new ListItem(owner.img_dir,owner.img_dir,str,"dir",false);
		    	}
		    	else{
		    		listsItem[i] = new ListItem(owner.img_file,owner.img_file,str,"file",false);
		    	}  	
		     }
     	} catch (Exception ex){
     		/* Error 가 발생한경우 */
     	}     	
     	return listsItem;     	
      }
	  /**
	   * Clears the scroll list's band to white, then draws the list in black for the modes the
	   * switch names.
	   */
	  public void paint(Graphics g)
	  {
		 System.out.println("paint");
		 g.setColor( 0xffffff);
		 
	     g.fillRect( 0, 20, getWidth(), getHeight() - 60);

	     g.setColor(0);
	     // MODE_MKDIR and MODE_NEWFILE draw nothing, because the input form's shell
	     // is shown then.
	     switch (m_currentmode) 
	     {
	       case MODE_DIR:{
	    	   	 scroll.drawList(g);
	    	   	 break;
	       }
	       case MODE_INFO:
	       case MODE_FILEVIEW:	       		       
	       case MODE_RMDIR:
	       case MODE_DELFILE:{
 	       		 scroll.drawList(g);
 	       		 break;
	       } 
	     }
	  }
	    /**
	     * Asks for a repaint of the card, and paint then redraws the list.
	     */
	    public void drawScrollList()
	    {
	    	this.repaint();
	    }
	    
    	/**
    	 * Handles only type 2 events: game actions 1, 6, 2 and 5 move up, down, left and right,
    	 * and 90 flips isActive on the selected item; each such event repaints, and false is
    	 * always returned.
    	 */
    	public boolean keyNotify(int type,int key)
	    {    		
    		if (type==2)    	
    		{
    			switch (Display.getGameAction(key))
    			{
    	            case 6:    	            	
    	            	scroll.moveDown();
    	            	
    	            	break;
    	            case 2:
    	            	scroll.moveLeft();
    	            	
    	            	break;
    	            case 5:
    	            	scroll.moveRight();
    	            	
    	            	break;
    	            case 1:
    	            	scroll.moveUp();
    	            	
    	            	break;
    	            case 90:
    	            	{
    	            		ListItem listitem = scroll.SelectPressed();
    	            		listitem.isActive = !listitem.isActive;
    	            	}
    	            	break;
    			}    		
    			this.repaint();
    		}
    		
    		return false;
	    }    
	}

}
