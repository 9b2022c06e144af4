// Stand-in for Minecraft 1.21.1's Entity (class_1297): a world, a position, a UUID and removal.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public enum class_5529 { field_26998, field_26999 }

    class_1937 world;
    public double x, y, z;
    public class_5529 removalReason;
    private final UUID uuid = UUID.randomUUID();

    public class_1937 method_37908() { return world; }
    public UUID method_5667() { return uuid; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_8109 method_48923() { return new class_8109(); }
    /**
     * Ticking does nothing in this stub, unlike Minecraft, where an entity's tick runs its base
     * update.
     */
    public void method_5773() {}
    public void method_31472() { method_5650(class_5529.field_26999); }

    public void method_5650(class_5529 reason) {
        removalReason = reason;
        world.entities.remove(this);
    }

    @Override
    public String toString() { return getClass().getSimpleName(); }
}
