// Stand-in for Minecraft 1.21.1's Chicken (class_1428).
package net.minecraft;

public class class_1428 extends class_1429 {}
