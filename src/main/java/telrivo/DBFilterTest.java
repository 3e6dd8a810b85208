/*
 * Opens "p_id" and prints each record ID that sortRecord returns for MyFilter("123") and the
 * reverse comparator, together with its record bytes read as text.
 */
package telrivo;

import org.kwis.msp.db.DataBase;
import org.kwis.msp.db.DataBaseException;
import org.kwis.msp.db.DataBaseRecordException;
import org.kwis.msp.lcdui.Jlet;

public class DBFilterTest extends Jlet 

{

	
	protected void destroyApp(boolean arg0)
	
	{
		
		
	}
	
	protected void startApp(String[] arg0)
	
	{
		
		DataBase db=null;
		
		int[] RecordIDs=null;
		
		try
		{
			
			db=DataBase.openDataBase("p_id",10,true);
			
			RecordIDs=db.sortRecord(new MyFilter("123"), new DataComparatorReverseString());
			
			// An empty result prints nothing; any error stops the listing, and its stack trace is
			// printed.
			for(int i=0;i<RecordIDs.length;i++)
			
			{
			
				System.out.println(new StringBuffer("record ID =").append(RecordIDs[i]).append(", record = ").append(new String(db.selectRecord(RecordIDs[i]))));
				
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
