/*
 * Opens "p_id", takes the records that MyFilter("123") and the reverse comparator pick and order,
 * and replaces each record whose makeStr text equals "0123" with the bytes "ABC". The database is
 * then closed.
 */
package telrivo;

import org.kwis.msp.db.DataBase;
import org.kwis.msp.db.DataBaseException;
import org.kwis.msp.db.DataBaseRecordException;
import org.kwis.msp.lcdui.Jlet;

public class DBUpdateTest extends Jlet 

{

	
	protected void destroyApp(boolean arg0) 
	
	{
		
		
	}

	protected void startApp(String[] arg0)
	
	{
		
		DataBase db;
		
		int[] RecordIDs;
		
		try
		{
			
			db=DataBase.openDataBase("p_id",10,true);
			
			RecordIDs=db.sortRecord(new MyFilter("123"), new DataComparatorReverseString());
			
			for(int i=0;i<RecordIDs.length;i++)
			
			{
				String tmpstr = MyFilter.makeStr(db.selectRecord(RecordIDs[i]));
				
				System.out.println("tmpstr = "+tmpstr);
				
				// The match is exact, so "01234" would stay unchanged.
				if(tmpstr.equals("0123"))
				{
					db.updateRecord(RecordIDs[i], "ABC".getBytes());
					System.out.println(tmpstr+" has changed to "+"ABC... : RECORDID is "+RecordIDs[i]);
				}
			}
			db.closeDataBase();
			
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
