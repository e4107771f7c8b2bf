// Stand-in for Minecraft's block position (class_2338).
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    /**
     * Unlike Minecraft, which also adds the direction's vertical step, this adds no y offset.
     */
    public class_2338 method_10093(class_2350 dir) {
        return new class_2338(method_10263 + dir.method_10148(), method_10264, method_10260 + dir.method_10165());
    }
}
