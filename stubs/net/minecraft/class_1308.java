package net.minecraft;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public class class_1308 extends class_1309 {
    private class_1309 target;

    public class_1308(class_1299 type, class_1937 level) {
        super(type, level);
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public class_1309 method_5968() {
        return target;
    }
}
