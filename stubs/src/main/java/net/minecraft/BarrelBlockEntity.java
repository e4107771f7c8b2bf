// Stand-in for Minecraft's barrel block entity, a container that is no chest.
package net.minecraft;

public class BarrelBlockEntity extends class_2586 implements class_1275 {
    public BarrelBlockEntity(class_2338 pos, class_2680 state) { super(pos, state); }
    public class_2561 method_5797() { return name; }
}
