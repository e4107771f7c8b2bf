// Stand-in for Minecraft's save output (class_11372): keys and values in the order saved.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_11372 {
    public final Map<String, Long> data = new LinkedHashMap<>();

    public void method_71466(String key, long value) { data.put(key, value); }
}
