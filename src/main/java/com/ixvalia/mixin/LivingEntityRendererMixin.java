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
import net.minecraft.class_3532;
import net.minecraft.class_4019;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_583;
import net.minecraft.class_6053;
import net.minecraft.class_7689;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin into LivingEntityRenderer to apply the swelling scale effect to mobs about to explode.
 */
@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin<T extends class_1309, M extends class_583<T>> {
    
    /**
     * Inject just after the render method's own push to scale the model based on fuse progress;
     * its pop then undoes the scale, so the name label and later drawing keep their size.
     * This makes the mob appear to swell up.
     */
    @Inject(
        method = "render(Lnet/minecraft/entity/LivingEntity;FFLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/math/MatrixStack;push()V", shift = At.Shift.AFTER)
    )
    private void onRender(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        if ((Object) entity instanceof class_1429 animalEntity) {
            if (isAffectedMob(animalEntity)) {
                float fuseProgress = ProximityExploderBehavior.getFuseProgress(animalEntity);
                
                if (fuseProgress > 0.0f) {
                    // Calculate swelling scale
                    // Scale peaks at +20% partway through the fuse
                    // Using a sine wave for smooth in-out motion
                    // Cubing the progress keeps the swell small early and pushes the peak late.
                    // Progress 0.5 gives sin(0.125π) ≈ 0.38, so the scale is about 1.077. The 1.2
                    // peak comes at progress ≈ 0.79, where the cube is 0.5. At 29/30 the scale
                    // falls back to about 1.06.
                    float scale = 1.0f + (class_3532.method_15374(fuseProgress * fuseProgress * fuseProgress * (float) Math.PI) * 0.2f);
                    
                    // Uniform scale on all three axes, applied only while progress is above zero,
                    // so mobs that are not fusing render at normal size.
                    matrices.method_22905(scale, scale, scale);
                }
            }
        }
    }
    
    /**
     * Check if this mob type should have the proximity explosion behavior.
     */
    private boolean isAffectedMob(class_1429 entity) {
        // Keep in step with the identical lists in the other two mixins, so the swell matches
        // which mobs actually fuse.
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
