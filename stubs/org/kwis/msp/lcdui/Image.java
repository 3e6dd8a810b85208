// Stand-in of the WIPI platform, not the real one: a PNG image read from the class path.
package org.kwis.msp.lcdui;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class Image
{
	final String name;
	private final int width;

	private Image(String name, int width)
	{
		this.name = name;
		this.width = width;
	}

	public static Image createImage(String name) throws IOException
	{
		InputStream in = Image.class.getClassLoader().getResourceAsStream(name);
		if(in == null) throw new IOException("no image " + name);
		try(in)
		{
			BufferedImage image = ImageIO.read(in);
			if(image == null) throw new IOException(name + " is not an image");
			return new Image(name, image.getWidth());
		}
	}

	/**
	 * Loads at once, then tells the observer (status 0).
	 */
	public static Image loadImage(String name, ImageObserver observer) throws IOException
	{
		Image image = createImage(name);
		observer.notify(image, 0);
		return image;
	}

	public int getWidth()
	{
		return width;
	}
}
