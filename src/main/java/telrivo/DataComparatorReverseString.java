/*
 * Swaps results 1 and 2 of the library string comparator and returns any other result unchanged.
 */
package telrivo;

import org.kwis.msp.db.DataComparatorString;

public class DataComparatorReverseString extends DataComparatorString

{
	
	public DataComparatorReverseString()
	
	{
		
		super(0);
		
	}
	
	public int compare(byte[] b1,byte[] b2)
	
	{
		
		int result=super.compare(b1,b2);
		
		if(result==1) result=2; else if(result==2) result=1;
		
		return result;
		
	}
	
}
