package telrivo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.kwis.msp.lcdui.Jlet;
import org.kwis.msp.lcdui.Launcher;

/**
 * Starts a Jlet on the platform stand-in as README's start command does, feeds it the input
 * lines and returns all it printed.
 */
class Handset
{
	static Jlet jlet;

	static String run(Path storage, String jletClass, String... lines) throws Exception
	{
		System.setProperty("wipi.storage", storage.toString());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(bytes, true, "UTF-8");
		PrintStream old = System.out;
		System.setOut(out);
		try
		{
			jlet = Launcher.run(new String[] { "telrivo." + jletClass },
				new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)), out);
		}
		finally
		{
			System.setOut(old);
		}
		return bytes.toString("UTF-8");
	}

	/**
	 * The last screen printed.
	 */
	static String screen(String output)
	{
		return output.substring(output.lastIndexOf("---- screen ----"));
	}
}
