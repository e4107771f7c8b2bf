package link.grady.visibleChestNames;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1275;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_3218;
import net.minecraft.class_8113;

/**
 * Spawns, adopts or re-centers the floating name label for a named container, aiming for one
 * tagged label per label position.
 */
public class LabelManager {

    public static void spawnOrUpdateLabel(class_3218 level, class_2586 blockEntity) {
        // This cast always succeeds because the block entity mixin adds this interface to every
        // block entity.
        ContainerLabelAccess access = (ContainerLabelAccess) blockEntity;

        // Non-chest containers that already have a live label keep it.
        if (!(blockEntity instanceof class_2595) && access.getLabelUUID() != null) {
            class_1297 entity = level.method_66347(access.getLabelUUID());

            if (entity != null && !entity.method_31481()) {
                return;
            }
        }

        class_2680 state = blockEntity.method_11010();
        class_2338 pos = blockEntity.method_11016();
        double x = pos.method_10263() + 0.5;
        double z = pos.method_10260() + 0.5;
        // The label sits above the block center. For example, pos (10, 64, -3) gives (10.5, 65.25,
        // -2.5).
        double y = pos.method_10264() + 1.25;

        class_1275 targetInventory = null;

        // A chest whose state lacks the type property leaves targetInventory null, so it gets no
        // label.
        if (blockEntity instanceof class_2595 thisChest) {
            if (state.method_28498(class_2281.field_10770)) {
                class_2745 mode = state.method_11654(class_2281.field_10770);

                if (mode == class_2745.field_12571) {
                    // Secondary block, do nothing, defer to primary
                    class_2350 ourDir = class_2281.method_9758(state);
                    class_2586 otherHalf = level.method_8321(pos.method_10093(ourDir));

                    if (otherHalf instanceof class_2595) {
                        spawnOrUpdateLabel(level, otherHalf);
                    }
                    return; // Exit early, let the primary half handle the label logic
                }
                else if (mode == class_2745.field_12574) {
                    // Calculate center for double chests
                    class_2350 ourDir = class_2281.method_9758(state);
                    // Shifts the label half a block toward the partner so it sits over the seam.
                    // For example, x 10.5 becomes 11.0 when the step is +1.
                    x += (ourDir.method_10148() * 0.5);
                    z += (ourDir.method_10165() * 0.5);

                    // Grab partner's inventory for the name, if possible
                    class_2338 partnerPos = pos.method_10093(ourDir);
                    class_2586 partnerBE = level.method_8321(partnerPos);

                    // The partner's name takes priority over this chest's own name.
                    if (partnerBE instanceof class_2595 partnerChest && partnerChest.method_16914()) {
                        targetInventory = partnerChest;

                        // Check if partner has an entity we can link
                        ContainerLabelAccess partnerAccess = (ContainerLabelAccess) partnerChest;
                        UUID partnerUUID = partnerAccess.getLabelUUID();

                        // Only re-merge if the partner already has a live label to inherit
                        if (partnerUUID != null) {
                            class_1297 sharedEntity = level.method_66347(partnerUUID);
                            if (sharedEntity instanceof class_8113.class_8123) {
                                // Claim the partner's label for this chest (the new primary half)
                                sharedEntity.method_5814(x, y, z);
                                access.setLabelUUID(partnerUUID);
                                blockEntity.method_5431();
                            }
                        }
                    } else {
                        // Partner is missing or unnamed, fallback to our own inventory
                        // if it is named (the center math remains active regardless)
                        if (thisChest.method_16914()) {
                            targetInventory = thisChest;
                        }
                    }
                }
                else {
                    // Single chest mode. Target itself.
                    targetInventory = thisChest;
                }
            }
        }
        else if (blockEntity instanceof class_1275 regularContainer) {
            // Other nameable containers, such as barrels
            targetInventory = regularContainer;
            if (!targetInventory.method_16914()) {
                return;
            }
        }

        // Reached by unnamed chests and by chests lacking the type property. Neither gets a label.
        if (targetInventory == null) {
            return;
        }

        // Look for an existing label around the label position to avoid duplicates
        List<class_8113.class_8123> nearby = level.method_18467(class_8113.class_8123.class,
                new class_238(x - 0.6, y - 0.5, z - 0.6, x + 0.6, y + 0.5, z + 0.6));

        if (!nearby.isEmpty()) {
            // Only the first hit is compared by name. The others are only considered for removal.
            class_8113.class_8123 existing = nearby.getFirst();

            // Check if this entity belongs to this chest's inventory
            if (existing.method_48915().equals(targetInventory.method_5797())) {
                access.setLabelUUID(existing.method_5667());
                existing.method_5814(x, y, z); // Sync position for partners
                blockEntity.method_5431();
                return;
            }

            // If it's a different name, remove the old labels
            for (class_8113.class_8123 old : nearby) {
                // Only labels carrying this mod's tag are removed. Other text displays in the box
                // stay.
                if (old.method_5752().contains(VisibleChestNames.MOD_ID + "-text")) {
                    old.method_31472();
                }
            }
        }

        class_2561 name = targetInventory.method_5797();
        if (name == null) return;
        class_8113.class_8123 display = new class_8113.class_8123(class_1299.field_42457, level);
        display.method_48911(name);
        display.method_5814(x, y, z);
        display.method_48847(class_8113.class_8114.field_42409);
        display.method_5780(VisibleChestNames.MOD_ID + "-text"); // Tag for the BE unload listener
        level.method_8649(display);
        access.setLabelUUID(display.method_5667());
    }
}
