// Stand-in for Minecraft's chest type (class_2745).
package net.minecraft;

public enum class_2745 {
    // single; the half of a double chest that carries the label; the half that defers to it
    field_12569, field_12574, field_12571
}
