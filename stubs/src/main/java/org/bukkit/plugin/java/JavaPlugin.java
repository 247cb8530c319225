// Stand-in for the Bukkit 1.8.8 API: only the members that the System plugin calls.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    @Override
    public void onLoad() {
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        // Unlike Bukkit, a command owned by another plugin is returned rather than null.
        return Bukkit.getServer().getPluginCommand(name);
    }
}
