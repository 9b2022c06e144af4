package com.ixvalia;

import com.ixvalia.mixin.LivingEntityAccessor;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

/**
 * Fuse state is static and keyed by mob UUID, with one map for server worlds and one for client
 * worlds, so a client counts its own fuse for the swell and flash even when the server runs in
 * another process, and a single-player game does not count each tick twice.
 */
public class ProximityExploderBehavior {
    
    // Distance at which mobs start their countdown
    private static final double TRIGGER_DISTANCE = 3.0;
    
    // Ticks before explosion (30 ticks = 1.5 seconds)
    public static final int FUSE_TIME = 30;
    
    // Explosion power
    private static final float EXPLOSION_POWER = 3.0f;
    
    // Thread-safe map tracking countdown for each mob
    private static final Map<UUID, Integer> fuseTimers = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> clientFuseTimers = new ConcurrentHashMap<>();
    
    /**
     * Called every tick for each affected mob, on both sides; only a server world explodes.
     * Checks for player proximity and handles the explosion countdown.
     */
    public static void tickEntity(class_1429 entity) {
        class_1937 world = entity.method_37908();
        
        UUID entityId = entity.method_5667();
        
        // Check if any player is within trigger distance
        class_1657 nearestPlayer = world.method_18459(
            entity.method_23317(),
            entity.method_23318(),
            entity.method_23321(),
            TRIGGER_DISTANCE,
            false
        );
        
        if (nearestPlayer != null) {
            // Player is close - increment fuse timer
            int currentFuse = timers(entity).getOrDefault(entityId, 0);
            // Counts consecutive ticks with a player in range. Stored values run from 1 to 29, and
            // the 30th tick explodes instead of storing 30.
            currentFuse++;
            
            if (currentFuse >= FUSE_TIME) {
                // Time to explode!
                explode(entity);
                // Clearing here means the stored count never reaches FUSE_TIME.
                timers(entity).remove(entityId);
            } else {
                timers(entity).put(entityId, currentFuse);
            }
        } else {
            // No player nearby - reset fuse
            timers(entity).remove(entityId);
        }
    }
    
    /**
     * Returns the current fuse progress (0.0 to 1.0) for rendering effects.
     * Used by the renderer mixin to make mobs swell/flash.
     */
    public static float getFuseProgress(class_1429 entity) {
        UUID entityId = entity.method_5667();
        Integer fuse = timers(entity).get(entityId);
        if (fuse == null) {
            return 0.0f;
        }
        // Stored counts stop at 29, so progress runs from 1/30 to 29/30 and never reaches 1.0. A
        // count of 15 gives 0.5.
        return (float) fuse / FUSE_TIME;
    }
    
    /**
     * Check if a mob is currently in the fusing state.
     */
    public static boolean isIgnited(class_1429 entity) {
        // True from the first tick in range up to the 29th. False after exploding or once no
        // player is near.
        return timers(entity).containsKey(entity.method_5667());
    }
    
    /**
     * Executes the explosion - drops loot and XP, creates the explosion, then removes the mob.
     */
    private static void explode(class_1429 entity) {
        class_1937 world = entity.method_37908();
        
        // Outside a class_3218 world nothing happens here, though the caller still clears the
        // timer.
        if (world instanceof class_3218) {
            // Create explosion damage source
            class_1282 damageSource = entity.method_48923().method_48819(entity, entity);
            
            // Manually drop loot before removing the mob
            ((LivingEntityAccessor) entity).invokeDropLoot(damageSource, true);
            
            // Also drop XP if applicable
            ((LivingEntityAccessor) entity).invokeDropXp(entity);
            
            // Create the explosion at entity location
            world.method_8437(
                entity,
                entity.method_23317(),
                entity.method_23318(),
                entity.method_23321(),
                EXPLOSION_POWER,
                class_1937.class_7867.field_40890
            );
            
            // Remove the entity without a death
            entity.method_31472();
        }
    }
    
    /**
     * Called when an entity is removed from the world.
     * Cleans up tracking data to prevent memory leaks.
     */
    public static void onEntityRemoved(class_1297 entity) {
        timers(entity).remove(entity.method_5667());
    }
    
    private static Map<UUID, Integer> timers(class_1297 entity) {
        return entity.method_37908().method_8608() ? clientFuseTimers : fuseTimers;
    }
}
