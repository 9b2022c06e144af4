/*
 * Invoker interface mixed into the living-entity class, letting the explode step cast a mob to it
 * and drop loot and experience before removing it.
 */
package com.ixvalia.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Accessor mixin to call protected methods on LivingEntity.
 */
@Mixin(class_1309.class)
public interface LivingEntityAccessor {
    
    @Invoker("dropLoot")
    void invokeDropLoot(class_1282 source, boolean causedByPlayer);
    
    @Invoker("dropXp")
    void invokeDropXp(class_1297 attacker);
}
