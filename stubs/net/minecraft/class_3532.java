// Stand-in for Minecraft 1.21.1's MathHelper (class_3532).
package net.minecraft;

public class class_3532 {
    public static float method_15374(float value) { return (float) Math.sin(value); }
}
