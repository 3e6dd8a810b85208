// Stand-in of the WIPI platform, not the real one: a bar of commands, pressed by the launcher's "press" line.
package org.kwis.msp.lwc;

import java.util.Vector;

public class CommandBarComponent extends Component
{
	private final Vector<Command> commands = new Vector<Command>();
	private CommandListener listener = null;
	private Object data = null;

	public void addCommand(Command cmd)
	{
		commands.addElement(cmd);
	}

	public void setCommandListener(CommandListener listener, Object data)
	{
		this.listener = listener;
		this.data = data;
	}

	boolean press(String label)
	{
		for(Command cmd : commands)
			if(cmd.getString().equals(label))
			{
				if(listener != null) listener.commandAction(cmd, 2, data);
				return true;
			}
		return false;
	}

	String describe()
	{
		StringBuilder line = new StringBuilder();
		for(Command cmd : commands) line.append(line.length() > 0 ? " [" : "[").append(cmd.getString()).append("]");
		return line.toString();
	}
}
