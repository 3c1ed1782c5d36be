package net.belritra.dpgm.networking.packets.gui;

import net.belritra.dpgm.items.custom.PortalGunItem;
import net.belritra.dpgm.networking.ModPackets;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

/**
 * Arming drops the gun as an item entity and blows it up after a five-second fuse unless it is
 * picked up first.
 */
public class PortalSelfDestructPacket {

    /** Client → Server: arms the self destruct of the gun in the given hand. */
    public static void arm(class_1268 hand) {
        var buf = PacketByteBufs.create();
        buf.method_10817(hand);
        ClientPlayNetworking.send(ModPackets.PORTAL_SELF_DESTRUCT_ARM_PACKET, buf);
    }

    /** Client → Server: sends an empty detonate packet. */
    public static void detonate() {
        // Carries no data; the server receiver ignores it.
        ClientPlayNetworking.send(ModPackets.PORTAL_SELF_DESTRUCT_DETONATE_PACKET, PacketByteBufs.create());
    }

    // ── Server-side: arm ─────────────────────────────────────────────────────

    public static void receiveArm(MinecraftServer server, class_3222 player,
                                  class_3244 handler, class_2540 buf,
                                  PacketSender responseSender) {
        var hand = buf.method_10818(class_1268.class);
        server.execute(() -> {
            class_1799 gun = player.method_5998(hand);
            if (!(gun.method_7909() instanceof PortalGunItem)) return;

            if (!PortalGunItem.isAuthorizedPlayer(gun, player)) {
                player.method_7353(class_2561.method_43470("This Portal Gun is locked to its owner."), true);
                return;
            }

            // Keep a full copy of the gun so the item entity renders as the item
            class_1799 droppedGun = gun.method_7972();
            // Clears the hand so the gun exists only as the dropped entity.
            player.method_6122(hand, class_1799.field_8037);

            class_3218 world = player.method_51469();

            // Drop in front of the player with a forward toss velocity
            class_243 look = player.method_5828(1.0f).method_1029();
            double spawnX = player.method_23317() + look.field_1352 * 1.5;
            double spawnY = player.method_23318() + 1.0;
            double spawnZ = player.method_23321() + look.field_1350 * 1.5;

            class_1542 itemEntity = new class_1542(world, spawnX, spawnY, spawnZ, droppedGun);
            // Moderate forward toss
            itemEntity.method_18800(look.field_1352 * 0.8, 0.45, look.field_1350 * 0.8);
            // 100 ticks is 5 seconds at 20 ticks per second, matching the sleep below.
            itemEntity.method_6982(100); // can't pick up for 5 seconds (fuse window)
            world.method_8649(itemEntity);

            // Arm sound, loud and close
            world.method_43128(null, spawnX, spawnY, spawnZ,
                    class_3417.field_14891, class_3419.field_15248, 1.5f, 0.7f);

            // Telegraph particles around the dropped item
            world.method_14199(class_2398.field_29644, spawnX, spawnY, spawnZ,
                    30, 0.4, 0.4, 0.4, 0.08);
            world.method_14199(class_2398.field_11207, spawnX, spawnY, spawnZ,
                    20, 0.3, 0.3, 0.3, 0.04);

            // Schedule detonation after the fuse expires: sleep 5 000 ms on a background
            // thread and hop back to the server thread via server.execute().
            server.execute(() -> new Thread(() -> {
                try {
                    // Wall-clock time, so a lagging server can detonate earlier in ticks than the
                    // pickup delay.
                    Thread.sleep(5_000); // 5 real seconds
                } catch (InterruptedException ignored) {
                    // Thread was interrupted; abort silently.
                    return;
                }
                // Back on the server thread because world and entity state must not change off it.
                server.execute(() -> {
                    // A picked-up or despawned item cancels the blast.
                    if (!itemEntity.method_5805()) return; // picked up or removed during the fuse
                    // Uses the arming player even if they have since moved or left.
                    detonateGun(world, player, itemEntity);
                });
            }).start());
        });
    }

    // ── Server-side: detonate ───────────────────────────────────────────────

    public static void receiveDetonate(MinecraftServer server, class_3222 player,
                                       class_3244 handler, class_2540 buf,
                                       PacketSender responseSender) {
        // No-op — detonation happens automatically once the fuse expires.
    }

    // ── Shared detonation logic ──────────────────────────────────────────────

    private static void detonateGun(class_3218 world, class_3222 player, class_1542 itemEntity) {
        double x = itemEntity.method_23317();
        double y = itemEntity.method_23318();
        double z = itemEntity.method_23321();

        // Removed before effects so the item cannot be picked up after the blast.
        itemEntity.method_31472();

        // Explosion effects (no block damage, no fire — just visual + player knockback)
        world.method_43128(null, x, y, z, class_3417.field_15152, class_3419.field_15248, 2.0f, 1.0f);
        world.method_14199(class_2398.field_17909, x, y, z, 1, 0.0, 0.0, 0.0, 0);
        world.method_14199(class_2398.field_11236, x, y, z, 8, 0.5, 0.5, 0.5, 0.1);
        world.method_14199(class_2398.field_11207, x, y, z, 80, 1.0, 1.0, 1.0, 0.2);
        world.method_14199(class_2398.field_29644, x, y, z, 50, 0.8, 0.8, 0.8, 0.15);

        // Small knockup on the player only if they're very close (≤ 6 blocks)
        double squaredDistance = player.method_5649(x, y, z);
        // Compares squared distance, so 36 means 6 blocks.
        if (squaredDistance <= 36.0) {
            class_1282 damageSource = world.method_48963().method_48830();
            player.method_5643(damageSource, 4.0f); // light damage — survivable

            // Pushes away from the blast; vectors near zero length are skipped to avoid
            // normalizing a zero vector.
            class_243 knockback = player.method_19538().method_1020(new class_243(x, y, z));
            if (knockback.method_1027() > 0.001) {
                knockback = knockback.method_1029();
                player.method_5762(knockback.field_1352 * 0.7, 0.35, knockback.field_1350 * 0.7);
                // Marks velocity changed so the new motion is sent to the client.
                player.field_6037 = true;
            }
        }
    }
}
