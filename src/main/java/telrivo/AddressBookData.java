package telrivo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * One record is 100 bytes: name 10, phone 11, addr 49, email 30, at offsets 0, 10, 21 and 70.
 */
public class AddressBookData {

	public String name,phone,addr,email;
	
	
	public AddressBookData(String name,String phone,String addr,String email)
	
	{
		
		this.name=name;
		this.phone=phone;
		this.addr=addr;
		this.email=email;
		
	}
	
	/**
	 * Needs at least 100 bytes, or arraycopy throws. trim() strips the space padding toByte()
	 * added.
	 */
	public AddressBookData(byte[] data)
	
	{
		byte[] tempbyte;
		
		tempbyte=new byte[10];
		System.arraycopy(data, 0, tempbyte, 0, tempbyte.length);
		name=new String(tempbyte).trim();
		
		tempbyte=new byte[11];
		System.arraycopy(data, 10, tempbyte, 0, tempbyte.length);
		phone=new String(tempbyte).trim();
		
		tempbyte=new byte[49];
		System.arraycopy(data, 21, tempbyte, 0, tempbyte.length);
		addr=new String(tempbyte).trim();
		
		tempbyte=new byte[30];
		System.arraycopy(data, 70, tempbyte, 0, tempbyte.length);
		email=new String(tempbyte).trim();
		
	}
	
	public byte[] toByte()
	
	{
		
		ByteArrayOutputStream baos;
		DataOutputStream bui;
		byte[] data=null;
		
		try
		
		{
			baos=new ByteArrayOutputStream();
			bui=new DataOutputStream(baos);
		
			// Cuts to the field width in bytes, then pads with spaces, e.g. "Kim" becomes "Kim" plus 7
			// spaces.
			bui.write(fit(name,10));	 
			bui.write(fit(phone,11));
			bui.write(fit(addr,49));
			bui.write(fit(email,30));
		
			data=baos.toByteArray();
			
			baos.close();
			bui.close();
		
		}
		catch(Exception e)
		
		{
			
		}
		
		// Null if writing failed.
		return data;
		
	}
	
	/**
	 * A character that takes more than one byte (Hangul) would push the later fields off their
	 * offsets, so the text loses whole characters until its bytes fit.
	 */
	private static byte[] fit(String text,int width)
	
	{
		byte[] field=new byte[width];
		byte[] bytes=text.getBytes();
		
		while(bytes.length>width)
		{
			text=text.substring(0,text.length()-1);
			bytes=text.getBytes();
		}
		System.arraycopy(bytes,0,field,0,bytes.length);
		for(int i=bytes.length;i<width;i++)
			field[i]=(byte)' ';
		return field;
	}

	
}
