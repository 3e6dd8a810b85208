// Stand-in of the WIPI platform, not the real one: the handset's file areas.
package org.kwis.msp.io;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;
import java.util.Vector;
import java.util.stream.Stream;

/**
 * Each access area (1 private, 2 shared, 3 system) is a folder under the storage folder (setting
 * wipi.storage). Paths are relative to the area's root; empty parts ("//a.txt", "/") are ignored.
 */
public class FileSystem
{
	/**
	 * What the stand-in's file area holds at most, in bytes.
	 */
	static final int CAPACITY = 1024 * 1024;

	private static final String[] AREAS = { "private", "shared", "system" };

	static java.io.File resolve(String path, int area) throws IOException
	{
		if(area < 1 || area > AREAS.length) throw new IOException("no access area " + area);
		java.io.File file = new java.io.File(System.getProperty("wipi.storage", "wipi-storage"), AREAS[area - 1]);
		file.mkdirs();
		for(String part : path.split("/"))
			if(part.length() > 0) file = new java.io.File(file, part);
		return file;
	}

	public static Vector list(String dir, int area) throws IOException
	{
		String[] names = resolve(dir, area).list();
		if(names == null) throw new IOException("no folder " + dir);
		Arrays.sort(names);
		return new Vector<String>(Arrays.asList(names));
	}

	public static boolean isDirectory(String path) throws IOException
	{
		return isDirectory(path, 1);
	}

	public static boolean isDirectory(String path, int area) throws IOException
	{
		return resolve(path, area).isDirectory();
	}

	public static void mkdir(String path) throws IOException
	{
		Files.createDirectory(resolve(path, 1).toPath());
	}

	public static void rmdir(String path) throws IOException
	{
		java.io.File dir = resolve(path, 1);
		if(!dir.isDirectory()) throw new IOException("no folder " + path);
		Files.delete(dir.toPath());
	}

	public static void remove(String path) throws IOException
	{
		java.io.File file = resolve(path, 1);
		if(!file.isFile()) throw new IOException("no file " + path);
		Files.delete(file.toPath());
	}

	public static void rename(String oldPath, String newPath) throws IOException
	{
		java.io.File target = resolve(newPath, 1);
		if(target.exists()) throw new IOException(newPath + " exists");
		Files.move(resolve(oldPath, 1).toPath(), target.toPath());
	}

	/**
	 * The free bytes of file area 1: the stand-in's capacity less the bytes its files take.
	 */
	public static int available()
	{
		try(Stream<Path> files = Files.walk(resolve("/", 1).toPath()))
		{
			return CAPACITY - (int)files.filter(Files::isRegularFile).mapToLong(p -> p.toFile().length()).sum();
		}
		catch(IOException e)
		{
			return 0;
		}
	}

	/**
	 * In seconds.
	 */
	public static int getCreationTime(String path) throws IOException
	{
		BasicFileAttributes attributes = Files.readAttributes(resolve(path, 1).toPath(), BasicFileAttributes.class);
		return (int)(attributes.creationTime().toMillis() / 1000);
	}
}
