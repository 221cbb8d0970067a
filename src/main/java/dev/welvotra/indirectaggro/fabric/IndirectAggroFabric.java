package dev.welvotra.indirectaggro.fabric;

import dev.welvotra.indirectaggro.architectury.ArchitecturyAggroRegistration;

import net.fabricmc.api.ModInitializer;

/**
 * The mod's start on Fabric: the {@code main} entrypoint in {@code fabric.mod.json}.
 */
public final class IndirectAggroFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        ArchitecturyAggroRegistration.registerCommonHooks();
    }
}
