// Stand-in for Minecraft's level (class_1937): block entities by position and live entities.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_1937 {
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final Map<UUID, class_1297> entities = new LinkedHashMap<>();

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /**
     * Matches by position only, where the game tests each entity's bounding box.
     */
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return entities.values().stream().filter(e -> type.isInstance(e) && box.contains(e.x, e.y, e.z))
                .map(type::cast).toList();
    }

    public boolean method_8649(class_1297 entity) {
        entities.put(entity.method_5667(), entity);
        return true;
    }
}
