package dev.welvotra.indirectaggro.config;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * How a hurt is traced back to a player: how far the connected hazard blocks are searched, and how long a claim, a
 * burn or a fall is blamed for.
 */
@Getter
@Setter
public final class AttributionConfig {
    private static final int MAX_SEARCH_RADIUS = 32;
    private static final int MAX_SEARCHED_BLOCKS = 8192;

    /**
     * Lava flows at most seven blocks on level ground.
     */
    private int lavaFlowSearchRadius = 8;
    private int fireSpreadSearchRadius = 16;
    /**
     * A cactus grows at most three blocks tall.
     */
    private int cactusGrowthSearchRadius = 3;
    private int maxSearchedBlocks = 1024;
    /**
     * Five minutes.
     */
    private int claimLifetimeTicks = 6000;
    private boolean blameLingeringBurn = true;
    /**
     * Fifteen seconds, as long as lava sets a mob on fire for.
     */
    private int lingeringBurnWindowTicks = 300;
    private int fallBlameWindowTicks = 100;
    /**
     * Item ids, such as {@code minecraft:blaze_rod}, that light fire beside flint and steel and the fire charge.
     */
    private List<String> extraFireStarterItems = new ArrayList<>();

    /**
     * Clamps every option back into its valid range.
     */
    public void clampToValidValues() {
        lavaFlowSearchRadius = clamp(lavaFlowSearchRadius, 1, MAX_SEARCH_RADIUS);
        fireSpreadSearchRadius = clamp(fireSpreadSearchRadius, 1, MAX_SEARCH_RADIUS);
        cactusGrowthSearchRadius = clamp(cactusGrowthSearchRadius, 1, MAX_SEARCH_RADIUS);
        maxSearchedBlocks = clamp(maxSearchedBlocks, 1, MAX_SEARCHED_BLOCKS);
        claimLifetimeTicks = Math.max(0, claimLifetimeTicks);
        lingeringBurnWindowTicks = Math.max(0, lingeringBurnWindowTicks);
        fallBlameWindowTicks = Math.max(0, fallBlameWindowTicks);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
