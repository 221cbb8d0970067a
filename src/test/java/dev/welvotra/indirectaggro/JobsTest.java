/*
 * Boots the mod once through IndirectAggroFabric.onInitialize with the game folder under
 * target/test-game, then drives it only by firing the host's events through each Event invoker:
 * right clicks, block places and breaks, living hurt, server post ticks and server stopped. Each
 * test builds a scene by setting blocks directly and fires the events a player's actions would. It
 * then checks the mob's target, anger and last attacker, the config store or the per-level
 * ledgers. The listeners registered at start stay for the whole class, so startFromACleanServer
 * resets the config file and store and fires a server stop before building a fresh server, level,
 * player and zombie.
 */
package dev.welvotra.indirectaggro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import dev.architectury.event.events.common.BlockEvent;
import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.InteractionEvent;
import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.TickEvent;
import dev.architectury.platform.Platform;
import dev.welvotra.indirectaggro.config.AggroConfig;
import dev.welvotra.indirectaggro.config.AggroConfigStore;
import dev.welvotra.indirectaggro.fabric.IndirectAggroFabric;
import dev.welvotra.indirectaggro.game.AggroLedgers;
import dev.welvotra.indirectaggro.logic.PackedBlockPos;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.nio.file.attribute.FileTime;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.Wolf;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;

/**
 * One test a job: the mod started through the class Fabric calls, then the host's events fired on a stand-in level.
 */
class JobsTest {

    /**
     * The store's file under Platform.getConfigFolder, which resolves to the config folder inside
     * the game folder set in startTheMod; j1 reads it to check the defaults written.
     */
    private static final Path CONFIG_FILE = Path.of("target", "test-game", "config", "indirectaggro.json");

    private MinecraftServer server;
    private class_1937 level;
    private class_3222 player;
    private class_1308 zombie;

    @BeforeAll
    static void startTheMod() throws IOException {
        // Must come before onInitialize, so the config the mod sets up lands under target rather
        // than in the working directory.
        Platform.setGameFolder(Path.of("target", "test-game"));
        // Removing a file left from an earlier run makes the start write the defaults afresh.
        Files.deleteIfExists(CONFIG_FILE);
        new IndirectAggroFabric().onInitialize();
    }

    @BeforeEach
    void startFromACleanServer() throws IOException {
        Files.deleteIfExists(CONFIG_FILE);
        // With the file gone, initializing again writes the defaults and loads them, so a change
        // one test made to the live config does not carry into the next.
        AggroConfigStore.initializeInConfigFolder(Platform.getConfigFolder());
        // Fired on the previous test's server so the ledgers it filled are forgotten, as j10
        // checks a stop does; on the first test, server is still null here.
        LifecycleEvent.SERVER_STOPPED.invoker().stateChanged(server);
        server = new MinecraftServer();
        level = server.method_30002();
        player = new class_3222(level, "Alex");
        // The player stands five blocks from the z = 0.5 row where hurtAt puts mobs, well within
        // reach; j7 moves them to z = 70.5, 70 blocks away, to put them out of reach.
        player.setPos(0.5D, 65.0D, 5.5D, true);
        // Joining puts the player on the server's list; j7 shows that a player who has left is not
        // blamed.
        server.method_3760().join(player);
        zombie = new class_1308(class_1299.ZOMBIE, level);
    }

    @Test
    void j1StartWritesTheDefaultsAndReadsAPresentFile() throws IOException {
        // Compared as parsed JSON, so only the written content matters, not its layout.
        assertEquals(JsonParser.parseString(new Gson().toJson(new AggroConfig())),
                JsonParser.parseString(Files.readString(CONFIG_FILE)));
        // The file names one key only; every key it leaves out must keep its default, as the
        // radius check shows.
        Files.writeString(CONFIG_FILE, "{\"aggro\": {\"cooldownTicks\": 7}}");
        AggroConfigStore.initializeInConfigFolder(Platform.getConfigFolder());
        assertEquals(7, AggroConfigStore.getConfig().getAggro().getCooldownTicks());
        assertEquals(8, AggroConfigStore.getConfig().getAttribution().getLavaFlowSearchRadius());
    }

    @Test
    void j2LavaFlowingFromAPlayersBucketTurnsTheMobOnThem() {
        // The mob is hurt at x = 2, two blocks from the one block claimed by the click, so the
        // claim can only be reached through the connected blocks.
        useLavaBucketAndFlow(2);
        hurtAt(zombie, 2, class_8111.field_42338);
        // Both the target and the last attacker are set, which the default config asks for.
        assertSame(player, zombie.method_5968());
        assertSame(player, zombie.getLastHurtByMob());
    }

    @Test
    void j3FireIsBlamedAndSoIsTheLingeringBurnWithinItsWindow() {
        // Item field_8884 used on (0, 64, 0) claims the block above it, where fire is then set;
        // the fire at x = 1 is joined to it.
        use(class_1802.field_8884, new class_2338(0, 64, 0));
        level.setBlock(new class_2338(0, 65, 0), class_2246.field_10036);
        level.setBlock(new class_2338(1, 65, 0), class_2246.field_10036);
        hurtAt(zombie, 1, class_8111.field_42335);
        assertSame(player, zombie.method_5968());

        // Clearing the target first makes the next assertion see a fresh retarget, not the one
        // left from before.
        zombie.method_5980(null);
        // 300 ticks on, past the 40-tick cooldown j7 shows, and at x = 4 where there is no fire,
        // so only the burn recorded by the first hurt can blame.
        level.setGameTime(300);
        hurtAt(zombie, 4, class_8111.field_42337);
        assertSame(player, zombie.method_5968());

        zombie.method_5980(null);
        // At 601 the burn's window is over, so the same hurt blames nobody.
        level.setGameTime(601);
        hurtAt(zombie, 4, class_8111.field_42337);
        assertNull(zombie.method_5968());
    }

    @Test
    void j4APlacedCactusThatGrewIsBlamedOnItsPlanter() {
        // Only the lower block goes through the place event; the upper one is set directly, as
        // growth would set it.
        place(level, new class_2338(0, 65, 0), class_2246.field_10029);
        level.setBlock(new class_2338(0, 66, 0), class_2246.field_10029);
        // A box 0.6 wide centred at x = 1.25 spans 0.95 to 1.55, reaching into the column of
        // blocks at x 0 to 1, beside the unplaced block at y 66.
        zombie.setPos(1.25D, 66.0D, 0.5D, true);
        hurt(zombie, class_8111.field_42344);
        assertSame(player, zombie.method_5968());
    }

    @Test
    void j5BreakingTheBlockAMobStandsOnBlamesItsFallOnce() {
        // The mob stands on the stone at y 70 when it is broken, which marks a fall for it.
        zombie.setPos(0.5D, 71.0D, 0.5D, true);
        BlockEvent.BREAK.invoker().breakBlock(level, new class_2338(0, 70, 0), class_2246.STONE.getDefaultState(),
                player, null);
        // Lands at y 70, not above the broken block's y, which LedgersTest shows a fall needs.
        zombie.setPos(0.5D, 70.0D, 0.5D, true);
        level.setGameTime(20);
        hurt(zombie, class_8111.field_42345);
        assertSame(player, zombie.method_5968());

        zombie.method_5980(null);
        // 70 ticks later the cooldown has passed, so a null here shows the fall was taken by the
        // first hurt.
        level.setGameTime(90);
        hurt(zombie, class_8111.field_42345);
        assertNull(zombie.method_5968());
    }

    @Test
    void j6WaterAndBreakingClearTheClaims() {
        useLavaBucketAndFlow(0);
        final class_1308 other = new class_1308(class_1299.ZOMBIE, level);
        // A use of item field_8550 on the same block leaves the claim in place, as the next hurt
        // shows.
        use(class_1802.field_8550, new class_2338(0, 64, 0));
        hurtAt(other, 0, class_8111.field_42338);
        assertSame(player, other.method_5968());
        // A use of item field_8705 there clears it, so the zombie, which has no cooldown yet, is
        // not blamed.
        use(class_1802.field_8705, new class_2338(0, 64, 0));
        hurtAt(zombie, 0, class_8111.field_42338);
        assertNull(zombie.method_5968());

        // Fire placed at x = 3 and joined at x = 4; breaking the placed block drops its claim,
        // leaving the fire at x = 4 none to reach.
        place(level, new class_2338(3, 65, 0), class_2246.field_10036);
        level.setBlock(new class_2338(4, 65, 0), class_2246.field_10036);
        BlockEvent.BREAK.invoker().breakBlock(level, new class_2338(3, 65, 0), class_2246.field_10036.getDefaultState(),
                player, null);
        hurtAt(zombie, 4, class_8111.field_42335);
        assertNull(zombie.method_5968());
    }

    @Test
    void j7NoRetargetWhenARuleSaysNo() throws IOException {
        useLavaBucketAndFlow(0);
        // Four mobs, each stopped by one rule: an owned pet, a cow whose category is neither
        // monster nor neutral, a type in the never-blamed tag, and one already targeting the
        // player.
        final Wolf pet = new Wolf(level);
        pet.setOwner(player);
        final class_1299 husk = new class_1299("husk", class_1311.field_6302, 0.6F, 1.95F);
        husk.addToTag("indirectaggro:never_blamed");
        final class_1308 targeting = new class_1308(class_1299.ZOMBIE, level);
        targeting.method_5980(player);
        for (final class_1308 mob : List.of(pet, new class_1308(class_1299.COW, level), new class_1308(husk, level),
                targeting)) {
            hurtAt(mob, 0, class_8111.field_42338);
            assertNull(mob.getLastHurtByMob());
        }
        // The first blame starts the cooldown; at game time 39 it still has one tick to run, so
        // there is no retarget.
        hurtAt(zombie, 0, class_8111.field_42338);
        zombie.method_5980(null);
        level.setGameTime(39);
        hurtAt(zombie, 0, class_8111.field_42338);
        assertNull(zombie.method_5968());

        // A second level: lava is claimed there, yet the player is in the first level, so the mob
        // there is not blamed.
        final class_1937 nether = new class_1937(server, "the_nether");
        place(nether, new class_2338(0, 65, 0), class_2246.field_10164);
        final class_1308 netherZombie = new class_1308(class_1299.ZOMBIE, nether);
        hurtAt(netherZombie, 0, class_8111.field_42338);
        assertNull(netherZombie.method_5968());

        for (final Runnable refusal : List.<Runnable>of(
                () -> AggroConfigStore.getConfig().setEnabled(false),
                () -> AggroConfigStore.getConfig().getCauses().setLava(false),
                () -> player.setPos(0.5D, 65.0D, 70.5D, true),
                () -> server.method_3760().leave(player))) {
            // Each refusal starts again from a fresh config and server, so it is tested alone,
            // with everything else allowing blame.
            startFromACleanServer();
            useLavaBucketAndFlow(0);
            refusal.run();
            hurtAt(zombie, 0, class_8111.field_42338);
            assertNull(zombie.method_5968());
        }
    }

    @Test
    void j8ANeutralMobGetsPersistentAngerAndLastAttackerAsConfigured() {
        useLavaBucketAndFlow(0);
        final Wolf wolf = new Wolf(level);
        hurtAt(wolf, 0, class_8111.field_42338);
        // 600 ticks of anger, aimed at the player's UUID, come from the default config.
        assertEquals(600, wolf.getAngerTime());
        assertEquals(player.method_5667(), wolf.getAngerTarget());
        assertSame(player, wolf.getLastHurtByMob());

        // Changes to the config object take effect without a reload; a new wolf is used because
        // the first one's cooldown would stop it.
        AggroConfigStore.getConfig().getAggro().setPersistentAngerTicks(0);
        AggroConfigStore.getConfig().getAggro().setSetLastAttacker(false);
        final Wolf calm = new Wolf(level);
        hurtAt(calm, 0, class_8111.field_42338);
        assertSame(player, calm.method_5968());
        assertEquals(0, calm.getAngerTime());
        assertNull(calm.getLastHurtByMob());
    }

    @Test
    void j9AnEditedConfigIsReadAtTheNextMaintenanceRunClampedAndABrokenOneIgnored() throws IOException {
        useLavaBucketAndFlow(0);
        // Radius 999 must be clamped, the item id must be added to the fire starters, and lava is
        // turned off.
        editConfig("{\"causes\": {\"lava\": false}, \"attribution\": {\"lavaFlowSearchRadius\": 999, "
                + "\"extraFireStarterItems\": [\"minecraft:blaze_rod\"]}}");
        // The 99th tick after the edit still sees the old config; the 100th is the maintenance run
        // that reads it.
        tick(99);
        assertTrue(AggroConfigStore.getConfig().getCauses().isLava());
        tick(1);
        assertEquals(32, AggroConfigStore.getConfig().getAttribution().getLavaFlowSearchRadius());
        hurtAt(zombie, 0, class_8111.field_42338);
        assertNull(zombie.method_5968());

        // The item is registered under the id the config lists, then used as a fire starter would
        // be.
        final class_1792 blazeRod = class_7923.field_41178.register("blaze_rod", new class_1792());
        use(blazeRod, new class_2338(3, 64, 0));
        level.setBlock(new class_2338(3, 65, 0), class_2246.field_10036);
        hurtAt(zombie, 3, class_8111.field_42335);
        assertSame(player, zombie.method_5968());

        // "{}" written under the old time must not be read: had it been read, the defaults would
        // turn lava back on.
        final FileTime readAt = Files.getLastModifiedTime(CONFIG_FILE);
        Files.writeString(CONFIG_FILE, "{}");
        Files.setLastModifiedTime(CONFIG_FILE, readAt);
        tick(100);
        // The unreadable file is skipped as well, so lava stays off from the first edit.
        editConfig("{ broken");
        tick(100);
        assertFalse(AggroConfigStore.getConfig().getCauses().isLava());
    }

    @Test
    void j10MaintenancePrunesEveryLevelByEachWindowAndAStopForgetsAll() {
        useLavaBucketAndFlow(0);
        // Records a cooldown and a burn for the zombie; the next lines add a fall for the dropped
        // mob and a lava claim in a second level.
        hurtAt(zombie, 0, class_8111.field_42338);
        final class_1308 dropped = new class_1308(class_1299.ZOMBIE, level);
        dropped.setPos(5.5D, 71.0D, 0.5D, true);
        BlockEvent.BREAK.invoker().breakBlock(level, new class_2338(5, 70, 0), class_2246.STONE.getDefaultState(),
                player, null);
        final class_1937 nether = new class_1937(server, "the_nether");
        place(nether, new class_2338(0, 65, 0), class_2246.field_10164);
        final var ledgers = AggroLedgers.getOrCreateFor(level);
        // The claimed block is the one above the clicked stone.
        final long lava = PackedBlockPos.pack(0, 65, 0);

        // Each ledger is asked with time 0 and a window of Long.MAX_VALUE, so only a pruned entry
        // gives the asserted answer: a cooldown marked at 0 would not be ready under that window.
        level.setGameTime(200);
        tick(100);
        assertNull(ledgers.getFalls().takeMatchingOrNull(dropped.method_5667(), 0, 0, Long.MAX_VALUE));
        assertTrue(ledgers.getCooldown().isReady(zombie.method_5667(), player.method_5667(), 0, Long.MAX_VALUE));
        assertNotNull(ledgers.getBurns().findOrNull(zombie.method_5667(), 0, Long.MAX_VALUE));
        level.setGameTime(400);
        tick(100);
        assertNull(ledgers.getBurns().findOrNull(zombie.method_5667(), 0, Long.MAX_VALUE));
        assertNotNull(ledgers.getHazards().findLiveOrNull(lava, 0, Long.MAX_VALUE));
        // At 6100 the lava claims are pruned, in the second level as well, although no event in
        // this run touched it since the place.
        level.setGameTime(6100);
        tick(100);
        assertNull(ledgers.getHazards().findLiveOrNull(lava, 0, Long.MAX_VALUE));
        assertNull(AggroLedgers.getOrCreateFor(nether).getHazards().findLiveOrNull(lava, 0, Long.MAX_VALUE));

        useLavaBucketAndFlow(0);
        // The stop forgets the claim just made, so the zombie, whose cooldown was pruned earlier,
        // is not blamed.
        LifecycleEvent.SERVER_STOPPED.invoker().stateChanged(server);
        zombie.method_5980(null);
        hurtAt(zombie, 0, class_8111.field_42338);
        assertNull(zombie.method_5968());
    }

    /**
     * Puts stone under the click, uses item field_8187 on it, then sets field_10164 blocks from x
     * = 0 to toX at y 65 directly, so only the block at x = 0 comes from the click.
     */
    private void useLavaBucketAndFlow(int toX) {
        level.setBlock(new class_2338(0, 64, 0), class_2246.STONE);
        use(class_1802.field_8187, new class_2338(0, 64, 0));
        for (int x = 0; x <= toX; x++) {
            level.setBlock(new class_2338(x, 65, 0), class_2246.field_10164);
        }
    }

    /**
     * Holds the item in the main hand and fires a right click on the clicked block's top face.
     */
    private void use(class_1792 item, class_2338 clicked) {
        player.setItemInHand(class_1268.MAIN_HAND, new class_1799(item));
        InteractionEvent.RIGHT_CLICK_BLOCK.invoker().click(player, class_1268.MAIN_HAND, clicked, class_2350.UP);
    }

    /**
     * Sets the block before firing the place event, so listeners find it already there, with the
     * player as placer.
     */
    private void place(class_1937 where, class_2338 pos, class_2248 block) {
        where.setBlock(pos, block);
        BlockEvent.PLACE.invoker().placeBlock(where, pos, block.getDefaultState(), player);
    }

    /**
     * Each pass fires one post tick; j9 and j10 count on a maintenance run landing on every 100th
     * tick.
     */
    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            TickEvent.SERVER_POST.invoker().tick(server);
        }
    }

    /**
     * Puts the mob's feet at y 65, in the middle of column x on the z = 0 row, where the helpers
     * set their blocks.
     */
    private static void hurtAt(class_1308 mob, int x, class_5321 damageType) {
        mob.setPos(x + 0.5D, 65.0D, 0.5D, true);
        hurt(mob, damageType);
    }

    private static void hurt(class_1308 mob, class_5321 damageType) {
        EntityEvent.LIVING_HURT.invoker().hurt(mob, new class_1282(damageType), 1.0F);
    }

    // The file's time is moved on by hand: two writes within one tick of the file system's clock share a time.
    private static void editConfig(String json) throws IOException {
        final FileTime before = Files.getLastModifiedTime(CONFIG_FILE);
        Files.writeString(CONFIG_FILE, json);
        Files.setLastModifiedTime(CONFIG_FILE, FileTime.fromMillis(before.toMillis() + 1000L));
    }
}
