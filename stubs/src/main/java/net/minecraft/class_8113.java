// Stand-in for Minecraft's display entity (class_8113) and its text display.
package net.minecraft;

public abstract class class_8113 extends class_1297 {
    /**
     * Holds one value here, where the game's billboard modes number four.
     */
    public enum class_8114 {
        field_42409
    }

    public class_8114 billboard;

    protected class_8113(class_1299 type, class_1937 level) { super(type, level); }
    public void method_48847(class_8114 billboard) { this.billboard = billboard; }

    public static class class_8123 extends class_8113 {
        private class_2561 text;

        public class_8123(class_1299 type, class_1937 level) { super(type, level); }
        public void method_48911(class_2561 text) { this.text = text; }
        public class_2561 method_48915() { return text; }
        public String toString() { return "\"" + text.text() + "\" " + x + " " + y + " " + z + " " + method_5752(); }
    }
}
