// Stand-in for Minecraft 1.21.1's DamageSource (class_1282).
package net.minecraft;

public record class_1282(String kind, class_1297 source, class_1297 attacker) {}
