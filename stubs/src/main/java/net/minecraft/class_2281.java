// Stand-in for Minecraft's chest block (class_2281).
package net.minecraft;

public class class_2281 extends class_2248 {
    public static final class_2680.Property<class_2745> field_10770 = new class_2680.Property<>();
    // The side the other half lies on; the game derives it from facing and chest type.
    public static final class_2680.Property<class_2350> CONNECTED = new class_2680.Property<>();

    public static class_2350 method_9758(class_2680 state) { return state.method_11654(CONNECTED); }
}
