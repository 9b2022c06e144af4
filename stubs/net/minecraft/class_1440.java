// Stand-in for Minecraft 1.21.1's Panda (class_1440).
package net.minecraft;

public class class_1440 extends class_1429 {}
