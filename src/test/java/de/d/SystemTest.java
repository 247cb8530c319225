package de.d;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.d.main.Main;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.bukkit.GameMode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

/** Starts the plugin on the stand-in server as a server does, and drives it as players and the console. */
class SystemTest {

    /**
     * The no-permission reply that noPermissionGetsNop expects for every refused command.
     */
    private static final String NOP = "Du besitzt nicht die benötigte Berechtigung, diesen Befehl auszuführen.";

    private StandInServer server;
    private StandInPlayer alex;
    private StandInPlayer bob;

    @BeforeEach
    void start() throws Exception {
        // Main's mute, gbmute and build are static and outlive a server instance, so clearing them
        // first keeps a mute or build state from one test out of the next.
        Main.mute.clear();
        Main.gbmute.clear();
        Main.build.clear();
        server = new StandInServer();
        server.start(getClass().getClassLoader());
        // The word "op" after the name makes Alex an operator, and the tests rely on Alex having
        // every right and Bob none.
        alex = join("Alex op");
        bob = join("Bob");
    }

    private StandInPlayer join(String line) {
        server.handle("join " + line);
        // The first word of the line is the name, and the player is fetched after the join, so a
        // refused login (ban, whitelist) still yields the object whose messages hold the refusal.
        return server.getOfflinePlayer(line.split(" ")[0]);
    }

    /** Runs one console line and gives the last message that the receiver got from it. */
    private String last(List<String> messages, String line) {
        // Clearing first makes the result reflect only this line, and null means the line produced
        // no message, which the mute tests use to show chat was held back.
        messages.clear();
        server.handle(line);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    @Test
    void everyCommandOfPluginYmlAnswers() {
        // Set equality: exactly these fifteen command names are registered, no more and no fewer.
        assertEquals(new HashSet<>(Arrays.asList("op", "gm", "kick", "ban", "unban", "baninfo", "report", "stop", "deop",
                "mute", "version", "globalmute", "build", "list", "help")), server.commands.keySet());
        // Plain text without a slash is chat, and an operator's chat reaches the console with the
        // Administrator prefix.
        assertEquals("» Administrator | Alex: hallo", last(server.console.messages, "Alex: hallo"));
        for (String command : server.commands.keySet()) {
            // Even a bare command without arguments must answer Alex with something such as a
            // syntax line or a page, so none may stay silent.
            assertFalse(last(alex.messages, "Alex: /" + command) == null, command);
        }
    }

    @Test
    void opMakesAnOperator() {
        server.handle("Alex: /op Bob");
        assertTrue(bob.isOp());
        assertTrue(bob.messages.contains("Du wurdest von Alex zum Operator ernannt."));
    }

    @Test
    void deopKicksAndTakesTheRights() {
        // Bob is made an operator from the console first, so deop has rights to take away.
        server.handle("op Bob");
        server.handle("Alex: /deop Bob");
        // Deop must both kick Bob and drop him from the server's operator set, not just clear his
        // flag.
        assertFalse(bob.isOp() || bob.isOnline() || server.getOperators().contains(bob));
        assertTrue(bob.messages.contains("kicked: Dir wurden soeben die Operator-Rechte entzogen."));
    }

    @Test
    void gmSetsOwnAndOthersGameMode() {
        StandInPlayer carl = join("Carl");
        // Without a name, /gm targets the sender; 1, 2 and 3 map to CREATIVE, ADVENTURE and
        // SPECTATOR, as the list assertion below checks.
        server.handle("Alex: /gm 1");
        server.handle("Alex: /gm 2 Bob");
        assertEquals("Der Spieler Carl ist nun im Zuschauermodus.", last(server.console.messages, "gm 3 Carl"));
        assertEquals(Arrays.asList(GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR),
                Arrays.asList(alex.gameMode, bob.gameMode, carl.gameMode));
        assertEquals("Du bist nun im Abenteuermodus.", bob.messages.get(bob.messages.size() - 1));
    }

    @Test
    void kickByNumberAndByOwnWord() {
        StandInPlayer carl = join("Carl");
        // Reason 2 is a numbered reason (Werbung) with an extra line, while a word the plugin does
        // not number, such as Spam, is used as written.
        server.handle("Alex: /kick Bob 2");
        server.handle("kick Carl Spam");
        assertFalse(bob.isOnline() || carl.isOnline());
        assertTrue(bob.messages.contains("kicked: Du wurdest aufgrund von Werbung vom Server gekickt.\n Bitte unterlasse dies."));
        assertTrue(carl.messages.contains("kicked: Du wurdest aufgrund von Spam vom Server gekickt."));
    }

    @Test
    void banFromPlayerAndConsole() {
        StandInPlayer carl = join("Carl");
        // A numbered reason is echoed with its number in brackets, "Bugusing (4)", while a word
        // reason from the console appears alone.
        assertEquals("Der Spieler Bob wurde mit dem Grund Bugusing (4) des Servers verwiesen.", last(alex.messages, "Alex: /ban Bob 4"));
        assertEquals("Der Spieler Carl wurde mit dem Grund Griefing des Servers verwiesen.", last(server.console.messages, "ban Carl Griefing"));
        assertTrue(bob.isBanned() && carl.isBanned() && !bob.isOnline() && !carl.isOnline());
        // Checked with startsWith because the kick text goes on after this sentence.
        assertTrue(carl.messages.get(carl.messages.size() - 1).startsWith("kicked: Du wurdest aufgrund von Griefing des Servers verwiesen."));
    }

    @Test
    void unbanLetsThePlayerBackIn() {
        server.handle("ban Bob 1");
        // Carl was never banned here, yet unban from the console is tested on Bob after he is
        // unbanned, giving the "not banned" reply.
        assertEquals("Der Spieler Bob wurde entbannt.", last(alex.messages, "Alex: /unban Bob"));
        join("Bob");
        assertTrue(bob.isOnline());
        assertEquals("Der Spieler Bob ist nicht gebannt.", last(server.console.messages, "unban Bob"));
    }

    @Test
    void baninfoCountsAndTellsOnePlayer() {
        // With no bans the count has its own sentence, and with one ban it uses the singular "ein
        // Spieler".
        assertEquals("Es sind zurzeit keine gebannten Spieler registriert.", last(alex.messages, "Alex: /baninfo"));
        server.handle("ban Bob 1");
        assertEquals("Es ist zurzeit ein Spieler gebannt.", last(alex.messages, "Alex: /baninfo"));
        server.handle("Alex: /baninfo Bob");
        assertTrue(alex.messages.contains("Gebannt: Ja"));
        // Carl never joined, yet the console can still ask about him and gets "Nein".
        server.handle("baninfo Carl");
        assertTrue(server.console.messages.contains("Gebannt: Nein"));
    }

    @Test
    void reportReachesTheTeamAndBearbeitenTakesToTheReporter() {
        StandInPlayer carl = join("Carl");
        // Dora gets reports through system.getreport and may handle them through system.mod; Alex
        // gets them as an operator, and Carl, the reported player, must not.
        StandInPlayer dora = join("Dora system.getreport system.mod");
        server.handle("Bob: /report Carl 2");
        for (StandInPlayer team : Arrays.asList(alex, dora)) {
            assertTrue(team.messages.containsAll(Arrays.asList("Report von Bob:", "Reportet: Carl", "Grund: Werbung (2)")));
        }
        assertFalse(carl.messages.contains("Report von Bob:"));
        // "bearbeiten" as the second argument marks Bob's report as taken: Dora is moved to Bob,
        // Bob is told exactly once, and the rest of the team is told who took it.
        server.handle("Dora: /report Bob bearbeiten");
        // assertSame checks identity: Dora's location must be the very object that Bob's
        // getLocation returns.
        assertSame(bob.getLocation(), dora.getLocation());
        assertEquals(1, Collections.frequency(bob.messages, "Dein Report wird nun von einem Teammitglied bearbeitet."));
        assertTrue(alex.messages.contains("Der Report von Bob wird nun von Dora bearbeitet."));
    }

    @Test
    void stopFromPlayerAfterOneSecond() {
        server.handle("Alex: /stop confirm");
        // A player's stop waits 20 ticks (one second): after 19 ticks the server still runs, and
        // the 20th stops it and kicks everyone.
        server.tick(19);
        assertFalse(server.stopped);
        server.tick(1);
        assertTrue(server.stopped && server.getOnlinePlayers().isEmpty());
        assertTrue(bob.messages.contains("kicked: Der Server wurde heruntergefahren."));
    }

    @Test
    void stopFromConsoleCountsDown() {
        // A console stop answers with an empty line last, after announcing 15 seconds.
        assertEquals("", last(server.console.messages, "stop confirm"));
        assertTrue(server.console.messages.contains("Der Server wird in 15 Sekunden heruntergefahren."));
        // 100 ticks are 5 seconds, leaving 10 seconds.
        server.tick(100);
        assertTrue(bob.messages.contains("Der Server wird in 10 Sekunden heruntergefahren."));
        // 299 ticks in total is just under 15 seconds, so the 1-second notice is out but Bob is
        // still online; tick 300 stops the server.
        server.tick(199);
        assertTrue(bob.isOnline() && server.console.messages.contains("Der Server wird in 1 Sekunde heruntergefahren."));
        server.tick(1);
        assertTrue(server.stopped && !bob.isOnline());
    }

    @Test
    void muteHoldsBackChatUntilLifted() {
        server.handle("Alex: /mute Bob");
        assertNull(last(server.console.messages, "Bob: hallo"));
        assertTrue(bob.messages.contains("Du bist zurzeit wegen Fehlverhaltens im Chat gemutet."));
        // A second /mute on the same player lifts the mute, so the same chat line now reaches the
        // console.
        server.handle("Alex: /mute Bob");
        assertEquals("» Bob: hallo", last(server.console.messages, "Bob: hallo"));
    }

    @Test
    void globalmuteSparesTheBypass() {
        // Carl holds the bypass permission and can still chat under the global mute, while Bob and
        // Dora, who joins later, are held back until the console toggles it off.
        join("Carl system.globalmute-bypass");
        server.handle("Alex: /globalmute");
        assertNull(last(server.console.messages, "Bob: hallo"));
        assertTrue(bob.messages.contains("Der globale Mute ist zurzeit aktiv."));
        assertEquals("» Carl: hallo", last(server.console.messages, "Carl: hallo"));
        join("Dora");
        assertNull(last(server.console.messages, "Dora: hallo"));
        server.handle("globalmute");
        assertEquals("» Bob: hallo", last(server.console.messages, "Bob: hallo"));
        assertEquals("» Dora: hallo", last(server.console.messages, "Dora: hallo"));
    }

    @Test
    void versionPage() {
        server.handle("Bob: /version");
        assertTrue(bob.messages.contains("Version: 1.1 [DT/de]"));
    }

    @Test
    void buildTogglesCreativeWithClearedInventory() {
        // The inventory is filled first so the assertion below can prove /build clears it.
        alex.inventory.add("STONE");
        server.handle("Alex: /build");
        assertEquals(GameMode.CREATIVE, alex.gameMode);
        assertTrue(alex.inventory.isEmpty());
        // Leaving build mode sets ADVENTURE, not the mode Alex had before.
        server.handle("Alex: /build");
        assertTrue(alex.messages.contains("Der Baumodus wurde deaktiviert."));
        assertEquals(GameMode.ADVENTURE, alex.gameMode);
    }

    @Test
    void listCountsPlayers() {
        // Two players are online: Alex and Bob from start().
        assertEquals("Es befinden sich zurzeit 2 Spieler auf dem Server.", last(alex.messages, "Alex: /list"));
    }

    @Test
    void helpPageByRank() {
        StandInPlayer mod = join("Mia system.mod");
        server.handle("Bob: /help");
        server.handle("Mia: /help");
        server.handle("Alex: /help");
        // The expected string has two spaces after /ban; a non-mod must not see that entry.
        assertFalse(bob.messages.contains("» /ban  - Sperrt Regelverstoßer"));
        assertTrue(mod.messages.contains("» /unban - Entsperrt Regelverstoßer") && !mod.messages.contains("» /rl - Restartet den Server"));
        assertTrue(alex.messages.contains("» /stop - Fährt den Server herunter"));
        // system.admin together with system.mod shows /rl but not /stop, while Otto, an operator
        // who also has system.mod, still sees /stop.
        StandInPlayer admin = join("Ada system.admin system.mod");
        StandInPlayer opMod = join("Otto op system.mod");
        server.handle("Ada: /help");
        server.handle("Otto: /help");
        assertTrue(admin.messages.contains("» /rl - Restartet den Server") && !admin.messages.contains("» /stop - Fährt den Server herunter"));
        assertTrue(opMod.messages.contains("» /stop - Fährt den Server herunter"));
    }

    @Test
    void chatFormatByRank() {
        join("Vera system.vip");
        // The percent sign checks that chat text containing % arrives unchanged in the formatted
        // line.
        assertEquals("» Administrator | Alex: 100% sicher", last(server.console.messages, "Alex: 100% sicher"));
        assertEquals("» VIP | Vera: hallo", last(server.console.messages, "Vera: hallo"));
    }

    @Test
    void loginRefusedWhenBannedOrWhitelisted() {
        server.handle("ban Bob 1");
        join("Bob");
        assertFalse(bob.isOnline());
        assertTrue(bob.messages.get(bob.messages.size() - 1).startsWith("login refused: Du wurdest aufgrund unerlaubten Fehlverhaltens"));
        // Once the whitelist is on, Carl's very first message is the refusal, and Alex, an
        // operator, still gets back in after quitting.
        server.handle("whitelist on");
        StandInPlayer carl = join("Carl");
        assertEquals("login refused: Die Whitelist des Servers ist zurzeit aktiv.", carl.messages.get(0));
        server.handle("quit Alex");
        assertTrue(join("Alex").isOnline());
    }

    @Test
    void joinAndQuitSilentAndTabListByRank() {
        // The console is cleared so that Mia's join and Bob's quit can be shown to produce no
        // console message at all.
        server.console.messages.clear();
        StandInPlayer mia = join("Mia system.mod");
        server.handle("quit Bob");
        assertTrue(server.console.messages.isEmpty());
        // List names keep their § codes because they are set directly and do not pass through
        // sendMessage.
        assertEquals("§4Admin §8| §4Alex", alex.listName);
        assertEquals("§cMod §8| §cMia", mia.listName);
        assertTrue(alex.scoreboard != null && mia.scoreboard != null);
    }

    @Test
    void noPermissionGetsNop() {
        for (String command : Arrays.asList("op Carl", "gm 1", "kick Alex 1", "ban Alex 1", "unban Alex", "mute Alex",
                "globalmute", "build", "list", "stop")) {
            assertEquals(NOP, last(bob.messages, "Bob: /" + command), command);
        }
        // Bob may send reports, but taking one with "bearbeiten" needs a team right.
        assertEquals(NOP, last(bob.messages, "Bob: /report Alex bearbeiten"));
    }

    @Test
    void wrongArgumentsGetSyntax() {
        // Covers wrong argument counts and the out-of-range mode 7, and every case must answer
        // with a line starting "Syntax: /".
        for (String command : Arrays.asList("op", "deop", "kick Bob", "ban", "mute", "gm 7", "gm 1 Bob x", "build a b",
                "list x", "stop now", "report Bob", "unban")) {
            assertTrue(last(alex.messages, "Alex: /" + command).startsWith("Syntax: /"), command);
        }
        assertEquals("Syntax: /help", last(bob.messages, "Bob: /help x"));
        // The console has no game mode of its own, so /gm without a name gives it the full syntax.
        assertEquals("Syntax: /gm <0,1,2,3> <Spieler>", last(server.console.messages, "gm 1"));
    }

    @Test
    void playerNotOnline() {
        for (String command : Arrays.asList("op Zed", "deop Zed", "kick Zed 1", "ban Zed 1", "mute Zed", "gm 1 Zed",
                "report Zed 1")) {
            assertEquals("Der Spieler Zed ist zurzeit nicht online.", last(alex.messages, "Alex: /" + command), command);
        }
        // /build with a name also checks that the target is online.
        assertEquals("Der Spieler Zed ist zurzeit nicht online.", last(alex.messages, "Alex: /build Zed"));
    }

    @Test
    void reportAndHelpOnlyForPlayers() {
        // Report and help need a player sender, and the console gets the same refusal for both.
        assertEquals("Führe diesen Befehl bitte als registrierter Spieler aus.", last(server.console.messages, "report Bob 1"));
        assertEquals("Führe diesen Befehl bitte als registrierter Spieler aus.", last(server.console.messages, "help"));
    }
}
