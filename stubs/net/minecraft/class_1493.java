// Stand-in for Minecraft 1.21.1's Wolf (class_1493).
package net.minecraft;

public class class_1493 extends class_1429 {}
