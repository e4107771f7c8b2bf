// Stand-in for Fabric API's server block entity events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2586;
import net.minecraft.class_3218;

public final class ServerBlockEntityEvents {
    // Fired before a block entity leaves a server level.
    public static final Event<Unload> BLOCK_ENTITY_UNLOAD = new Event<>();

    public interface Unload {
        void onUnload(class_2586 blockEntity, class_3218 world);
    }
}
