// Stand-in of the WIPI platform, not the real one.
package org.kwis.msp.db;

public interface DataFilter
{
	/**
	 * True when the record belongs in the result of DataBase.sortRecord.
	 */
	public boolean filter(byte[] data);
}
