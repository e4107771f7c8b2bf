// Stand-in for Minecraft's chest block entity (class_2595).
package net.minecraft;

public class class_2595 extends class_2586 implements class_1275 {
    public class_2595(class_2338 pos, class_2680 state) { super(pos, state); }
    public class_2561 method_5797() { return name; }
}
