/*
 * Writes typed text into a named file in the storage area chosen from a combo box. load builds the
 * form, changed records the combo index in area, and the save button's action maps that index to
 * an area argument, opens the file, seeks and writes.
 */
package telrivo;

import java.io.DataOutputStream;
import java.io.IOException;

import org.kwis.msp.io.File;
import org.kwis.msp.lcdui.Jlet;
import org.kwis.msp.lwc.ActionListener;
import org.kwis.msp.lwc.AnnunciatorComponent;
import org.kwis.msp.lwc.ButtonComponent;
import org.kwis.msp.lwc.ChangeListener;
import org.kwis.msp.lwc.ComboComponent;
import org.kwis.msp.lwc.Component;
import org.kwis.msp.lwc.FormComponent;
import org.kwis.msp.lwc.LabelComponent;
import org.kwis.msp.lwc.ShellComponent;
import org.kwis.msp.lwc.TextBoxComponent;
import org.kwis.msp.lwc.TextFieldComponent;

public class FileTest extends Jlet implements  ActionListener, ChangeListener
{
	public FileTest(){}

	ShellComponent sh = null;
	
	/**
	 * Holds the area choices; their order, PRIVATE, SHARED, SYSTEM, gives the indices that changed
	 * copies into area.
	 */
	MyComboComponent cmc = null;
	TextFieldComponent textfield1=null;
	TextBoxComponent textbox2=null;
	int area=0; //0 개인 1 공유 2 시스템
	
	protected void destroyApp(boolean unconditional)
	{
		
	}
	protected void startApp(String[] args)
    {    	
    	AnnunciatorComponent m_anc = new AnnunciatorComponent(false);    
        m_anc.show();
        load();
    }
	private void load(){
		
		sh = new ShellComponent();
		sh.setTitle("FILE TEST");
		
		 FormComponent frm = new FormComponent();
	 		 
		 textfield1 = new TextFieldComponent("", 0);
		 textbox2 = new TextBoxComponent("", 0, 50);
		 
		 frm.addComponent(new LabelComponent("파일이름",null));
		 frm.addComponent(textfield1);
		 frm.addComponent(new LabelComponent("내용",null));
		 frm.addComponent(textbox2);	   
	     
	        cmc = new MyComboComponent();   
			 cmc.append("PRIVATE");
			 cmc.append("SHARED");
			 cmc.append("SYSTEM");			 
			 cmc.setChangeListener(this, null);
			 
		frm.addComponent(cmc);
	    
	    sh.addComponent(frm);
		// Pressing this button calls action, which performs the save.
		ButtonComponent btn = new ButtonComponent("파일저장", null);
		btn.setActionListener(this, null);
		sh.setCommand(btn, false);
		 
		sh.validate();
		sh.show();
		
		 
	}
	/* 버튼 클릭 했을때 File 영역으로 저장한다 */
	 public void action(Component cmp, Object data)
	  {		 
		 // This local shadows the field: combo indices 0, 1 and 2 map to area arguments 1, 2 and
		 // 3, and 1 stays if the field holds anything else.
		 int area=1;
		 switch(this.area){
		 	case 0:
		 		area=1;
		 		break;
		 	case 1:
		 		area=2;
		 		break;
		 	case 2:
		 		area=3;
		 		break;
		 }	
		 
		 /*파일이름 불러오기 */
	 	String filename =textfield1.getString();
	 	
	 	File filetest=null;	    	    
	    DataOutputStream dos = null;
	    
	    try
	    {	 
	    	filetest = new File(filename, 4, area);

	        dos = new DataOutputStream(filetest.openDataOutputStream());
	 		// The file is positioned at half its current size before writing, so a 100-byte file
	 		// gets position 50 and an empty one gets 0 by integer division.
	 		filetest.seek(filetest.sizeOf()/2 );
	        dos.write(textbox2.getString().getBytes() );
	        dos.close();
	        filetest.close();
	        
	    } catch (IOException ex)
	    {					
	    }	    		    	  
	  }
	 
	 /**
	  * Only events from cmc update area, copying selected indices 0 to 2; any other index leaves
	  * area unchanged.
	  */
	 public void changed(Component cmp, Object data)
	 {
		if( cmp.equals(cmc) ){
			if( cmc.getSelectedIndex() == 0 )
				area=0;
			else if( cmc.getSelectedIndex() == 1 )
				area=1;
			else if( cmc.getSelectedIndex() == 2 )
				area=2;				
		}
	 }	    
	 	    
	 /**
	  * A combo whose preferred height is the height field, 15 by default, whatever width is
	  * offered.
	  */
	 class MyComboComponent extends ComboComponent
		{
		  public int height = 15;

		  public int getPreferredHeight(int w)
		  {
		    return height;
		  }

		}
}
