/*
 * Opens "p_id" and inserts fifteen records taken from a digit string that grows at every step,
 * printing the size reported after each insert.
 */
package telrivo;

import org.kwis.msp.db.DataBase;
import org.kwis.msp.db.DataBaseException;
import org.kwis.msp.db.DataBaseRecordException;
import org.kwis.msp.lcdui.Jlet;

public class DBInsertTest extends Jlet 

{

	
	protected void destroyApp(boolean arg0)
	
	{
		
		
	}
	
	protected void startApp(String[] arg0)
	
	{
		
		DataBase db=null;
		 
		StringBuffer sb=null;
		
		try
		{
			
			db=DataBase.openDataBase("p_id",10,true);
			
			sb=new StringBuffer();
			
			for(int i=0;i<15;i++)
			
			{
				
				sb.append(i+"");
				// At most 10 bytes are stored; at i=10 the text is "012345678910", 12 characters
				// long, so the record holds "0123456789" while the printout shows the whole
				// buffer.
				int chunk = sb.length()>10?10:sb.length();
				db.insertRecord(new String(sb).getBytes(),0,chunk);
				System.out.println(new StringBuffer(sb+"").append(" is inserted... ").append("Total Count =").append(db.getDataBaseSize()));
				
				
			}			
		}
		catch(DataBaseRecordException e)
		
		{
			
			// The loop stops at the first failed insert, and the buffer printed here is the text
			// of that step.
			System.out.println(new StringBuffer("Inserting DATA [").append(sb).append("] is incorrect "));
			
			e.printStackTrace();
		}
		catch(DataBaseException e)
		
		{
			e.printStackTrace();
		}
			
			
	}
	
}
