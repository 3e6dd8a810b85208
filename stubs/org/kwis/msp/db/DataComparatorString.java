// Stand-in of the WIPI platform, not the real one.
package org.kwis.msp.db;

/**
 * Compares two records as text from a byte offset on: 0 when equal, 1 when the first sorts
 * before the second, 2 when after.
 */
public class DataComparatorString
{
	private final int offset;

	public DataComparatorString(int offset)
	{
		this.offset = offset;
	}

	public int compare(byte[] b1, byte[] b2)
	{
		int result = text(b1).compareTo(text(b2));
		return result == 0 ? 0 : result < 0 ? 1 : 2;
	}

	private String text(byte[] data)
	{
		int start = Math.min(offset, data.length);
		return new String(data, start, data.length - start);
	}
}
