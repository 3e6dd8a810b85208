/*
 * Prints the names of all databases on one line, then opens "p_id" and prints each record selected
 * by index, after the index and a colon.
 */
package telrivo;

import org.kwis.msp.db.DataBase;
import org.kwis.msp.db.DataBaseException;
import org.kwis.msp.db.DataBaseRecordException;
import org.kwis.msp.lcdui.Jlet;

public class DBSelectTest extends Jlet 

{

	
	protected void destroyApp(boolean arg0)
	
	{
		
		
	}

	protected void startApp(String[] arg0)
	
	{
		
		DataBase db=null;
		 
		String[] dblists;
		
		try
		{
			
			StringBuffer sb=null;
			
			dblists=DataBase.listDataBases();
			
			sb=new StringBuffer("dblists =");
			for(int i=0;i<dblists.length;i++)
				sb.append(" "+dblists[i]);
			System.out.println(new String(sb));
			
			
			
			db=DataBase.openDataBase("p_id",10,true);
			
			int dbsize=db.getNumberOfRecords();
			
			// The indices 0 to getNumberOfRecords()-1 are passed to selectRecord as record IDs;
			// the first one that throws ends the whole listing through the catch.
			for(int i=0;i<dbsize;i++)
			
			{
				sb=new StringBuffer();
				sb.append(i+"");
			    byte[] record=db.selectRecord(i);
				sb.append(":"+new String(record));
				System.out.println(new String(sb));
			}
			
			
			
		}
		catch(DataBaseRecordException e)
		
		{
			e.printStackTrace();
		}
		catch(DataBaseException e)
		
		{
			e.printStackTrace();
		}
		
		
	}
	
}
