package dev.welvotra.indirectaggro.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import dev.welvotra.indirectaggro.AggroLog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import lombok.Getter;
import lombok.experimental.UtilityClass;

/**
 * Holds the config in force and keeps it in step with {@code indirectaggro.json} in the config folder.
 */
@UtilityClass
public class AggroConfigStore {

    private static final String FILE_NAME = "indirectaggro.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * The config in force: the defaults until a file is read.
     */
    @Getter
    private static AggroConfig config = new AggroConfig();
    private static Path configFile;
    private static FileTime lastModified;

    /**
     * Writes the defaults to the config file when it is missing, else reads it.
     * @param folder The config folder.
     */
    public static void initializeInConfigFolder(Path folder) {
        configFile = folder.resolve(FILE_NAME);
        if (Files.exists(configFile)) {
            reload();
            return;
        }
        config = new AggroConfig();
        try {
            Files.createDirectories(folder);
            Files.writeString(configFile, GSON.toJson(config));
            lastModified = Files.getLastModifiedTime(configFile);
        } catch (IOException e) {
            AggroLog.reportWarning("Could not write the default config to {}: {}", configFile, e.toString());
        }
    }

    /**
     * Reads the config file again, but only when it changed since it was last read.
     */
    public static void reloadIfFileChanged() {
        try {
            if (configFile != null && !Files.getLastModifiedTime(configFile).equals(lastModified)) {
                reload();
            }
        } catch (IOException e) {
            AggroLog.reportWarning("Could not check {}: {}", configFile, e.toString());
        }
    }

    // Options missing from the file keep their defaults, and a file that can't be read or parsed leaves the config in
    // force.
    private static void reload() {
        try {
            lastModified = Files.getLastModifiedTime(configFile);
            final AggroConfig read = GSON.fromJson(Files.readString(configFile), AggroConfig.class);
            if (read == null) {
                throw new JsonParseException("the file is empty");
            }
            read.clampToValidValues();
            config = read;
        } catch (IOException | JsonParseException e) {
            AggroLog.reportWarning("Could not read {}, keeping the config in force: {}", configFile, e.toString());
        }
    }
}
