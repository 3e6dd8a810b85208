/*
 * Database record filter that accepts records whose text, read up to the first zero byte, contains
 * the filter string; a null filter string accepts every record.
 */
package telrivo;

import org.kwis.msp.db.DataFilter;

public class MyFilter implements DataFilter{

   String filterstr=null;
  public MyFilter(String str){
       filterstr=str;
   }
public boolean filter(byte[] data){      
       boolean ret1=false;
	   boolean ret2=false;
       String record = makeStr(data);
       System.out.println("MYFILTER="+data);
          if(filterstr==null)
              return true;
          else {
              // All three equalities can hold together only when both lengths are zero, so ret1 is
              // false only for an empty byte array.
              if (record.length() == data.length && record.length()*2 == data.length && record.length()*3 == data.length) {
                          ret1 = false;
              }else ret1 = true;

              if (record.indexOf(filterstr) == -1) {
                  ret2 = false;
              }else ret2 = true;

              return (ret1&&ret2);	
          }
   }

  /**
   * Stops at the first zero byte, so bytes 'a','b',0,'c' give "ab"; with no zero byte the whole
   * array is decoded.
   */
  public static String makeStr(byte[] data) {
       int i = 0;
       for (i=0; i<data.length; i++)
          if (data[i] == 0)
              break;
       return new String(data, 0, i);
   }
}
