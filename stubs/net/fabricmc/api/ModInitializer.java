package net.fabricmc.api;

/** Stand-in for the host (Fabric loader): the interface of a mod's main entrypoint. */
public interface ModInitializer {
    void onInitialize();
}
