// Stand-in for Minecraft 1.21.1's DamageSources (class_8109).
package net.minecraft;

public class class_8109 {
    public class_1282 method_48819(class_1297 source, class_1297 attacker) {
        return new class_1282("explosion", source, attacker);
    }
}
