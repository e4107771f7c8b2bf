/*
 * Hooks the end of the block's method_9567, the call that takes a placer and an item stack. A
 * block set in a class_3218 level then gets its label created or refreshed through LabelManager.
 */
package link.grady.visibleChestNames.mixin;

import link.grady.visibleChestNames.LabelManager;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public class BlockMixin {
    @Inject(method = "method_9567", at = @At("TAIL"))
    private void onPlaced(class_1937 level, class_2338 pos, class_2680 state,
                          class_1309 placer, class_1799 itemStack, CallbackInfo ci) {
        // Levels that are not class_3218 are skipped, because spawnOrUpdateLabel takes one.
        if (level instanceof class_3218 serverLevel) {
            class_2586 blockEntity = level.method_8321(pos);
            // Positions without a block entity have no label state, so nothing runs.
            if (blockEntity != null) {
                LabelManager.spawnOrUpdateLabel(serverLevel, blockEntity);
            }
        }
    }
}
