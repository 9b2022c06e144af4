/*
 * Makes affected mobs flash while their proximity fuse burns, by taking over the renderer's
 * animation counter at the head of that method. For an animal of one of the listed types whose
 * fuse progress is above zero, the fuse fraction is returned and the renderer's own computation is
 * skipped; for every other entity the original method runs unchanged. Progress is read through the
 * shared static fuse timers, which on a client world are the client-side map filled by the tick
 * mixin.
 */
package com.ixvalia.mixin;

import com.ixvalia.ProximityExploderBehavior;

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
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin into LivingEntityRenderer to drive the flash overlay from the fuse.
 * We override the animation counter to use our fuse progress.
 */
@Mixin(class_922.class)
public abstract class LivingEntityOverlayMixin {
    
    /**
     * Override getAnimationCounter to return our fuse progress while the mob is fusing.
     */
    @Inject(method = "getAnimationCounter", at = @At("HEAD"), cancellable = true)
    private void onGetAnimationCounter(class_1309 entity, float tickDelta, CallbackInfoReturnable<Float> cir) {
        if ((Object) entity instanceof class_1429 animalEntity) {
            if (isAffectedMob(animalEntity)) {
                float fuseProgress = ProximityExploderBehavior.getFuseProgress(animalEntity);
                // Progress is zero when no timer entry exists; an entry holds 1 to 29 ticks, so
                // the returned value runs from 1/30 up to 29/30, e.g. 15 ticks gives 0.5.
                if (fuseProgress > 0.0f) {
                    cir.setReturnValue(fuseProgress);
                }
            }
        }
    }
    
    /**
     * Check if this mob type should have the proximity explosion behavior.
     */
    private boolean isAffectedMob(class_1429 entity) {
        // Keep this list in step with the tick mixin's list, or a type could count a fuse without
        // flashing.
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
