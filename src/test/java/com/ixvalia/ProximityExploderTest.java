/*
 * Exercises the mod's proximity fuse on the stub game. Each test spawns animals near or away from
 * a player and calls their tick repeatedly. It then checks the world's events list, the removal
 * reason and the fuse state read through ProximityExploderBehavior's static getters. Together the
 * tests pin down a 30-tick fuse, a reset when the player leaves, no fuse for a plain class_1429,
 * swelling and flashing without an explosion on a client world, and clearing on removal.
 */
package com.ixvalia;

import static com.ixvalia.ProximityExploderBehavior.getFuseProgress;
import static com.ixvalia.ProximityExploderBehavior.isIgnited;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class ProximityExploderTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own empty server
     * world with one player at the origin.
     */
    private final class_3218 world = new class_3218();
    private final class_1657 player = world.spawn(new class_1657(), 0, 64, 0);

    /**
     * One call to method_5773 is one game tick for the entity.
     */
    private static void tick(class_1297 entity, int ticks) {
        for (int i = 0; i < ticks; i++) entity.method_5773();
    }

    @Test
    void aCowNearAPlayerFor30TicksExplodes() {
        // Before the behaviour is checked, fabric.mod.json must name IxvaLiaMod as its first main
        // entrypoint, and the four mixins must have been merged into class_1309 and class_922;
        // they are found by the MixinMerged annotation that Mixin puts on each merged method.
        JsonObject mod = new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json")), JsonObject.class);
        assertEquals(IxvaLiaMod.class.getName(), mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString());
        assertEquals(Set.of("AnimalEntityMixin", "LivingEntityAccessor", "LivingEntityOverlayMixin", "LivingEntityRendererMixin"),
            Stream.of(class_1309.class, class_922.class).flatMap(target -> Arrays.stream(target.getDeclaredMethods()))
                .map(method -> method.getAnnotation(MixinMerged.class)).filter(Objects::nonNull)
                .map(merged -> merged.mixin().replace("com.ixvalia.mixin.", "")).collect(Collectors.toSet()));

        class_1430 cow = world.spawn(new class_1430(), 2, 64, 0);
        // After 29 ticks nothing has been recorded, and the 30th tick sets everything off, which
        // fixes the fuse at 30 ticks.
        tick(cow, 29);
        assertTrue(world.events.isEmpty());
        tick(cow, 1);
        // The expected order is loot, then xp, then a power-3 explosion at the cow's position, and
        // the cow is both the source and the attacker of the damage.
        assertEquals(List.of(
            List.of("loot", cow, new class_1282("explosion", cow, cow), true),
            List.of("xp", cow, cow),
            List.of("explosion", cow, 2.0, 64.0, 0.0, 3.0f, class_1937.class_7867.field_40890)), world.events);
        // field_26999 is the reason the stub's method_31472 passes to method_5650.
        assertEquals(class_1297.class_5529.field_26999, cow.removalReason);
        assertFalse(world.entities.contains(cow));
        assertFalse(isIgnited(cow));
    }

    @Test
    void theFuseResetsWhenNoPlayerIsNear() {
        class_1472 sheep = world.spawn(new class_1472(), 0, 64, 2);
        tick(sheep, 29);
        // The sheep at (0, 64, 2) is now about 10.2 blocks from the player at (10, 64, 0), so the
        // next tick finds no player near it.
        player.x = 10;
        tick(sheep, 1);
        assertFalse(isIgnited(sheep));
        player.x = 0;
        tick(sheep, 1);
        // One tick after the player comes back gives 1/30, so the 29 earlier ticks were dropped,
        // not kept.
        assertEquals(1 / 30f, getFuseProgress(sheep));
        assertTrue(world.events.isEmpty());
    }

    @Test
    void animalsNotInTheListNeverFuse() {
        class_1429 plain = world.spawn(new class_1429(), 2, 64, 0);
        tick(plain, 40);
        assertFalse(isIgnited(plain));
        assertTrue(world.events.isEmpty());
    }

    @Test
    void onAClientWorldAFusingAnimalSwellsAndFlashesButNeverExplodes() {
        class_922<class_1309, class_583<class_1309>> renderer = new class_922<>();
        class_4587 matrices = new class_4587();
        // This world reports itself as a client through method_8608.
        class_1937 client = new class_1937(true);
        client.spawn(new class_1657(), 0, 64, 0);
        class_1430 cow = client.spawn(new class_1430(), 2, 64, 0);
        renderer.method_4054(cow, 0, 0, matrices, null, 0);
        // Before any tick, the render shows no swelling and no flash.
        assertEquals(List.of(1.0f, 0.0f), List.of(renderer.scale[0], renderer.overlay));
        tick(cow, 15);
        renderer.method_4054(cow, 0, 0, matrices, null, 0);
        // At 15 of 30 ticks, sin(π/8) is about 0.383, so the expected scale is about 1.077 on each
        // axis, and the overlay is 15/30 = 0.5.
        float scale = 1.0f + (float) Math.sin(0.125f * (float) Math.PI) * 0.2f;
        assertArrayEquals(new float[] {scale, scale, scale}, renderer.scale, 1e-6f);
        assertEquals(0.5f, renderer.overlay);
        tick(cow, 15);
        // Even after the full 30 ticks on the client, no explosion or drop is recorded, the cow
        // stays in place and the fuse ends unlit.
        assertTrue(client.events.isEmpty());
        assertNull(cow.removalReason);
        assertFalse(isIgnited(cow));
    }

    @Test
    void removalClearsTheFuse() {
        class_1472 sheep = world.spawn(new class_1472(), 0, 64, 2);
        tick(sheep, 10);
        // Removing the sheep with field_26998 after 10 ticks must reset both the ignited flag and
        // the progress to zero.
        sheep.method_5650(class_1297.class_5529.field_26998);
        assertFalse(isIgnited(sheep));
        assertEquals(0.0f, getFuseProgress(sheep));
    }
}
