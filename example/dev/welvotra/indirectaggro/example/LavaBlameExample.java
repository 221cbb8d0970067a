/*
 * Starts the mod the way Fabric would, then drives one lava-blame scene through Architectury's
 * event invokers and prints the zombie's target. The entrypoint must run before any event fires,
 * because IndirectAggroFabric's onInitialize registers the mod's common hooks. The scene runs in a
 * fixed order: right-click, block placement, hurt, print, then server tick and stop.
 */
package dev.welvotra.indirectaggro.example;

import com.google.gson.JsonParser;

import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.InteractionEvent;
import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.TickEvent;
import dev.architectury.platform.Platform;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;

/**
 * Does the host's part, and no more: starts the mod as Fabric does, then has a player empty a lava bucket whose lava
 * flows two blocks on and burns a zombie there, and prints whom the zombie targets.
 */
public final class LavaBlameExample {

    public static void main(String[] args) throws Exception {
        // Set before the entrypoint runs, so the game folder already exists when the mod starts.
        Platform.setGameFolder(Path.of("target", "example-game").toAbsolutePath());
        try (var json = new InputStreamReader(
                LavaBlameExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Only the first entry of entrypoints.main is started.
            final String entrypoint = JsonParser.parseReader(json).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
            ((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
        }

        final MinecraftServer server = new MinecraftServer();
        final class_1937 level = server.method_30002();
        final class_3222 player = new class_3222(level, "Steve");
        // The zombie later stands at (2.5, 65, 0.5), so it is sqrt(2² + 4²) ≈ 4.47 blocks from
        // here, far inside the default 64-block reach.
        player.setPos(0.5D, 65.0D, 4.5D, true);
        server.method_3760().join(player);
        final class_1308 zombie = new class_1308(class_1299.ZOMBIE, level);

        final class_2338 stone = new class_2338(0, 64, 0);
        level.setBlock(stone, class_2246.STONE);
        player.setItemInHand(class_1268.MAIN_HAND, new class_1799(class_1802.field_8187));
        // HazardUseSites gives the clicked stone and (0, 65, 0) above it as the sites of a lava
        // use on this face.
        InteractionEvent.RIGHT_CLICK_BLOCK.invoker().click(player, class_1268.MAIN_HAND, stone, class_2350.UP);
        // Joins (0, 65, 0) to the zombie's block at x = 2, so the connected search reaches the
        // claimed block in two steps, inside the default radius of 8.
        for (int x = 0; x <= 2; x++) {
            level.setBlock(new class_2338(x, 65, 0), class_2246.field_10164);
        }
        zombie.setPos(2.5D, 65.0D, 0.5D, true);
        EntityEvent.LIVING_HURT.invoker().hurt(zombie, new class_1282(class_8111.field_42338), 4.0F);
        System.out.println("The zombie targets " + zombie.method_5968().method_5477().getString());

        // Runs after the print, so it cannot change the target shown.
        TickEvent.SERVER_POST.invoker().tick(server);
        LifecycleEvent.SERVER_STOPPED.invoker().stateChanged(server);
    }
}
