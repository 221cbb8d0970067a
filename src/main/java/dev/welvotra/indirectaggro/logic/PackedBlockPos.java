package dev.welvotra.indirectaggro.logic;

import lombok.experimental.UtilityClass;

/**
 * A block position packed into one {@code long}: 26 bits of x, 26 bits of z and 12 bits of y, each in two's
 * complement, which holds every position of a world (x and z within 30,000,000 blocks, y from -64 to 319).
 */
@UtilityClass
public class PackedBlockPos {

    private static final int XZ_BITS = 26;
    private static final int Y_BITS = 12;
    private static final long XZ_MASK = (1L << XZ_BITS) - 1L;
    private static final long Y_MASK = (1L << Y_BITS) - 1L;

    /**
     * Packs a position.
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @param z The z coordinate.
     * @return The packed position.
     */
    public static long pack(int x, int y, int z) {
        return ((x & XZ_MASK) << (XZ_BITS + Y_BITS)) | ((z & XZ_MASK) << Y_BITS) | (y & Y_MASK);
    }

    /**
     * Gets the x coordinate.
     * @param packed The packed position.
     * @return The x coordinate.
     */
    public static int unpackX(long packed) {
        // The arithmetic shift carries the sign bit back down.
        return (int) (packed >> (XZ_BITS + Y_BITS));
    }

    /**
     * Gets the y coordinate.
     * @param packed The packed position.
     * @return The y coordinate.
     */
    public static int unpackY(long packed) {
        return (int) (packed << (Long.SIZE - Y_BITS) >> (Long.SIZE - Y_BITS));
    }

    /**
     * Gets the z coordinate.
     * @param packed The packed position.
     * @return The z coordinate.
     */
    public static int unpackZ(long packed) {
        return (int) (packed << XZ_BITS >> (XZ_BITS + Y_BITS));
    }

    /**
     * Formats a packed position for the logs.
     * @param packed The packed position.
     * @return The position as {@code (x, y, z)}.
     */
    public static String format(long packed) {
        return "(" + unpackX(packed) + ", " + unpackY(packed) + ", " + unpackZ(packed) + ")";
    }
}
