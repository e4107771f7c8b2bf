/*
 * Registers server listeners for block entities loading and unloading, which keep floating name
 * labels matched to their containers. On load, the block entity goes to
 * LabelManager.spawnOrUpdateLabel. On unload, the label is found by its stored UUID, or for chests
 * by a tagged search nearby. It is then moved onto a still-loaded partner half or discarded.
 */
package link.grady.visibleChestNames;

import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents;
import net.minecraft.class_1297;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_8113;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VisibleChestNames implements ModInitializer {
    /**
     * Also forms the tag MOD_ID + "-text", which marks spawned labels; both the unload search and
     * LabelManager match on it.
     */
    public static final String MOD_ID = "visible-chest-names";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Unloading removes a label, so a container that loads again gets it back.
        ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.register((blockEntity, world) ->
                LabelManager.spawnOrUpdateLabel(world, blockEntity));

        ServerBlockEntityEvents.BLOCK_ENTITY_UNLOAD.register((blockEntity, world) -> {
            if (blockEntity instanceof ContainerLabelAccess access) {
                UUID labelUUID = access.getLabelUUID();
                class_1297 labelEntity = (labelUUID == null) ? null : world.method_66347(labelUUID);

                // A stored UUID that was never set or no longer resolves falls back to a box
                // search, but only for chests.
                if (labelEntity == null && blockEntity instanceof class_2595) {
                    class_2338 beLoc = blockEntity.method_11016();
                    // The box reaches half a block past the block on x and z and 1.5 up. For a
                    // chest at (10,64,-3) it spans x 9.5–11.5, y 64–65.5, z -3.5–-1.5. That holds
                    // the single label at (10.5,65.25,-2.5) and also a double-chest center shifted
                    // to x 11.0.
                    List<class_8113.class_8123> nearbyLabels =
                            world.method_18467(class_8113.class_8123.class, new class_238(
                            beLoc.method_10263() - 0.5, beLoc.method_10264(), beLoc.method_10260() - 0.5,
                            beLoc.method_10263() + 1.5, beLoc.method_10264() + 1.5, beLoc.method_10260() + 1.5));

                    // If several tagged labels fall inside, the last one in the list is used.
                    for (class_8113.class_8123 nearLabel : nearbyLabels) {
                        if (nearLabel.method_5752().contains(VisibleChestNames.MOD_ID + "-text")) {
                            labelEntity = nearLabel;
                        }
                    }
                }

                // This also returns when nothing was found, because null fails the pattern.
                if (!(labelEntity instanceof class_8113.class_8123 labelTextDisplayEntity)) return;

                // When a BE unloads, determine what should happen to the label
                if (blockEntity instanceof class_2595) {
                    class_2680 state = blockEntity.method_11010();
                    if (state.method_28498(class_2281.field_10770)) {
                        // For any chest-type value other than field_12569, the neighbor in the
                        // direction from method_9758 is checked as the partner half.
                        if (state.method_11654(class_2281.field_10770) != class_2745.field_12569) {
                            class_2350 ourDir = class_2281.method_9758(blockEntity.method_11010());
                            class_2338 otherHalfPos = blockEntity.method_11016().method_10093(ourDir);
                            class_2586 otherHalfBE = world.method_8321(otherHalfPos);

                            if (otherHalfBE instanceof class_2595) {
                                // Join our partner, if they're loaded
                                class_2338 partnerPos = otherHalfBE.method_11016();
                                // Center on the remaining half
                                labelTextDisplayEntity.method_5814(partnerPos.method_10263() + 0.5,
                                        partnerPos.method_10264() + 1.25, partnerPos.method_10260() + 0.5);
                                // Returning here keeps the label instead of discarding it below.
                                return;
                            }
                        }
                    }
                }

                // Otherwise remove the label
                labelTextDisplayEntity.method_31472();
            }
        });
    }
}
