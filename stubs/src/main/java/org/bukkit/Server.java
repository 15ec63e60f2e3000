// Stand-in for a Spigot server: loads plug-ins, keeps the players who join and runs their commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class Server {

    public final CommandSender console = new CommandSender("CONSOLE", true);
    final Map<String, Player> players = new ConcurrentSkipListMap<>(String.CASE_INSENSITIVE_ORDER);
    private final List<JavaPlugin> plugins = new CopyOnWriteArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final File pluginsFolder;
    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
    private final ScheduledExecutorService async = Executors.newScheduledThreadPool(2);

    final BukkitScheduler scheduler = new BukkitScheduler() {
        // Returns null where Spigot returns the scheduled task.
        public BukkitTask runTask(final Plugin plugin, final Runnable task) {
            scheduleSyncDelayedTask(plugin, task, 0);
            return null;
        }

        public void scheduleSyncDelayedTask(final Plugin plugin, final Runnable task, final long delay) {
            thread.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
        }

        public void runTaskLaterAsynchronously(final Plugin plugin, final Runnable task, final long delay) {
            async.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
        }
    };

    public Server(final File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    private void run(final Runnable task) throws InterruptedException {
        try {
            thread.submit(task).get();
        }

        catch (final java.util.concurrent.ExecutionException e) {
            e.getCause().printStackTrace();
        }
    }

    public JavaPlugin enable(final File file) throws Exception {
        final JavaPlugin plugin = JavaPlugin.load(file, pluginsFolder);
        plugins.add(plugin);
        run(() -> plugin.setEnabled(true));
        return plugin;
    }

    public Player join(final String name) {
        return players.computeIfAbsent(name, key -> new Player(key, new Location(players.size() * 16, 64, 0)));
    }

    /**
     * Returns nothing, where Spigot's dispatchCommand returns whether a command ran.
     */
    public void dispatchCommand(final CommandSender sender, final String line) throws InterruptedException {
        final String[] words = line.replaceFirst("^/", "").split(" ");
        for (final JavaPlugin plugin : plugins) {
            final Command command = plugin.getCommand(words[0]);
            if (command != null) {
                run(() -> command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length)));
                return;
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
    }

    public void stop() throws InterruptedException {
        for (final JavaPlugin plugin : plugins) run(() -> plugin.setEnabled(false));
        thread.shutdownNow();
        async.shutdownNow();
    }

    public static void main(final String[] args) throws Exception {
        final Server server = new Server(new File("plugins"));
        final File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
        if (jars != null) for (final File jar : jars) server.enable(jar);
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            final String[] parts = line.split(": ", 2);
            if (line.startsWith("op ")) server.join(line.substring(3)).op = true;

            else if (parts.length == 2) server.dispatchCommand(server.join(parts[0]), parts[1]);

            else server.dispatchCommand(server.console, line);
        }
        server.stop();
    }
}
