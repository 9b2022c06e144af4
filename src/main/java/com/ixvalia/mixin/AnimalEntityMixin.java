package com.ixvalia.mixin;

import com.ixvalia.ProximityExploderBehavior;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1440;
import net.minecraft.class_1451;
import net.minecraft.class_1452;
import net.minecraft.class_1472;
import net.minecraft.class_1493;
import net.minecraft.class_1495;
import net.minecraft.class_1498;
import net.minecraft.class_1501;
import net.minecraft.class_4019;
import net.minecraft.class_6053;
import net.minecraft.class_7689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Targets class_1309 because the injected tick method is there. The class_1429 check then narrows
 * it to affected mobs.
 */
@Mixin(class_1309.class)
public abstract class AnimalEntityMixin {
    
    /**
     * Injects into the tick method to handle proximity explosion behavior
     * for all affected passive mobs.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void ixvaLia$onTick(CallbackInfo ci) {
        // Runs at TAIL, after the mob's own tick logic, on both sides: the client counts the fuse
        // for the swell and flash, and only the server explodes.
        // Check if this is an AnimalEntity
        if ((Object) this instanceof class_1429 animalEntity) {
            // Check if the mob type is in our affected list
            if (isAffectedMob(animalEntity)) {
                ProximityExploderBehavior.tickEntity(animalEntity);
            }
        }
    }
    
    /**
     * Clears the fuse of an entity that leaves the world through remove (killed or discarded).
     */
    @Inject(method = "remove", at = @At("HEAD"))
    private void ixvaLia$onRemove(class_1297.class_5529 reason, CallbackInfo ci) {
        ProximityExploderBehavior.onEntityRemoved((class_1297) (Object) this);
    }
    
    /**
     * Check if this mob type should have the proximity explosion behavior.
     */
    private boolean isAffectedMob(class_1429 entity) {
        // This list is duplicated in both renderer mixins. Changing it here alone lets the fuse
        // run without the matching swell and flash.
        return (Object) entity instanceof class_1430 ||
               (Object) entity instanceof class_1472 ||
               (Object) entity instanceof class_1452 ||
               (Object) entity instanceof class_1428 ||
               (Object) entity instanceof class_1498 ||
               (Object) entity instanceof class_1495 ||
               (Object) entity instanceof class_7689 ||
               (Object) entity instanceof class_1501 ||
               (Object) entity instanceof class_1493 ||
               (Object) entity instanceof class_1451 ||
               (Object) entity instanceof class_4019 ||
               (Object) entity instanceof class_1440 ||
               (Object) entity instanceof class_6053;
    }
}
