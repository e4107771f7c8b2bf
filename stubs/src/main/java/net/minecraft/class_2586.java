// Stand-in for Minecraft's block entity (class_2586).
package net.minecraft;

public class class_2586 {
    private final class_2338 pos;
    public final class_2680 state;
    public class_2561 name;

    public class_2586(class_2338 pos, class_2680 state) {
        this.pos = pos;
        this.state = state;
    }

    public class_2680 method_11010() { return state; }
    public class_2338 method_11016() { return pos; }
    public void method_5431() { }

    // The save and load hooks: the base class keeps nothing of its own, mods add to them.
    public void method_11007(class_11372 output) {
    }

    public void method_11014(class_11368 input) {
    }
}
