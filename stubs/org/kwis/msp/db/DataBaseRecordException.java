// Stand-in of the WIPI platform, not the real one: a record that is unknown or too long.
package org.kwis.msp.db;

public class DataBaseRecordException extends DataBaseException
{
	public DataBaseRecordException(String message)
	{
		super(message);
	}
}
