/*
 * Spawns a timed, animated portal entity that, on the server, teleports each non-portal entity
 * within one block of it to a stored destination world and point. create fills in the destination
 * and the pre-spawn anchor state. The first server tick copies that anchor state into tracked
 * data, and later ticks keep the portal on its block, move nearby entities and count down its
 * lifetime. The tracked entering and skin values reach the client, where the GeckoLib controllers
 * choose animations and getSkin chooses the look. A static cooldown map, shared by every portal,
 * stops an entity from being teleported again right away.
 */
package net.belritra.dpgm.entities.custom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.belritra.dpgm.ModSounds;
import net.belritra.dpgm.entities.ModEntities;
import net.belritra.dpgm.entities.PortalModel;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_8080;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PortalEntity extends class_1297 implements GeoEntity {

    public static final RawAnimation CLOSE = RawAnimation.begin().thenPlay("misc.close");
    public static final RawAnimation ENTER = RawAnimation.begin().thenPlay("misc.enter");

    /**
     * ENTERING is true on ticks where teleportNearbyEntities moved someone; SKIN holds the skin id
     * as a string, which getSkinId parses back.
     */
    private static final class_2940<Boolean> ENTERING = class_2945.method_12791(PortalEntity.class, class_2943.field_13323);
    private static final class_2940<String> SKIN = class_2945.method_12791(PortalEntity.class, class_2943.field_13326);

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    public final class_8080 limbAnimator = new class_8080();

    /**
     * Set once tickcounter reaches 10 and never cleared; handleClosePortal plays the close
     * animation while it is true.
     */
    protected boolean closing = false;

    // Time until portal closes in ticks (10 = 0.5 seconds)
    public int tickcounter;

    // Destination position
    public double xcoord = 0.0;
    public double ycoord = 0.0;
    public double zcoord = 0.0;
    public class_5321<class_1937> destWorld = class_1937.field_25179;


    public PortalEntity(class_1299<? extends PortalEntity> type, class_1937 world) {
        super(type, world);

        // Default lifetime in ticks
        this.tickcounter = 200;
    }

    @Override
    public void method_5773() {
        // On the first server tick, apply the pre-set anchor state to tracked data.
        if (!initialized && !this.method_37908().field_9236) {
            this.field_6011.method_12778(ANCHORED, preAnchored);
            if (preAnchorPos != null) {
                this.field_6011.method_12778(ANCHOR_POS, preAnchorPos);
            }
            // initialized is set only here, on the server, so updateAnchor and
            // teleportNearbyEntities never run on the client.
            initialized = true;
        }

        // With the default 200, the counter reads 10 after 190 ticks, so the close animation
        // covers the last 10 ticks; it reaches 0 on tick 200, when method_31472 is called.
        tickcounter--;
        if (tickcounter <= 10) {
            closing = true;
        }
        if (tickcounter <= 0) {
            this.method_31472();
        }

        // Only run block-anchor logic and TP once initialized.
        if (initialized) {
            // Anchoring runs first so the teleport box below is built around the snapped position
            // rather than last tick's.
            updateAnchor();
            teleportNearbyEntities();
        }

        super.method_5773();
    }

    private void teleportNearbyEntities() {
        // Runs only in a class_3218 world, and gives up for this tick if the server has no world
        // for getDim().
        if (!(this.method_37908() instanceof class_3218 serverWorld)) return;
        MinecraftServer server = serverWorld.method_8503();
        class_3218 destinationWorld = server.method_3847(getDim());
        if (destinationWorld == null) return;

        class_243 pos = this.method_19538();
        // Searches a 2x2x2 box centred on the portal, one block each way; the portal itself is
        // passed as the excluded entity, and other portals are skipped in the loop.
        List<class_1297> entities = serverWorld.method_8335(this,
                new class_238(
                        pos.field_1352 - 1.0, pos.field_1351 -1.0, pos.field_1350 - 1.0,
                        pos.field_1352 + 1.0, pos.field_1351 + 1.0, pos.field_1350 + 1.0
                )
        );

        boolean entering = false;
        for (class_1297 entity : entities) {
            if (!(entity instanceof PortalEntity)) {
                UUID uuid = entity.method_5667();
                // Check cooldown:
                Integer cooldown = TELEPORT_COOLDOWNS.get(uuid);
                // Example: an entity teleported at world time 1000 is stored with 1010 and skipped
                // until the time reaches 1010; then its entry is dropped and it may go again.
                if (cooldown != null) {
                    if (serverWorld.method_8510() < cooldown) {
                        continue;
                    } else TELEPORT_COOLDOWNS.remove(uuid);
                }
                // Teleport entity, set cooldown.
                entering = true;
                // The long world time is cast to int before the 10-tick cooldown is added.
                TELEPORT_COOLDOWNS.put(uuid, (int) serverWorld.method_8510() + TELEPORT_COOLDOWN);
                // The entity arrives at the destination point plus getExitOffset, keeping its
                // velocity and both rotation angles, so it lands 1.5 blocks out from the exit
                // point.
                FabricDimensions.teleport(
                        entity,
                        destinationWorld,
                        new class_5454(
                                new class_243(xcoord, ycoord, zcoord).method_1019(getExitOffset(entity)),
                                entity.method_18798(),
                                entity.method_36454(),
                                entity.method_36455()
                        )
                );
            }
        }
        // Written on every server tick, so ENTERING falls back to false on the first tick with
        // nobody to move.
        setEntering(entering);
    }

    public void setCoords(class_243 dest) {
        this.xcoord = dest.field_1352;
        this.ycoord = dest.field_1351;
        this.zcoord = dest.field_1350;
    }

    public void setDim(class_5321<class_1937> destWorld) {
        this.destWorld = destWorld;
    }

    public class_5321<class_1937> getDim() {
        return this.destWorld;
    }

    public boolean isEntering() {
        return this.field_6011.method_12789(ENTERING);
    }

    public void setEntering(boolean entering) {
        this.field_6011.method_12778(ENTERING, entering);
    }

    @Override
    protected void method_5693() {
        // Starting values for every tracked key; ANCHOR_POS starts at the block the entity
        // occupies when constructed, and create's values replace these on the first server tick.
        this.field_6011.method_12784(ENTERING, false);
        this.field_6011.method_12784(SKIN, PortalModel.DEFAULT_ID.toString());
        // Default: anchored to the starting block (replaced on the first server tick)
        this.field_6011.method_12784(ANCHORED, true);
        this.field_6011.method_12784(ANCHOR_POS, this.method_24515());
    }

    private void updateAnchor() {
        if (!this.field_6011.method_12789(ANCHORED)) return;
        // Server-authoritative only.
        class_2338 anchor = this.field_6011.method_12789(ANCHOR_POS);
        // A non-air block keeps the portal snapped to that block's horizontal centre, e.g. anchor
        // (4, 64, -3) gives (4.5, 64, -2.5). Once the block is air, ANCHORED goes false, and since
        // nothing sets it true after the first tick, the portal stays free from then on.
        if (!this.method_37908().method_22347(anchor)) {
            // Block still present, teleport back to it.
            this.method_23327(anchor.method_10263() + 0.5, anchor.method_10264(), anchor.method_10260() + 0.5);
        } else {
            // Block removed, stop anchoring.
            this.field_6011.method_12778(ANCHORED, false);
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }

    @Override
    public float method_18378(class_4050 pose, class_4048 dimensions) {
        // Eye height is half the height field of the given dimensions.
        return dimensions.field_18068 * 0.5F;
    }

    /**
     * Attribute builder based on the living-entity defaults, with five attributes set to zero.
     */
    public static class_5132.class_5133 createCubeAttributes() {
        return class_1309.method_26827().method_26868(class_5134.field_23716, 0.0)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23724, 0.0)
                .method_26868(class_5134.field_23725, 0.0);
    }

    public void updateLimbs(boolean flutter) {
        // Speed is the distance moved since the previous position, horizontal only unless flutter
        // adds the vertical part.
        float limbSpeed = (float)class_3532.method_33825(this.method_23317() - this.field_6014, flutter ? this.method_23318() - this.field_6036 : 0.0, this.method_23321() - this.field_5969);
        this.updateLimbs(limbSpeed);
    }

    protected void updateLimbs(float posDelta) {
        float limbSpeed;
        // Movement counts only in pose field_18076: a delta of 0.1 gives 0.6, while 0.2 gives 1.2,
        // clamped to 1.0; any other pose gives 0.
        if (this.method_18376() == class_4050.field_18076) {
            limbSpeed = Math.min(posDelta * 6.0F, 1.0F);
        } else {
            limbSpeed = 0.0F;
        }

        this.limbAnimator.method_48568(limbSpeed, 0.2F);
    }

    public PlayState handleClosePortal(AnimationState<PortalEntity> state) {
        return this.closing ? state.setAndContinue(CLOSE) : PlayState.STOP;
    }

    public PlayState handleEnterPortal(AnimationState<PortalEntity> state) {
        if (isEntering()) {
            return state.setAndContinue(ENTER);
        } else {
            // Resetting lets the enter animation start from its first frame the next time ENTERING
            // turns true.
            state.resetCurrentAnimation();
            return PlayState.STOP;
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Four controllers run side by side: the GeckoLib spawn controller with 70 as its tick
        // length, a looping idle, the close animation gated by closing, and the enter animation
        // gated by ENTERING.
        controllers.add(DefaultAnimations.getSpawnController(this, AnimationState::getAnimatable, 70));
        controllers.add(new AnimationController(this, "Idle", 0, state -> state.setAndContinue(RawAnimation.begin().thenLoop("misc.idle"))));
        controllers.add(new AnimationController(this, "Close", 0, this::handleClosePortal));
        controllers.add(new AnimationController(this, "EnterPortal", this::handleEnterPortal));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    @Nullable
    public class_2960 getSkinId() {
        String skin = this.field_6011.method_12789(SKIN);
        // Returns null, as the annotation and the callers' checks reflect, when the stored string
        // does not parse.
        return class_2960.method_12829(skin);
    }

    @Environment(EnvType.CLIENT)
    public PortalModel.PortalSkin getSkin() {
        class_2960 id = getSkinId();
        // A null or unregistered id falls back to PortalModel.DEFAULT.
        if (id != null && PortalModel.SKINS.containsKey(id)) {
            return PortalModel.SKINS.get(id);
        }
        return PortalModel.DEFAULT;
    }

    @Override
    protected class_238 method_33332() {
        return super.method_33332();
    }

    public void setSkin(class_2960 skin) {
        this.field_6011.method_12778(SKIN, skin.toString());
    }


    /**
     * ANCHORED and ANCHOR_POS are the synced copies of preAnchored and preAnchorPos.
     */
    private static final class_2940<Boolean> ANCHORED = class_2945.method_12791(PortalEntity.class, class_2943.field_13323);
    private static final class_2940<class_2338> ANCHOR_POS = class_2945.method_12791(PortalEntity.class, class_2943.field_13324);

    /**
     * Spawns an anchored (block-bound) portal. The portal stays on its block until that block is removed.
     */
    public static PortalEntity create(class_3218 world, class_2338 pos, class_5321<class_1937> dest, class_243 destPos, class_2960 skin) {
        // The position is set before spawning, and the skin before the sound call, since
        // getSpawnSound reads the skin.
        PortalEntity portal = new PortalEntity(ModEntities.PORTAL_ENTITY, world);
        // Set position directly before spawning.
        portal.method_23327(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        // Set server-side data that tick() will replicate to tracked data on first server tick.
        portal.setCoords(destPos);
        portal.setDim(dest);
        portal.setAnchored(true);
        portal.setAnchorPos(pos);
        portal.setSkin(skin);
        world.method_8649(portal);
        // The sound plays at the portal's block position with no player passed.
        world.method_8396(null, portal.method_24515(), portal.getSpawnSound(), class_3419.field_15248, 1.0F, 1.0F);
        return portal;
    }

    // Server-side pre-spawn anchor state — applied to tracked data on first tick() from
    // the server, then initialized is set so we only run the sync once.
    private boolean initialized = false;
    /**
     * Read only on the first server tick; a null preAnchorPos leaves ANCHOR_POS at its starting
     * value.
     */
    private boolean preAnchored;
    private class_2338 preAnchorPos;

    public void setAnchored(boolean value) { this.preAnchored = value; }
    public void setAnchorPos(class_2338 pos) { this.preAnchorPos = pos; }

    public class_3414 getSpawnSound() {
        class_2960 skin = getSkinId();
        if (skin == null) return ModSounds.RNM_PORTAL;
        // Only the small_rift skin gets RIFT_BWAWOH; every other id, and a null one, gets
        // RNM_PORTAL.
        return switch(skin.toString()) {
            case "deos-portal-gun-mod:blue", "deos-portal-gun-mod:purple", "deos-portal-gun-mod:yellow",
                 "deos-portal-gun-mod:green", "deos-portal-gun-mod:template"
                         -> ModSounds.RNM_PORTAL;
            case "deos-portal-gun-mod:small_rift"
                         -> ModSounds.RIFT_BWAWOH;
            default
                         -> ModSounds.RNM_PORTAL;
        };
    }

    // Per-entity teleport cooldowns (world time until which the entity can't teleport again):
    private static final Map<UUID, Integer> TELEPORT_COOLDOWNS = new HashMap<>();
    /**
     * Cooldown length in ticks, added to the world time whenever an entity is teleported.
     */
    private static final int TELEPORT_COOLDOWN = 10;

    // Exit offset of 1.5 blocks along the entity's motion, or along its look direction if it barely moves:
    private class_243 getExitOffset(class_1297 entity) {
        class_243 velocity = entity.method_18798();
        // Example: velocity (0.3, 0, 0.4) has squared length 0.25, above 0.01, so it normalises to
        // (0.6, 0, 0.8) and scales to (0.9, 0, 1.2). Below the threshold, pitch and yaw are turned
        // into a direction vector instead.
        if (velocity.method_1027() > 0.01) {
            return velocity.method_1029().method_1021(1.5);
        } else {
            return class_243.method_1030(entity.method_36455(), entity.method_36454())
                    .method_1029()
                    .method_1021(1.5);
        }
    }
}
