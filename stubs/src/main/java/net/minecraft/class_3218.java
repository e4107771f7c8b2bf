// Stand-in for Minecraft's server level (class_3218): places, breaks and reloads block entities as the game does.
package net.minecraft;

import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents;

public class class_3218 extends class_1937 {
    public class_1297 method_66347(UUID id) { return entities.get(id); }

    // The name is set before the placement hook, as the game applies an item's name first.
    public void place(class_2338 pos, String kind, class_2561 name) {
        class_2586 placed = switch (kind) {
            case "chest" -> new class_2595(pos,
                    new class_2680(new class_2281()).with(class_2281.field_10770, class_2745.field_12569));
            case "barrel" -> new BarrelBlockEntity(pos, new class_2680(new class_2248()));
            case "block" -> new class_2586(pos, new class_2680(new class_2248()));
            default -> throw new IllegalArgumentException("unknown kind: " + kind);
        };
        placed.name = name;
        blockEntities.put(pos, placed);
        for (class_2350 dir : placed instanceof class_2595 ? class_2350.values() : new class_2350[0]) {
            if (method_8321(pos.method_10093(dir)) instanceof class_2595 other
                    && other.state.method_11654(class_2281.field_10770) == class_2745.field_12569) {
                // The half on the lower side carries the label, so either order of placement can be had.
                boolean carries = dir.method_10148() + dir.method_10165() > 0;
                placed.state.with(class_2281.field_10770, carries ? class_2745.field_12574 : class_2745.field_12571)
                        .with(class_2281.CONNECTED, dir);
                other.state.with(class_2281.field_10770, carries ? class_2745.field_12571 : class_2745.field_12574)
                        .with(class_2281.CONNECTED, dir.opposite());
                break;
            }
        }
        placed.state.block.method_9567(this, pos, placed.state, null, null);
    }

    // The unload event sees the state as it was; a partner left behind becomes a single chest.
    public void breakBlock(class_2338 pos) {
        class_2586 broken = blockEntities.get(pos);
        ServerBlockEntityEvents.BLOCK_ENTITY_UNLOAD.listeners.forEach(l -> l.onUnload(broken, this));
        blockEntities.remove(pos);
        if (broken.state.method_11654(class_2281.field_10770) instanceof class_2745 type && type != class_2745.field_12569
                && method_8321(pos.method_10093(class_2281.method_9758(broken.state))) instanceof class_2595 partner) {
            partner.state.with(class_2281.field_10770, class_2745.field_12569);
        }
    }

    // Unloads, saves and loads the block entity again, as when its chunk does.
    public Map<String, Long> reload(class_2338 pos) throws ReflectiveOperationException {
        class_2586 old = blockEntities.get(pos);
        ServerBlockEntityEvents.BLOCK_ENTITY_UNLOAD.listeners.forEach(l -> l.onUnload(old, this));
        class_11372 saved = new class_11372();
        old.method_11007(saved);
        class_2586 loaded = old.getClass().getConstructor(class_2338.class, class_2680.class).newInstance(pos, old.state);
        loaded.name = old.name;
        loaded.method_11014(new class_11368(saved.data));
        blockEntities.put(pos, loaded);
        ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.listeners.forEach(l -> l.onLoad(loaded, this));
        return saved.data;
    }
}
