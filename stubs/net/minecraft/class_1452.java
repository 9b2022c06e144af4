// Stand-in for Minecraft 1.21.1's Pig (class_1452).
package net.minecraft;

public class class_1452 extends class_1429 {}
