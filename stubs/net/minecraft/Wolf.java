package net.minecraft;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
@Getter
public class Wolf extends class_1308 implements class_5354, class_6025 {
    private int angerTime;
    private UUID angerTarget;
    @Setter
    private class_1309 owner;

    public Wolf(class_1937 level) {
        super(class_1299.WOLF, level);
    }

    @Override
    public void method_29514(int ticks) {
        angerTime = ticks;
    }

    @Override
    public void method_29513(UUID target) {
        angerTarget = target;
    }

    @Override
    public class_1309 method_35057() {
        return owner;
    }
}
