package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import lombok.Setter;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public class class_1937 {
    private final MinecraftServer server;
    private final class_5321 dimension;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    @Setter
    private long gameTime;

    /** A level of the server; a client's level has no server. */
    public class_1937(MinecraftServer server, String dimension) {
        this.server = server;
        this.dimension = class_5321.of("minecraft:dimension", dimension);
    }

    public boolean method_8608() {
        return server == null;
    }

    public long method_8510() {
        return gameTime;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_5321 method_27983() {
        return dimension;
    }

    /**
     * Positions never set read as air, while the game looks the state up in chunk data.
     */
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.getDefaultState());
    }

    public void setBlock(class_2338 pos, class_2248 block) {
        blocks.put(pos, block.getDefaultState());
    }

    /**
     * Scans one flat list of all entities, while the game searches only nearby sections.
     */
    public <T> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        final List<T> found = new ArrayList<>();
        for (final class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    void addEntity(class_1297 entity) {
        entities.add(entity);
    }
}
