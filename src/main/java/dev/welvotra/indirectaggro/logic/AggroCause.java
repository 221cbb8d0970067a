package dev.welvotra.indirectaggro.logic;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The kind of hazard a mob's injury is blamed on. Each cause has its own toggle in the config.
 */
@Getter
@RequiredArgsConstructor
public enum AggroCause {

    LAVA("lava"),
    FIRE("fire"),
    CACTUS("cactus"),
    /**
     * FALL has no block kind or item. It is recorded only when a block is broken, and its config
     * key differs from its name.
     */
    FALL("fallAfterBlockRemoved");

    /**
     * The key used for this cause's toggle in the config.
     */
    private final String configKey;

}
