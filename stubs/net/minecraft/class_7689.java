// Stand-in for Minecraft 1.21.1's Camel (class_7689).
package net.minecraft;

public class class_7689 extends class_1429 {}
