// Stand-in for Minecraft 1.21.1's Donkey (class_1495).
package net.minecraft;

public class class_1495 extends class_1429 {}
