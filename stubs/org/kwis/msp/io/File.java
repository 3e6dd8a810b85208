// Stand-in of the WIPI platform, not the real one: a file in an access area.
package org.kwis.msp.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Reads and writes at the file's current position, and each write reaches the disk at once, so
 * nothing needs closing. Modes: 1 reads an existing file, 2 creates or empties it for writing, 4
 * reads and writes, creating it when missing and keeping its content.
 */
public class File
{
	private final java.io.File file;
	private int position = 0;

	public File(String name, int mode) throws IOException
	{
		this(name, mode, 1);
	}

	public File(String name, int mode, int area) throws IOException
	{
		file = FileSystem.resolve(name, area);
		if(file.isDirectory()) throw new IOException(name + " is a folder");
		if(mode == 1 && !file.isFile()) throw new FileNotFoundException(name);
		if(mode == 2 || !file.exists()) new FileOutputStream(file).close();
	}

	public int sizeOf()
	{
		return (int)file.length();
	}

	public void seek(int position)
	{
		this.position = position;
	}

	public void write(byte[] data) throws IOException
	{
		write(data, 0, data.length);
	}

	private void write(byte[] data, int offset, int length) throws IOException
	{
		try(RandomAccessFile raf = new RandomAccessFile(file, "rw"))
		{
			raf.seek(position);
			raf.write(data, offset, length);
			position += length;
		}
	}

	private int read(byte[] data, int offset, int length) throws IOException
	{
		try(RandomAccessFile raf = new RandomAccessFile(file, "r"))
		{
			raf.seek(position);
			int count = raf.read(data, offset, length);
			if(count > 0) position += count;
			return count;
		}
	}

	/**
	 * No file stays open between reads and writes, so there is nothing to release.
	 */
	public void close()
	{
	}

	public DataInputStream openDataInputStream()
	{
		return new DataInputStream(new InputStream()
		{
			public int read() throws IOException
			{
				byte[] one = new byte[1];
				return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
			}

			public int read(byte[] data, int offset, int length) throws IOException
			{
				return File.this.read(data, offset, length);
			}
		});
	}

	public DataOutputStream openDataOutputStream()
	{
		return new DataOutputStream(new OutputStream()
		{
			public void write(int b) throws IOException
			{
				write(new byte[] { (byte)b }, 0, 1);
			}

			public void write(byte[] data, int offset, int length) throws IOException
			{
				File.this.write(data, offset, length);
			}
		});
	}
}
