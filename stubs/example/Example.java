// The game's part in the start: a stand-in world with a player and a few animals, ticked as
// Minecraft would tick them. Everything that happens to them is the mod's doing.
package example;

import com.ixvalia.ProximityExploderBehavior;
import net.minecraft.*;

public class Example {
    public static void main(String[] args) {
        class_3218 world = new class_3218();
        class_1657 player = world.spawn(new class_1657(), 0, 64, 0);
        class_1430 cow = world.spawn(new class_1430(), 2, 64, 0);
        class_922<class_1309, class_583<class_1309>> renderer = new class_922<>();
        for (int tick = 1; tick <= 30; tick++) {
            cow.method_5773();
            renderer.method_4054(cow, 0, 0, new class_4587(), null, 0);
            if (tick % 5 == 0) System.out.printf("cow tick %d: scale %.3f, flash %.3f%n", tick, renderer.scale[0], renderer.overlay);
        }
        System.out.println("cow after tick 30: removed " + cow.removalReason + "; the world was asked for:");
        world.events.forEach(event -> System.out.println("  " + event));

        class_1472 sheep = world.spawn(new class_1472(), 0, 64, 2);
        for (int tick = 0; tick < 10; tick++) sheep.method_5773();
        System.out.println("sheep after 10 ticks near: fuse " + ProximityExploderBehavior.getFuseProgress(sheep));
        player.x = 10;
        sheep.method_5773();
        System.out.println("player steps away: sheep ignited " + ProximityExploderBehavior.isIgnited(sheep));

        player.x = 0;
        class_1429 plain = world.spawn(new class_1429(), 0, 64, -2);
        class_1937 client = new class_1937(true);
        client.spawn(new class_1657(), 0, 64, 0);
        class_1430 clientCow = client.spawn(new class_1430(), 2, 64, 0);
        for (int tick = 0; tick < 40; tick++) {
            plain.method_5773();
            clientCow.method_5773();
        }
        System.out.println("after 40 ticks: animal not in the list ignited " + ProximityExploderBehavior.isIgnited(plain)
            + ", cow on a client world fuse " + ProximityExploderBehavior.getFuseProgress(clientCow)
            + " with explosions asked there " + client.events.size());
    }
}
