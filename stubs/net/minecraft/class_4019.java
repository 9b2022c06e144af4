// Stand-in for Minecraft 1.21.1's Fox (class_4019).
package net.minecraft;

public class class_4019 extends class_1429 {}
