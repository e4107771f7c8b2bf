// Stand-in for Minecraft's load input (class_11368) over saved data.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public class class_11368 {
    private final Map<String, Long> data;

    public class_11368(Map<String, Long> data) { this.data = data; }
    public boolean contains(String key) { return data.containsKey(key); }
    public Optional<Long> method_71440(String key) { return Optional.ofNullable(data.get(key)); }
}
