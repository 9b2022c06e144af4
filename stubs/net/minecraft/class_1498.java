// Stand-in for Minecraft 1.21.1's Horse (class_1498).
package net.minecraft;

public class class_1498 extends class_1429 {}
