// Stand-in for Minecraft 1.21.1's LivingEntity (class_1309): drops are recorded in the world.
package net.minecraft;

import java.util.Arrays;

public class class_1309 extends class_1297 {
    @Override
    public void method_5773() { super.method_5773(); }

    @Override
    public void method_5650(class_1297.class_5529 reason) { super.method_5650(reason); }

    protected void method_16077(class_1282 source, boolean causedByPlayer) {
        world.events.add(Arrays.asList("loot", this, source, causedByPlayer));
    }

    protected void method_23883(class_1297 attacker) {
        world.events.add(Arrays.asList("xp", this, attacker));
    }
}
