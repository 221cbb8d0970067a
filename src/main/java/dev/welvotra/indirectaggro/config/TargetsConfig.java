package dev.welvotra.indirectaggro.config;

import lombok.Getter;
import lombok.Setter;

/**
 * Which mob types can be blamed beyond monsters and neutral mobs, and which never are, as entity-type tag ids.
 */
@Getter
@Setter
public final class TargetsConfig {
    private String blamedMobsTag = "indirectaggro:blamed";
    private String neverBlamedMobsTag = "indirectaggro:never_blamed";
}
