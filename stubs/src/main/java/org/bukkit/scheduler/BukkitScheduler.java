// Stand-in for the Bukkit 1.8.8 API: only the members that the System plugin calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

    int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay);
}
