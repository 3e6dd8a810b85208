// Stand-in of the WIPI platform, not the real one: plays the handset. It starts the Jlet named by
// its first argument, then takes input lines until "quit" or the end of input:
//   key N          keyNotify(2, N) on the screen's cards, newest first, until one takes it
//   type N TEXT    sets the screen shell's N-th text field or text box (from 0)
//   press LABEL    presses the screen shell's button or command of that label
//   choose N       chooses item N of the screen shell's combo box
// and prints the screen as text after the start and after each line.
package org.kwis.msp.lcdui;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Vector;

import org.kwis.msp.lwc.ShellComponent;

public class Launcher
{
	public static void main(String[] args) throws Exception
	{
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		System.setOut(out);
		System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err), true, "UTF-8"));
		if(args.length == 0)
		{
			out.println("usage: Launcher JLET-CLASS [ARGS...]");
			return;
		}
		run(args, System.in, out);
	}

	/**
	 * Returns the Jlet, once it is destroyed.
	 */
	public static Jlet run(String[] args, InputStream in, PrintStream out) throws Exception
	{
		Display.current = new Display();
		Jlet jlet = (Jlet)Class.forName(args[0]).getDeclaredConstructor().newInstance();
		try
		{
			jlet.startApp(Arrays.copyOfRange(args, 1, args.length));
		}
		catch(Exception e)
		{
			out.println("exception: " + e);
		}
		printScreen(out);
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		for(String line; (line = reader.readLine()) != null && !line.trim().equals("quit"); )
		{
			if(line.trim().isEmpty()) continue;
			try
			{
				if(!handle(line.trim())) out.println("unknown: " + line);
			}
			catch(Exception e)
			{
				out.println("exception: " + e);
			}
			printScreen(out);
		}
		jlet.destroyApp(true);
		return jlet;
	}

	/**
	 * The screen is the newest shown shell and the cards pushed after it.
	 */
	private static int screenStart()
	{
		for(int i = Display.current.cards.size() - 1; i >= 0; i--)
			if(Display.current.cards.get(i) instanceof ShellComponent.Screen) return i;
		return 0;
	}

	private static ShellComponent shell()
	{
		int start = screenStart();
		Card card = start < Display.current.cards.size() ? Display.current.cards.get(start) : null;
		return card instanceof ShellComponent.Screen ? ((ShellComponent.Screen)card).getShell() : null;
	}

	private static boolean handle(String line)
	{
		String[] words = line.split(" ", 3);
		String rest = line.substring(words[0].length()).trim();
		ShellComponent shell = shell();
		switch(words[0])
		{
			case "key":
				int key = Integer.parseInt(rest);
				for(int i = Display.current.cards.size() - 1; i >= screenStart(); i--)
					if(Display.current.cards.get(i).keyNotify(2, key)) break;
				return true;
			case "type":
				return shell != null && words.length > 1 && shell.type(Integer.parseInt(words[1]), words.length > 2 ? words[2] : "");
			case "press":
				return shell != null && shell.press(rest);
			case "choose":
				return shell != null && shell.choose(Integer.parseInt(rest));
			default:
				return false;
		}
	}

	/**
	 * Paints every card of the screen first, so that what the Jlet prints while painting comes
	 * before the screen.
	 */
	private static void printScreen(PrintStream out)
	{
		Vector<String> lines = new Vector<String>();
		for(int i = screenStart(); i < Display.current.cards.size(); i++)
		{
			Graphics g = new Graphics();
			try
			{
				Display.current.cards.get(i).paint(g);
			}
			catch(Exception e)
			{
				lines.addElement("exception: " + e);
			}
			lines.addAll(g.lines());
		}
		out.println("---- screen ----");
		for(String line : lines) out.println(line);
	}
}
