// Stand-in for Minecraft's text (class_2561).
package net.minecraft;

public record class_2561(String text) {
}
