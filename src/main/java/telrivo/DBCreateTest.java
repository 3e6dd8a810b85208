/*
 * Prints the platform access level, then opens "p_id" with last argument 1 and "s_id" and "t_id"
 * with 2. Each open has its own try, so one failure does not stop the rest, and no handle is kept.
 */
package telrivo;

import org.kwis.msf.core.Kernel;
import org.kwis.msp.db.DataBase;
import org.kwis.msp.lcdui.Jlet;

public class DBCreateTest extends Jlet 

{

	protected void destroyApp(boolean arg0) {
		
		
	}

	protected void startApp(String[] arg0) 
	
	{
		int accessLevel;
		
		accessLevel=Kernel.getAccessLevel();
		
		System.out.println("access level ="+accessLevel+"");
		
		
		try
		{
			
			DataBase.openDataBase("p_id",10, true, 1);
			
			
		}
		catch(Exception ex)
		
		{
			
		}
		
		try
		{
			
			DataBase.openDataBase("s_id",10, true, 2);
			
			
		}
		catch(Exception ex)
		
		{
			
		}
		
		try
		{
			
			DataBase.openDataBase("t_id",10, true, 2);
			
			
		}
		catch(Exception ex)
		
		{
			
		}
		
	}
	
}
