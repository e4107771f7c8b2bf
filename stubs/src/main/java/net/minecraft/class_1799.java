// Stand-in for Minecraft's item stack (class_1799), the placed item.
package net.minecraft;

public class class_1799 {
}
