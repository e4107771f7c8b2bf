// Stand-in for Minecraft's block (class_2248).
package net.minecraft;

public class class_2248 {
    // The host calls this after a block is placed; the game's own work here is not needed.
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, class_1309 placer,
                            class_1799 itemStack) {
    }
}
