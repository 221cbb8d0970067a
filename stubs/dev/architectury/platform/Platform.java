package dev.architectury.platform;

import java.nio.file.Path;

import lombok.Setter;

/** Stand-in for the host (Architectury API): only what the mod calls, and what firing an event needs. */
public final class Platform {
    /** The game folder: the working directory unless the host sets another. */
    @Setter
    private static Path gameFolder = Path.of("").toAbsolutePath();

    public static Path getConfigFolder() {
        return gameFolder.resolve("config");
    }
}
