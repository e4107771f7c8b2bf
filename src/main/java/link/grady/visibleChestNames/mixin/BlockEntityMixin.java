/*
 * Adds a label UUID field to every block entity. The field is written as two long halves after
 * method_11007 runs and rebuilt from them after method_11014 runs.
 */
package link.grady.visibleChestNames.mixin;

import java.util.Optional;
import java.util.UUID;

import link.grady.visibleChestNames.ContainerLabelAccess;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2586;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2586.class)
public abstract class BlockEntityMixin implements ContainerLabelAccess {
    @Unique
    private UUID labelUUID;

    @Override
    public UUID getLabelUUID() {
        return this.labelUUID;
    }

    @Override
    public void setLabelUUID(UUID uuid) {
        this.labelUUID = uuid;
    }

    /**
     * Runs after the target's own writes; a null UUID writes no keys, so no label link is stored.
     */
    @Inject(method = "method_11007", at = @At("TAIL"))
    private void saveLabel(class_11372 output, CallbackInfo ci) {
        if (this.labelUUID != null) {
            output.method_71466("LabelMSB", this.labelUUID.getMostSignificantBits());
            output.method_71466("LabelLSB", this.labelUUID.getLeastSignificantBits());
        }
    }

    @Inject(method = "method_11014", at = @At("TAIL"))
    private void loadLabel(class_11368 input, CallbackInfo ci) {
        // Only LabelMSB is checked for presence. A missing or unreadable half returns early and
        // leaves the field as it was.
        if (input.contains("LabelMSB")) {
            Optional<Long> most = input.method_71440("LabelMSB");
            Optional<Long> least = input.method_71440("LabelLSB");

            if (most.isEmpty() || least.isEmpty()) return;

            // Example: halves 1 and 2 rebuild the UUID 00000000-0000-0001-0000-000000000002.
            this.labelUUID = new UUID(most.get(), least.get());
        }
    }
}
