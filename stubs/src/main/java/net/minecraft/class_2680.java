// Stand-in for Minecraft's block state (class_2680): a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
    public static final class Property<T> {
    }

    public final class_2248 block;
    private final Map<Property<?>, Object> values = new HashMap<>();

    public class_2680(class_2248 block) { this.block = block; }
    public boolean method_28498(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T> T method_11654(Property<T> property) { return (T) values.get(property); }

    /**
     * Mutates and returns this; the game gives a new immutable state.
     */
    public <T> class_2680 with(Property<T> property, T value) {
        values.put(property, value);
        return this;
    }
}
