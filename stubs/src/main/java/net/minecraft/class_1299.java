// Stand-in for Minecraft's entity type (class_1299).
package net.minecraft;

public class class_1299 {
    public static final class_1299 field_42457 = new class_1299();
}
