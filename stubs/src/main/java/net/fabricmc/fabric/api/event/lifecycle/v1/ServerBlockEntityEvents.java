// Stand-in for Fabric API's server block entity events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2586;
import net.minecraft.class_3218;

public final class ServerBlockEntityEvents {
    // Fired as a block entity joins or leaves a server level.
    public static final Event<Load> BLOCK_ENTITY_LOAD = new Event<>();
    public static final Event<Unload> BLOCK_ENTITY_UNLOAD = new Event<>();

    public interface Load {
        void onLoad(class_2586 blockEntity, class_3218 world);
    }

    public interface Unload {
        void onUnload(class_2586 blockEntity, class_3218 world);
    }
}
