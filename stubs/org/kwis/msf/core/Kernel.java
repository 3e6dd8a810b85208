// Stand-in of the WIPI platform, not the real one: the handset kernel.
package org.kwis.msf.core;

public class Kernel
{
	/**
	 * The stand-in handset grants every Jlet the same access level.
	 */
	public static int getAccessLevel()
	{
		return 1;
	}
}
