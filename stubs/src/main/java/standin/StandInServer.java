// Stand-in for a Minecraft 1.8.8 server: loads a plugin by its plugin.yml and is driven from its console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler, ScoreboardManager {
    public static class Console extends Receiver implements ConsoleCommandSender {
        Console() {
            super("Console");
        }
    }

    public final Console console = new Console();
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public boolean stopped;
    private Plugin plugin;
    private boolean whitelist;
    private long tick;
    private int lastTask;
    private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final List<StandInPlayer> online = new ArrayList<>();
    private final List<Object[]> handlers = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        StandInServer server = new StandInServer();
        server.start(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader()));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        AtomicBoolean ended = new AtomicBoolean();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            ended.set(true);
        });
        reader.setDaemon(true);
        reader.start();
        while (!server.stopped) {
            for (String line; !server.stopped && (line = lines.poll()) != null; ) {
                try {
                    server.handle(line);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            if (ended.get() && lines.isEmpty() && server.tasks.isEmpty()) {
                server.shutdown();
            } else if (!server.stopped) {
                Thread.sleep(50);
                server.tick(1);
            }
        }
    }

    /** Loads the plugin that plugin.yml in the loader names, as a server does on start. */
    @SuppressWarnings("unchecked")
    public void start(ClassLoader loader) throws Exception {
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        plugin = (Plugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.onLoad();
        Bukkit.setServer(this);
        for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
            commands.put(name, new PluginCommand(name));
        }
        plugin.onEnable();
    }

    /** One console line: join, quit, whitelist, "NAME: TEXT", or a console command. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) {
            return;
        }
        if (words[0].equals("join")) {
            join(words);
        } else if (words[0].equals("quit")) {
            quit(getPlayer(words[1]));
        } else if (words[0].equals("whitelist")) {
            whitelist = words[1].equals("on");
        } else if (words[0].endsWith(":")) {
            StandInPlayer player = getPlayer(words[0].substring(0, words[0].length() - 1));
            String text = line.substring(line.indexOf(':') + 1).trim();
            if (player == null) {
                console.sendMessage(words[0] + " is not online");
            } else if (text.startsWith("/")) {
                command(player, text.substring(1));
            } else {
                chat(player, text);
            }
        } else {
            command(console, line);
        }
    }

    private void join(String[] words) {
        StandInPlayer player = getOfflinePlayer(words[1]);
        player.permissions.clear();
        for (String word : Arrays.asList(words).subList(2, words.length)) {
            if (word.equals("op")) {
                player.setOp(true);
            } else {
                player.permissions.add(word);
            }
        }
        PlayerLoginEvent.Result result = player.isBanned() ? PlayerLoginEvent.Result.KICK_BANNED
                : whitelist && !player.isOp() ? PlayerLoginEvent.Result.KICK_WHITELIST : PlayerLoginEvent.Result.ALLOWED;
        PlayerLoginEvent login = new PlayerLoginEvent(player, result, result == PlayerLoginEvent.Result.KICK_BANNED
                ? "You are banned from this server!" : result == PlayerLoginEvent.Result.KICK_WHITELIST
                ? "You are not white-listed on this server!" : "");
        callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            player.sendMessage("login refused: " + login.getKickMessage());
            return;
        }
        online.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent("§e" + player.getName() + " joined the game.");
        callEvent(event);
        broadcast(event.getJoinMessage());
    }

    void quit(StandInPlayer player) {
        PlayerQuitEvent event = new PlayerQuitEvent("§e" + player.getName() + " left the game.");
        callEvent(event);
        online.remove(player);
        broadcast(event.getQuitMessage());
    }

    private void chat(StandInPlayer player, String text) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
        callEvent(event);
        if (!event.isCancelled()) {
            broadcast(String.format(event.getFormat(), player.displayName, event.getMessage()));
        }
    }

    private void command(CommandSender sender, String text) {
        String[] words = text.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void broadcast(String message) {
        if (message != null) {
            for (StandInPlayer player : getOnlinePlayers()) {
                player.sendMessage(message);
            }
            console.sendMessage(message);
        }
    }

    private void callEvent(Object event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[2];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[1], event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
    }

    /** Lets the given number of ticks pass, running the tasks that fall due. */
    public void tick(int count) {
        for (int i = 0; i < count && !stopped; i++) {
            List<Runnable> due = tasks.remove(++tick);
            if (due != null) {
                due.forEach(Runnable::run);
            }
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null) {
                handlers.add(new Object[] {handler.priority(), listener, method});
            }
        }
        handlers.sort(Comparator.comparing(handler -> (EventPriority) handler[0]));
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(tick + delay, due -> new ArrayList<>()).add(task);
        return ++lastTask;
    }

    @Override
    public int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        // Runs on the server thread at the due tick, like a sync task, whereas Bukkit runs async
        // tasks on a separate thread.
        return scheduleSyncDelayedTask(plugin, task, delay);
    }

    @Override
    public Scoreboard getNewScoreboard() {
        return new StandInScoreboard();
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public List<StandInPlayer> getOnlinePlayers() {
        return new ArrayList<>(online);
    }

    @Override
    public StandInPlayer getPlayer(String name) {
        // Only a full name matches here, ignoring case, whereas Bukkit's getPlayer also accepts a
        // prefix of an online player's name.
        return online.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    @Override
    public StandInPlayer getOfflinePlayer(String name) {
        return players.computeIfAbsent(name.toLowerCase(), key -> new StandInPlayer(this, name));
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public Set<OfflinePlayer> getBannedPlayers() {
        return players.values().stream().filter(StandInPlayer::isBanned).collect(Collectors.toSet());
    }

    @Override
    public Set<OfflinePlayer> getOperators() {
        return players.values().stream().filter(StandInPlayer::isOp).collect(Collectors.toSet());
    }

    @Override
    public boolean hasWhitelist() {
        return whitelist;
    }

    @Override
    public void shutdown() {
        plugin.onDisable();
        stopped = true;
    }
}
