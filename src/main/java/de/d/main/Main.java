/*
 * Plugin entry point: on enable it stores itself as a static instance, registers the chat, login,
 * join and quit listeners, and binds each command name to its executor. Static lists hold state
 * shared with the listeners, such as muted names and the global-mute flag. setUp builds a fresh
 * scoreboard whose numbered teams and name prefixes follow the same permission order as the chat
 * ranks, then gives it to one player.
 */
package de.d.main;

import de.d.cmds.CMD_ban;
import de.d.cmds.CMD_baninfo;
import de.d.cmds.CMD_build;
import de.d.cmds.CMD_deop;
import de.d.cmds.CMD_globalmute;
import de.d.cmds.CMD_gm;
import de.d.cmds.CMD_help;
import de.d.cmds.CMD_kick;
import de.d.cmds.CMD_list;
import de.d.cmds.CMD_mute;
import de.d.cmds.CMD_op;
import de.d.cmds.CMD_report;
import de.d.cmds.CMD_stop;
import de.d.cmds.CMD_unban;
import de.d.cmds.CMD_version;
import de.d.joinquit.Join;
import de.d.joinquit.Leave;
import de.d.listener.Login;
import de.d.listener.Mute;
import de.d.listener.Rang;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Main extends JavaPlugin
{

    /**
     * Set in onEnable; stays null until the plugin is enabled.
     */
    public static Main instance;
    /**
     * Shared permission-denied text; because it is not static, it is read through the instance.
     */
    public String nop = "§cDu besitzt nicht die benötigte Berechtigung, diesen Befehl auszuführen.";
    /**
     * Names of muted players; the Mute listener cancels chat whose sender's name is listed, so
     * matching is by exact, case-sensitive name.
     */
    public static ArrayList<String> mute = new ArrayList<String>();
    /**
     * Used as a flag: the Mute listener treats any entry as global mute active and never reads the
     * entries.
     */
    public static ArrayList<String> gbmute = new ArrayList<String>();
    public static ArrayList<String> build = new ArrayList<String>();


    @Override
    public void onEnable()
    {
        System.out.println("System wurde erfolgreich aktiviert.");
        // Assigned before any listener or executor is created, so getInstance is already set when
        // they run.
        instance = this;

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new Join(), instance);
        pm.registerEvents(new Leave(), instance);
        pm.registerEvents(new Rang(), instance);
        pm.registerEvents(new Login(), instance);
        pm.registerEvents(new Mute(), instance);
        // Each command must be declared in the plugin description; otherwise getCommand returns
        // null and setExecutor throws, aborting the enable.
        getCommand("op").setExecutor(new CMD_op());
        getCommand("gm").setExecutor(new CMD_gm());
        getCommand("kick").setExecutor(new CMD_kick());
        getCommand("ban").setExecutor(new CMD_ban());
        getCommand("unban").setExecutor(new CMD_unban());
        getCommand("baninfo").setExecutor(new CMD_baninfo());
        getCommand("report").setExecutor(new CMD_report());
        getCommand("stop").setExecutor(new CMD_stop());
        getCommand("deop").setExecutor(new CMD_deop());
        getCommand("mute").setExecutor(new CMD_mute());
        getCommand("version").setExecutor(new CMD_version());
        getCommand("globalmute").setExecutor(new CMD_globalmute());
        getCommand("build").setExecutor(new CMD_build());
        getCommand("list").setExecutor(new CMD_list());
        getCommand("help").setExecutor(new CMD_help());
    }

    /**
     * Returns null if called before onEnable.
     */
    public static Main getInstance()
    {
        return instance;
    }


    /**
     * Bukkit calls this before onEnable; it only logs.
     */
    public void onLoad()
    {
        System.out.println("System wird hochgefahren....");
        System.out.println("Daten werden abgerufen und verwertet...");
    }

    @Override
    public void onDisable()
    {
        System.out.println("System wurde heruntergefahren.");
    }

    public static void setUp(Player p)
    {
        // A new scoreboard starts empty, so each getTeam below returns null and every team is
        // registered fresh on each call.
        Scoreboard b = Bukkit.getScoreboardManager().getNewScoreboard();

        // Numeric prefixes make the team names sort by rank, 1_admin before 8_sp.
        Team admin = b.getTeam("1_admin");
        if (admin == null)
        {
            admin = b.registerNewTeam("1_admin");
        }
        admin.setPrefix("§4Admin §8| §4");

        Team mod = b.getTeam("2_mod");
        if (mod == null)
        {
            mod = b.registerNewTeam("2_mod");
        }
        mod.setPrefix("§cMod §8| §c");

        Team sup = b.getTeam("3_sup");
        if (sup == null)
        {
            sup = b.registerNewTeam("3_sup");
        }
        sup.setPrefix("§9Sup §8| §9");

        Team build = b.getTeam("4_build");
        if (build == null)
        {
            build = b.registerNewTeam("4_build");
        }
        build.setPrefix("§bBuild §8| §b");

        Team yt = b.getTeam("5_yt");
        if (yt == null)
        {
            yt = b.registerNewTeam("5_yt");
        }
        yt.setPrefix("§5YT §8| §5");

        Team vip = b.getTeam("6_vip");
        if (vip == null)
        {
            vip = b.registerNewTeam("6_vip");
        }
        // VIP and lower ranks get only a colour code, with no rank label.
        vip.setPrefix("§3");

        Team prem = b.getTeam("7_prem");
        if (prem == null)
        {
            prem = b.registerNewTeam("7_prem");
        }
        prem.setPrefix("§6");

        Team sp = b.getTeam("8_sp");
        if (sp == null)
        {
            sp = b.registerNewTeam("8_sp");
        }
        sp.setPrefix("§8");


        // Every online player is placed in exactly one team, the first whose permission check
        // matches, in the same order as the chat format.
        for (Player all : Bukkit.getOnlinePlayers())
        {
            // The single | evaluates all three checks; operators land in admin regardless of their
            // other permissions.
            if (all.isOp() | all.hasPermission("system.admin") | all.hasPermission("system.*"))
            {
                admin.addPlayer(all);
                // Display and tab-list names carry the same prefix as the team.
                all.setDisplayName("§4Admin §8| §4" + all.getName());
                all.setPlayerListName("§4Admin §8| §4" + all.getName());
            }
            else if (all.hasPermission("system.mod"))
            {
                mod.addPlayer(all);
                all.setDisplayName("§cMod §8| §c" + all.getName());
                all.setPlayerListName("§cMod §8| §c" + all.getName());
            }
            else if (all.hasPermission("system.sup"))
            {
                sup.addPlayer(all);
                all.setDisplayName("§9Sup §8| §9" + all.getName());
                all.setPlayerListName("§9Sup §8| §9" + all.getName());
            }
            else if (all.hasPermission("system.builder"))
            {
                build.addPlayer(all);
                all.setDisplayName("§bBuild §8| §b" + all.getName());
                all.setPlayerListName("§bBuild §8| §b" + all.getName());
            }
            else if (all.hasPermission("system.youtuber"))
            {
                yt.addPlayer(all);
                all.setDisplayName("§5YT §8| §5" + all.getName());
                all.setPlayerListName("§5YT §8| §5" + all.getName());
            }
            else if (all.hasPermission("system.vip"))
            {
                vip.addPlayer(all);
                all.setDisplayName("§3" + all.getName());
                all.setPlayerListName("§3" + all.getName());
            }
            else if (all.hasPermission("system.premium"))
            {
                prem.addPlayer(all);
                all.setDisplayName("§6" + all.getName());
                all.setPlayerListName("§6" + all.getName());
            }
            else
            {
                sp.addPlayer(all);
                all.setDisplayName("§8" + all.getName());
                all.setPlayerListName("§8" + all.getName());

            }
        }
        // Only p gets this board; other players keep whichever scoreboard they already had, so the
        // method must run once per viewer to give each of them the sorted teams.
        p.setScoreboard(b);
    }
}
