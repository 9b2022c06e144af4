// Stand-in for Minecraft 1.21.1's World (class_1937): its entities, a player search, and a record
// of the explosions it was asked for (no damage, no blocks).
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_1937 {
    public enum class_7867 { field_40890 }

    public final List<class_1297> entities = new ArrayList<>();
    public final List<List<Object>> events = new ArrayList<>();
    private final boolean client;

    public class_1937(boolean client) { this.client = client; }

    public boolean method_8608() { return client; }

    public <E extends class_1297> E spawn(E entity, double x, double y, double z) {
        entity.world = this;
        entity.x = x;
        entity.y = y;
        entity.z = z;
        entities.add(entity);
        return entity;
    }

    /**
     * This stub ignores ignoreCreative and finds nobody when maxDistance is negative, while
     * Minecraft honours the flag and treats a negative distance as no limit.
     */
    public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        class_1657 closest = null;
        double best = maxDistance * maxDistance;
        for (class_1297 e : entities) {
            double d = (e.x - x) * (e.x - x) + (e.y - y) * (e.y - y) + (e.z - z) * (e.z - z);
            if (e instanceof class_1657 player && d < best) {
                closest = player;
                best = d;
            }
        }
        return closest;
    }

    public void method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 type) {
        events.add(Arrays.asList("explosion", entity, x, y, z, power, type));
    }
}
