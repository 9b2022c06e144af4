// Stand-in for Minecraft 1.21.1's Goat (class_6053).
package net.minecraft;

public class class_6053 extends class_1429 {}
