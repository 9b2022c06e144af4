// Stand-in for Minecraft 1.21.1's AnimalEntity (class_1429).
package net.minecraft;

public class class_1429 extends class_1309 {}
