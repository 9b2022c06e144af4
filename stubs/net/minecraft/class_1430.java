// Stand-in for Minecraft 1.21.1's Cow (class_1430).
package net.minecraft;

public class class_1430 extends class_1429 {}
