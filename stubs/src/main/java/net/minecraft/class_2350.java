// Stand-in for Minecraft's direction (class_2350), the horizontal ones, each beside its opposite.
package net.minecraft;

public enum class_2350 {
    EAST(1, 0), WEST(-1, 0), SOUTH(0, 1), NORTH(0, -1);

    private final int stepX;
    private final int stepZ;

    class_2350(int stepX, int stepZ) {
        this.stepX = stepX;
        this.stepZ = stepZ;
    }

    public int method_10148() { return stepX; }
    public int method_10165() { return stepZ; }
    public class_2350 opposite() { return values()[ordinal() ^ 1]; }
}
