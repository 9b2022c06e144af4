// Stand-in for Minecraft 1.21.1's Cat (class_1451).
package net.minecraft;

public class class_1451 extends class_1429 {}
