/*
 * Opens four databases, then prints every name that listDataBases returns, with numbered prints
 * tracing how far the listing got. All four opens share one try, so an error skips the remaining
 * opens, but the listing still runs.
 */
package telrivo;

import org.kwis.msp.db.DataBase;
import org.kwis.msp.lcdui.Jlet;

public class DBListTest extends Jlet 

{

	
	protected void destroyApp(boolean arg0) 
	
	{
		
		
	}

	protected void startApp(String[] arg0) {
		
		try
		{
			DataBase.openDataBase("db1",10, true, 1);
			DataBase.openDataBase("db2",10, true, 1);
			DataBase.openDataBase("db3",10, true, 1);
			DataBase.openDataBase("db4",10, true, 1);
			
		}
		catch(Exception e)
		
		{
			
		}
		

		
		try
		{
			String[] dblists;
			System.out.println("1");
			dblists = DataBase.listDataBases();
			
			System.out.println("2");
			System.out.println("3");
			for(int i = 0;i < dblists.length;i++)
			{
				System.out.println("4");
				System.out.println(dblists[i]+" is Exist...");
			}
			
		}
		catch(Exception e)
		
		{
			
		}
		
		

	}

}
