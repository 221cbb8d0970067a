package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/** Stand-in for the host (Minecraft 1.20.1): only what the mod calls, and what a scene needs. */
public class class_1657 extends class_1309 {
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    public class_1657(class_1937 level, String name) {
        super(class_1299.PLAYER, level);
        setName(name);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.EMPTY);
    }

    public void setItemInHand(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }
}
