// Stand-in for Minecraft 1.21.1's Llama (class_1501).
package net.minecraft;

public class class_1501 extends class_1429 {}
