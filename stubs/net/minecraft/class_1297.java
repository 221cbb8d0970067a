package net.minecraft;

import java.util.UUID;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1299 type;
    private final class_1937 level;
    private class_2561 name;
    private double x;
    private double y;
    private double z;
    private boolean onGround;

    /** Creates the entity and adds it to the level. */
    public class_1297(class_1299 type, class_1937 level) {
        this.type = type;
        this.level = level;
        this.name = new class_2561(type.toString());
        level.addEntity(this);
    }

    public class_1937 method_37908() {
        return level;
    }

    public boolean method_24828() {
        return onGround;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1299 method_5864() {
        return type;
    }

    public double method_5858(class_1297 other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    public double method_23318() {
        return y;
    }

    public class_238 method_5829() {
        final double half = type.width / 2.0D;
        return new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public class_2561 method_5477() {
        return name;
    }

    public void setName(String name) {
        this.name = new class_2561(name);
    }

    /** Moves the entity; its feet are at y. */
    public void setPos(double x, double y, double z, boolean onGround) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.onGround = onGround;
    }
}
