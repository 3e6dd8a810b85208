// Stand-in of the WIPI platform, not the real one: the handset's record store.
package org.kwis.msp.db;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

/**
 * A database is one file under the storage folder (setting wipi.storage), so it outlives the
 * launch: the record size, then each record as its length and bytes. A record's ID is its place
 * in insertion order, from 0.
 */
public class DataBase
{
	private final File file;
	private final int recordSize;
	private final Vector<byte[]> records = new Vector<byte[]>();

	private DataBase(File file, int recordSize)
	{
		this.file = file;
		this.recordSize = recordSize;
	}

	static File folder()
	{
		File dir = new File(System.getProperty("wipi.storage", "wipi-storage"), "db");
		dir.mkdirs();
		return dir;
	}

	public static DataBase openDataBase(String name, int recordSize, boolean create) throws DataBaseException
	{
		return openDataBase(name, recordSize, create, 1);
	}

	/**
	 * The mode (the database's sharing) is not kept by the stand-in.
	 */
	public static DataBase openDataBase(String name, int recordSize, boolean create, int mode) throws DataBaseException
	{
		File file = new File(folder(), name);
		if(!file.exists())
		{
			if(!create) throw new DataBaseException("no database " + name);
			DataBase db = new DataBase(file, recordSize);
			db.save();
			return db;
		}
		try(DataInputStream in = new DataInputStream(new FileInputStream(file)))
		{
			DataBase db = new DataBase(file, in.readInt());
			while(true)
			{
				int length;
				try
				{
					length = in.readInt();
				}
				catch(EOFException end)
				{
					return db;
				}
				byte[] record = new byte[length];
				in.readFully(record);
				db.records.addElement(record);
			}
		}
		catch(IOException e)
		{
			throw new DataBaseException("cannot read database " + name + ": " + e);
		}
	}

	public static String[] listDataBases()
	{
		String[] names = folder().list();
		Arrays.sort(names);
		return names;
	}

	private void save() throws DataBaseException
	{
		try(DataOutputStream out = new DataOutputStream(new FileOutputStream(file)))
		{
			out.writeInt(recordSize);
			for(byte[] record : records)
			{
				out.writeInt(record.length);
				out.write(record);
			}
		}
		catch(IOException e)
		{
			throw new DataBaseException("cannot write database " + file.getName() + ": " + e);
		}
	}

	public int insertRecord(byte[] data) throws DataBaseException
	{
		return insertRecord(data, 0, data.length);
	}

	public int insertRecord(byte[] data, int offset, int length) throws DataBaseException
	{
		records.addElement(checked(Arrays.copyOfRange(data, offset, offset + length)));
		save();
		return records.size() - 1;
	}

	public byte[] selectRecord(int id) throws DataBaseException
	{
		return record(id).clone();
	}

	public void updateRecord(int id, byte[] data) throws DataBaseException
	{
		record(id);
		records.setElementAt(checked(data.clone()), id);
		save();
	}

	private byte[] record(int id) throws DataBaseRecordException
	{
		if(id < 0 || id >= records.size()) throw new DataBaseRecordException("no record " + id);
		return records.elementAt(id);
	}

	private byte[] checked(byte[] record) throws DataBaseRecordException
	{
		if(record.length > recordSize)
			throw new DataBaseRecordException("record of " + record.length + " bytes is over " + recordSize);
		return record;
	}

	/**
	 * The IDs of the records the filter accepts, a record before another when the comparator
	 * gives 1 for the pair; equal records keep their ID order.
	 */
	public int[] sortRecord(DataFilter filter, DataComparatorString comparator)
	{
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for(int id = 0; id < records.size(); id++)
			if(filter.filter(records.elementAt(id).clone())) ids.add(id);
		ids.sort((a, b) -> {
			int order = comparator.compare(records.elementAt(a).clone(), records.elementAt(b).clone());
			return order == 1 ? -1 : order == 2 ? 1 : 0;
		});
		int[] result = new int[ids.size()];
		for(int i = 0; i < result.length; i++) result[i] = ids.get(i);
		return result;
	}

	/**
	 * Each write is saved at once and no file stays open, so there is nothing to release.
	 */
	public void closeDataBase()
	{
	}

	public int getNumberOfRecords()
	{
		return records.size();
	}

	/**
	 * The size of a database is counted in records.
	 */
	public int getDataBaseSize()
	{
		return records.size();
	}
}
