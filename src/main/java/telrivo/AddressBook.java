/*
 * An address book app that switches between three screens through the shared m_mode field.
 * startApp shows an annunciator and calls load(), which builds a new shell for the current mode:
 * an empty entry form in add mode, a form filled from address in view mode, or a bare titled shell
 * in list mode. In list mode, draw() then pushes a MyCard that reads all "addrbook" records into a
 * ScrollList. Button presses in action() and keys in MyCard.keyNotify change m_mode and then call
 * load(), plus draw() when the list or a new card is needed. load() in view mode reads address, so
 * keyNotify sets address first.
 */
package telrivo;

import org.kwis.msp.db.DataBase;
import org.kwis.msp.lcdui.Card;
import org.kwis.msp.lcdui.Display;
import org.kwis.msp.lcdui.Graphics;
import org.kwis.msp.lcdui.Jlet;
import org.kwis.msp.lwc.ActionListener;
import org.kwis.msp.lwc.AnnunciatorComponent;
import org.kwis.msp.lwc.ButtonComponent;
import org.kwis.msp.lwc.Component;
import org.kwis.msp.lwc.FormComponent;
import org.kwis.msp.lwc.LabelComponent;
import org.kwis.msp.lwc.ShellComponent;
import org.kwis.msp.lwc.TextFieldComponent;

public class AddressBook extends Jlet implements ActionListener

{
	
	/**
	 * These mode values are instance fields, so MyCard reaches them through AddressBook.this and
	 * compares them with m_mode by ==.
	 */
	public int MODE_ADD=0; 
	
	public int MODE_LIST=1;
	
	public int MODE_VIEW=2;
	
	/**
	 * Starting in add mode makes the first load() build the entry form.
	 */
	int m_mode=MODE_ADD;
	
	TextFieldComponent m_textfield1,m_textfield2,m_textfield3,m_textfield4;
	
	ButtonComponent btn_ok,btn_list;
	
	ShellComponent sh=null;
	
	MyCard card=null;
	
	/**
	 * The record shown in view mode; keyNotify fills it from the database before it switches to
	 * view mode.
	 */
	public AddressBookData address=null;
	
	
	{
		m_textfield1=null;
		m_textfield2=null;
		m_textfield3=null;
		m_textfield4=null;
		btn_ok=null;
		btn_list=null;
		sh=null;
		card=null;
		address=null;
	}

	
	protected void destroyApp(boolean unconditional)
	
	{
	}

	protected void startApp(String[] args)
	
	{	
		AnnunciatorComponent m_anc;
		
		m_anc=new AnnunciatorComponent(false);
		m_anc.show();
		
        load();
	}
	
	
	
	
	/**
	 * Each call replaces sh and the text fields, so the fields always belong to the form on
	 * screen, and action() reads from those fields.
	 */
	private void load()
	
	{
		FormComponent f;
		
		sh=new ShellComponent();
		sh.setTitle("Multi-Column");	
		
		// List mode shows only the empty titled shell; callers follow with draw(), which pushes
		// the card holding the list.
		if(m_mode==MODE_LIST) 
		{
			sh.show();
			return;
		}
		
		f=new FormComponent();
		f.setPacked(true);
		
		f.addComponent(new LabelComponent("이름"));
		if(m_mode==MODE_ADD) m_textfield1=new TextFieldComponent("",0);
		else if(m_mode==MODE_VIEW) m_textfield1=new TextFieldComponent(address.name,0);
		f.addComponent(m_textfield1);
		
		f.addComponent(new LabelComponent("전화번호"));
		if(m_mode==MODE_ADD) m_textfield2=new TextFieldComponent("",0);
		else if(m_mode==MODE_VIEW) m_textfield2=new TextFieldComponent(address.phone,0);
		f.addComponent(m_textfield2);
		
		f.addComponent(new LabelComponent("주소"));
		if(m_mode==MODE_ADD) m_textfield3=new TextFieldComponent("",0);
		else if(m_mode==MODE_VIEW) m_textfield3=new TextFieldComponent(address.addr,0);
		f.addComponent(m_textfield3);
		
		f.addComponent(new LabelComponent("이메일"));
		if(m_mode==MODE_ADD) m_textfield4=new TextFieldComponent("",0);
		else if(m_mode==MODE_VIEW) m_textfield4=new TextFieldComponent(address.email,0);
		f.addComponent(m_textfield4);
		
		
		
		// A fresh btn_list on each load keeps the field equal to the button on screen, which
		// action() needs for its equals check; add mode puts it inside the form, and view mode
		// makes it the shell command.
		btn_list=new ButtonComponent("리스트로이동",null);
		btn_list.setActionListener(this,null);
		
		if(m_mode==MODE_ADD)
		{
			f.addComponent(btn_list);

			sh.addComponent(f);

			btn_ok=new ButtonComponent("DB에 추가",null);
			btn_ok.setActionListener(this,null);

			sh.setCommand(btn_ok,false);
		}
		else if(m_mode==MODE_VIEW)
		{
			sh.addComponent(f);
			sh.setCommand(btn_list,false);
		}
		
		sh.show();
		
	}
	
	/**
	 * The MyCard constructor reads the database, so each pushed card lists the records as they are
	 * at that moment.
	 */
	private void draw()
	
	{
		Display dis;
		
		dis=Display.getDefaultDisplay();
		
		card=new MyCard(this);
		dis.pushCard(card);
		
	}
	
	/**
	 * In both branches, the mode changes before load() and draw(); the save comes first, so the
	 * new card already lists the added record.
	 */
	public void action(Component component, Object data)
	
	{
		if(component.equals(btn_list))
		{
			m_mode=MODE_LIST;
			load();
			draw();
		}
		
		if(component.equals(btn_ok))
		{
			addColumns(m_textfield1.getString(),
			m_textfield2.getString(),
			m_textfield3.getString(),
			m_textfield4.getString());
		
			m_mode=MODE_LIST;
			load();
			draw();
		}
	}
	
	
	/**
	 * The four strings are packed into one fixed-width record by toByte; any failure is swallowed,
	 * so action() still moves on to the list.
	 */
	private void addColumns(String name,String phone,String addr,String email)
	
	{
		
	    DataBase db;
	    AddressBookData data=new AddressBookData(name,phone,addr,email);
	    
	    try
	    {
	    	// MyCard opens the same name with the same arguments, so both read and write one
	    	// store.
	    	db=DataBase.openDataBase("addrbook",100,true,1);

	    	db.insertRecord(data.toByte());
	    	db.closeDataBase();
	    	
	    }
	    catch(Exception e)
	    
	    {
	    	
	    }
		
	}
	


    /**
     * A full-screen card that shows the sorted record list, and that paints and handles keys only
     * while m_mode is list mode.
     */
    class MyCard extends Card implements ScrollListAdaptor
	
	{

    	ScrollList scroll;
        
    	ListItem[] m_listsItem=null;
    	
    	
        
        {
        	scroll=null;
        	m_listsItem=null;
        	
        }
        
		public MyCard(AddressBook owner) 

		{
			super(true);
			
			// The items are read once here, so records added later appear only on a newly pushed
			// card.
			m_listsItem = getListItems();
			// The list spans y 33 to getHeight()-20, between the title and the bottom bar that
			// starts at getHeight()-15; for example, a 320-pixel-high card gives a list 267 pixels
			// high.
			scroll = new ScrollList(this, 0, 33, getWidth(), getHeight() - 53, m_listsItem);
			scroll.setSelectionMode(true);
			scroll.setMarqueActive(false);

		}

		/**
		 * If an exception occurs before the array is made, null is returned; if one occurs during
		 * the loop, the array keeps null entries from that point on.
		 */
		public ListItem[] getListItems()
		
		{
			ListItem[] listsItem=null;
			DataBase db;
        	int[] records;
        	AddressBookData data=null;
			
        	try
		    {
		    	db=DataBase.openDataBase("addrbook",100,true,1);

		    	records=db.sortRecord(new MyFilter(null), new DataComparatorReverseString());
		    	
		    	listsItem=new ListItem[records.length];
			
		    	for(int i=0;i<records.length;i++)
		    	{
		    		data=new AddressBookData(db.selectRecord(records[i]));
		    		// The item command carries the record ID as text, and keyNotify parses it
		    		// back with Integer.parseInt.
		    		listsItem[i] = new ListItem(null,null,data.name,records[i]+"",false);
		    	}
		    	db.closeDataBase();
			

		    	
		    }
		    catch(Exception e)
		    
		    {
		    	
		    }
			
			return listsItem;
		}
		
		
		/**
		 * The bottom bar shows two labels, one at x 0 and one at x getWidth(), each with its own
		 * anchor value.
		 */
		public void paint(Graphics g) 

		{
			if(AddressBook.this.m_mode==AddressBook.this.MODE_LIST)
			{
				g.setColor(0xFFFFFF);
				g.fillRect(0, 17, getWidth(), getHeight() - 37);
				g.setColor(0x000000);
				g.drawString("전화번호부", 10, 20, 4);
				scroll.drawList(g);
				g.setColor(0x991299);
				g.fillRect(0, getHeight() - 15, getWidth(), getHeight());
				g.setColor(0xFFFFFF);
				g.drawString("정보보기 ", 0, getHeight() - 12, 4);
				g.drawString("레코드추가", getWidth(), getHeight() - 12, 8);
			}
		}

		/**
		 * In list mode, every key is reported as handled (true) even when its type is not 2; in
		 * other modes, false lets the key go elsewhere.
		 */
		public boolean keyNotify(int type, int key) {
			
			int recordid;
			
			if(AddressBook.this.m_mode==AddressBook.this.MODE_LIST)
			{
				if (type == 2) {
					// game action codes: 1 up, 6 down, 2 left, 5 right, 8/90 select, 91/92 add record
					switch (Display.getGameAction(key)) {
					
					case 1 :
						scroll.moveUp();
						break;
						
					case 6 :
						scroll.moveDown();
						break;
						
					case 2 :
						scroll.moveLeft();
						break;
					
					case 5 :
						scroll.moveRight();
						break;
					
					case 8 :
					case 90 :
						
						{
						 try
						  {
							 // The command text is the record ID stored by getListItems, so a
							 // record is selected by ID, not by list position.
							 recordid=Integer.parseInt(scroll.SelectPressed().command);
							 
							 System.out.println("recordid ="+recordid);
							 
						    	DataBase db;
						    	
						    	db=DataBase.openDataBase("addrbook",100,true,1);

						    	AddressBook.this.address=new AddressBookData(db.selectRecord(recordid));
						    	db.closeDataBase();
						    	
						    	// The mode changes only after the read succeeds, so a failure
						    	// leaves the card in list mode.
						    	AddressBook.this.m_mode=AddressBook.this.MODE_VIEW;
						    }
						    catch(Exception e)
						    
						    {
						    	// Nothing to view (an empty list or a failed read), so the list stays.
						    	break;
						    }
						 
						AddressBook.this.load();
						}
					
						break;
					
					case 91:
					case 92:
						
						// The card pushed by draw() in add mode neither paints nor handles keys,
						// because both check for list mode.
						AddressBook.this.m_mode=AddressBook.this.MODE_ADD;
						AddressBook.this.load();
						AddressBook.this.draw();
						break;

					}
					repaint();
				}
				return true;
			}
			return false;
			
		}

		/**
		 * Repaints the whole card, which redraws the list through paint() while in list mode.
		 */
		public void drawScrollList() {
			repaint();
		}
		
		
	}
	
    
    
}
