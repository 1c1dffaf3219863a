// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.command;

public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** A command whose executor returns false shows the sender its usage text; a failing one is logged. */
	public void execute(CommandSender sender, String label, String[] args) {
		try {
			if (executor != null && !executor.onCommand(sender, this, label, args) && usage != null) {
				sender.sendMessage(usage.replace("<command>", label));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}
}
