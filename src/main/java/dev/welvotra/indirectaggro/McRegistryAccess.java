package dev.welvotra.indirectaggro;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Reading Minecraft's registries - a spot where the underlying calls have a habit of moving, and that every platform
 * needs anyway.
 */
@UtilityClass
public class McRegistryAccess {

    /**
     * Gets whether the entity type is in the tag.
     * @param entity The entity.
     * @param tagId The tag id.
     * @return Whether the entity type is in the tag.
     */
    public static boolean isEntityTypeInTag(class_1309 entity, String tagId) {
        var id = class_2960.method_12829(tagId);
        // A tag id that fails to parse gives no match instead of an exception, so a malformed tag
        // string in the config matches no entity.
        if (id == null) {
            return false;
        }
        var tag = class_6862.method_40092(class_7924.field_41266, id);
        return entity.method_5864().method_40124().method_40220(tag);
    }

    /**
     * Gets the string form of an item id.
     * @param item The item.
     * @return The string form of an item id.
     */
    public static String getItemId(class_1792 item) {
        var id = class_7923.field_41178.method_10221(item);
        // An item with no registry id gives an empty string, never null.
        return id == null ? "" : id.toString();
    }

}
