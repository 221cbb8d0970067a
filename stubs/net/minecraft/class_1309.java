package net.minecraft;

import lombok.Getter;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public class class_1309 extends class_1297 {
    @Getter
    private class_1309 lastHurtByMob;

    public class_1309(class_1299 type, class_1937 level) {
        super(type, level);
    }

    public void method_6015(class_1309 attacker) {
        lastHurtByMob = attacker;
    }
}
