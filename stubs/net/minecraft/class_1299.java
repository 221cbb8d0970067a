/*
 * Each instance keeps its own tag set, filled only by addToTag; method_40220 answers from that set
 * alone.
 */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public final class class_1299 implements class_6880 {
    public static final class_1299 PLAYER = new class_1299("player", class_1311.CREATURE, 0.6F, 1.8F);
    public static final class_1299 ZOMBIE = new class_1299("zombie", class_1311.field_6302, 0.6F, 1.95F);
    public static final class_1299 WOLF = new class_1299("wolf", class_1311.CREATURE, 0.6F, 0.85F);
    public static final class_1299 COW = new class_1299("cow", class_1311.CREATURE, 0.9F, 1.4F);

    private final String name;
    private final class_1311 category;
    final float width;
    final float height;
    private final Set<class_6862> tags = new HashSet<>();

    public class_1299(String name, class_1311 category, float width, float height) {
        this.name = name;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    public class_1311 method_5891() {
        return category;
    }

    public class_6880 method_40124() {
        return this;
    }

    @Override
    public boolean method_40220(class_6862 tag) {
        return tags.contains(tag);
    }

    /** Puts this type into an entity-type tag, as a data pack would. */
    public void addToTag(String tagId) {
        tags.add(class_6862.method_40092(class_7924.field_41266, class_2960.method_12829(tagId)));
    }

    @Override
    public String toString() {
        return "entity.minecraft." + name;
    }
}
