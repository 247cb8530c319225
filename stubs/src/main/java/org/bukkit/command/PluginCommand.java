// Stand-in for the Bukkit 1.8.8 API: only the members that the System plugin calls.
package org.bukkit.command;

public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Unlike Bukkit's PluginCommand, no permission is checked and a false return sends no
        // usage text.
        return executor.onCommand(sender, this, commandLabel, args);
    }
}
