// Stand-in for Minecraft 1.21.1's Sheep (class_1472).
package net.minecraft;

public class class_1472 extends class_1429 {}
