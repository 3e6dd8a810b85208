// Stand-in of the WIPI platform, not the real one.
package org.kwis.msp.db;

public class DataBaseException extends Exception
{
	public DataBaseException(String message)
	{
		super(message);
	}
}
