// Stand-in for Minecraft's entity (class_1297).
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new LinkedHashSet<>();
    private final class_1937 level;
    private boolean removed;
    public double x, y, z;

    /**
     * The type argument is dropped; the game's entity keeps its type.
     */
    public class_1297(class_1299 type, class_1937 level) { this.level = level; }
    public UUID method_5667() { return uuid; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Set<String> method_5752() { return tags; }
    public void method_5780(String tag) { tags.add(tag); }

    public void method_31472() {
        removed = true;
        level.entities.remove(uuid);
    }

    public boolean method_31481() { return removed; }
}
