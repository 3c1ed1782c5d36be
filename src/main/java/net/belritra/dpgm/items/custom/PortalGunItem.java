/*
 * Implements a portal gun whose state lives in the held stack's tag: power, a destination, a fluid
 * type, an owner lock and a list of named saved locations. On a sneaking right-click the client
 * sends a GUI open request. On a plain right-click the server checks the owner lock and runs
 * shootPortal, which traces a short ray, spawns a linked pair of portal entities, drains power and
 * starts a cooldown. Using the gun on a block with matching fuel in the off hand refills power
 * through tryRefuel. loadSavedLocation and setPortalDestination write the destination that
 * shootPortal reads back.
 */
package net.belritra.dpgm.items.custom;

import java.util.List;

import net.belritra.dpgm.PortalFluidType;
import net.belritra.dpgm.entities.ModEntities;
import net.belritra.dpgm.entities.custom.PortalEntity;
import net.belritra.dpgm.gui.PortalScreen;
import net.belritra.dpgm.networking.packets.gui.PortalGuiPacket;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.apache.logging.log4j.LogManager;

/**
 * fluidTypeId belongs to the item object, not to a stack, so setFluidType changes the fallback for
 * every stack that has no valid FluidType entry of its own.
 */
public class PortalGunItem extends class_1792 {
    /**
     * Read only when the entry is an NBT string (tag type 8) naming a registered fluid type.
     */
    public static final String FLUID_TYPE_KEY="FluidType";

    /**
     * Destination is a compound holding Pos, an int array of truncated block coordinates, and
     * Dimension, a world id string; each SavedLocations entry adds Name to the same two keys.
     */
    public static final String DESTINATION_KEY="Destination";
    public static final String POS_KEY="Pos";
    public static final String DIM_KEY="Dimension";
    public static final String SAVED_LOCATIONS_KEY="SavedLocations";
    public static final String LOCATION_NAME_KEY="Name";

    /**
     * Power is kept in the range 0 to MAX_POWER by setPower, and a missing entry reads as full.
     */
    public static final String POWER_KEY="Power";
    public static final int MAX_POWER=100;

    private class_2960 fluidTypeId;
    /**
     * The lock flag and the owner's UUID are checked together by isSecurityOwner and
     * isAuthorizedPlayer.
     */
    public static final String ISOMORPHIC_KEY="IsomorphicControls";
    public static final String ISOMORPHIC_OWNER_KEY="IsomorphicOwner";

    public PortalGunItem(class_1792.class_1793 settings) {
        this(settings, PortalFluidType.GREEN);
    }
    /**
     * fuelType decides both the default fluid for stacks without a FluidType entry and which fuel
     * item tryRefuel accepts.
     */
    public PortalGunItem(class_1792.class_1793 settings, class_2960 fuelType) {
        super(settings);
        fluidTypeId=fuelType;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack=user.method_5998(hand);
        if (user.method_5715()) {
            if (world.field_9236) {
                PortalGuiPacket.requestOpen(hand);
            }
            return class_1271.method_22427(stack);
        }
        if (!world.field_9236) {
            // Only server players are checked, so a non-server player object skips the lock test.
            if (user instanceof class_3222 serverPlayer && !isAuthorizedPlayer(stack, serverPlayer)) {
                user.method_7353(class_2561.method_43470("This Portal Gun is locked to its owner.").method_27692(class_124.field_1061), true);
                return class_1271.method_22431(stack);
            }
            this.shootPortal(world, user, stack);
        }
        return class_1271.method_22427(stack);
    }
    @Environment(value = EnvType.CLIENT)
    private void openGui(class_1799 stack, class_1268 hand) {
        class_310.method_1551().method_1507(new PortalScreen(stack, hand));
    }

    /**
     * Returns null for an unregistered id, after logging a warning, so callers must null-check, as
     * shootPortal and tryRefuel do.
     */
    public PortalFluidType getDefaultFluidType() {
        if (!PortalFluidType.FLUID_TYPES.containsKey(fluidTypeId)) {
            LogManager.getLogger().warn("unknown fluid type: {}", fluidTypeId);
            return null;
        }
        return PortalFluidType.FLUID_TYPES.get(fluidTypeId);
    }

    /**
     * The stack's own FluidType wins when it is a string naming a known type; an unknown id is
     * logged and the item default is used instead.
     */
    public PortalFluidType getFluidType(class_1799 gun) {
        class_2487 nbt=gun.method_7948();
        if (nbt.method_10573(FLUID_TYPE_KEY, 8)) {
            class_2960 id=class_2960.method_12829(nbt.method_10558(FLUID_TYPE_KEY));
            if (PortalFluidType.FLUID_TYPES.containsKey(id)) {
                return PortalFluidType.FLUID_TYPES.get(id);
            }
            LogManager.getLogger().warn("unknown fluid type: {}", id);
        }
        return getDefaultFluidType();
    }
    public void setFluidType(class_2960 type) {
        fluidTypeId=type;
    }

    /**
     * Every precondition is checked before any entity is created, in order: power, destination,
     * loaded target dimension, minimum distance, then fluid type. A failed check costs no power
     * and starts no cooldown.
     */
    private void shootPortal(class_1937 world, class_1657 user, class_1799 stack) {
        if (isEmpty(stack)) {
            user.method_7353(class_2561.method_43470("Portal gun has no power!").method_27692(class_124.field_1061), true);
            return;
        }

        class_243 lookVec=user.method_5720();
        class_243 eyePos = user.method_33571();
        class_239 hitResult = getHitPosition(world, eyePos, lookVec);

        class_243 destination=getPortalCoordinates(stack);
        class_5321<class_1937> destinationDim=getPortalDimension(stack);

        if (destination == null) {
            user.method_7353(class_2561.method_43470("No destination set!").method_27692(class_124.field_1061), true);
            return;
        }

        class_1937 destinationWorld = world.method_8503().method_3847(destinationDim);
        if (destinationWorld == null) {
            user.method_7353(class_2561.method_43470("Invalid dimension!").method_27692(class_124.field_1061), true);
            return;
        }

        // Distance is measured from the player's position, not the eyes, to the hit point after
        // getHitPosition has already lowered it by 1 or 1.5 blocks.
        if (distance(user, hitResult.method_17784()) < 2) {
            user.method_7353(class_2561.method_43470("Too close to spawn portal!").method_27692(class_124.field_1061), true);
            return;
        }

        PortalFluidType fluidType=getFluidType(stack);
        // An unknown fluid type aborts silently; getDefaultFluidType has already logged it.
        if (fluidType == null) {
            return;
        }
        class_2960 skin=fluidType.portalSkin();

        // The half-block shift on each axis cancels the (-0.5, -1, -0.5) offset that
        // getHitPosition gives a missed ray, leaving that portal centred six blocks ahead and half
        // a block lower.
        class_243 sourcePos=new class_243(hitResult.method_17784().field_1352+0.5,hitResult.method_17784().field_1351+0.5,hitResult.method_17784().field_1350+0.5);
        PortalEntity sourcePortal=ModEntities.PORTAL_ENTITY.method_5883(world);
        if (sourcePortal == null) {
            return;
        }
        sourcePortal.method_23327(sourcePos.field_1352, sourcePos.field_1351, sourcePos.field_1350);
        // The source portal leads to the stored destination in the stored dimension.
        sourcePortal.setCoords(destination);
        sourcePortal.setDim(destinationDim);
        sourcePortal.setSkin(skin);

        // A miss orients the portal from the player's yaw and a flipped pitch, for example pitch
        // 10 becomes 190. A block hit orients it by the guessed face: field_11036 gives pitch 90,
        // field_11033 pitch -90, and the four side faces give yaw 0, 180, 90 or 270.
        if (hitResult.method_17783() == class_239.class_240.field_1331) {
            sourcePortal.method_36456(user.method_36454());
            sourcePortal.method_36457(180.0f + user.method_36455());

        } else if (hitResult instanceof class_3965 blockHitResult) {
            class_2350 direction = blockHitResult.method_17780();
            if (direction == class_2350.field_11036) {
                sourcePortal.method_36457(90.0f);
            }
            if (direction == class_2350.field_11033) {
                sourcePortal.method_36457(-90.0f);
            }
            if (direction == class_2350.field_11043) {
                sourcePortal.method_36456(0.0f);
            }
            if (direction == class_2350.field_11035) {
                sourcePortal.method_36456(180.0f);
            }
            if (direction == class_2350.field_11034) {
                sourcePortal.method_36456(90.0f);
            }
            if (direction == class_2350.field_11039) {
                sourcePortal.method_36456(270.0f);
            }
        }
        world.method_8649(sourcePortal);
        world.method_8396(null, sourcePortal.method_24515(), sourcePortal.getSpawnSound(), class_3419.field_15248, 1.0f, 1.0f);


        // If the return portal cannot be created, the source portal is discarded so no one-way
        // portal is left behind.
        PortalEntity destinationPortal=ModEntities.PORTAL_ENTITY.method_5883(destinationWorld);
        if (destinationPortal == null) {
            sourcePortal.method_31472();
            return;
        }

        destinationPortal.method_23327(destination.field_1352, destination.field_1351, destination.field_1350);
        // The return target lies 1.5 blocks from the source portal along the normalized look
        // direction. For example, sourcePos (10.5, 64.5, 3.5) and a look along +X give (12.0,
        // 64.5, 3.5).
        class_243 exitOffset=lookVec.method_1029().method_1021(1.5);
        destinationPortal.setCoords(sourcePos.method_1019(exitOffset));
        // The return portal points back to the shooter's current dimension.
        destinationPortal.setDim(world.method_27983());
        destinationPortal.setSkin(skin);
        destinationWorld.method_8649(destinationPortal);
        destinationWorld.method_8396(null, destinationPortal.method_24515(), destinationPortal.getSpawnSound(), class_3419.field_15248, 1.0f, 1.0f);

        // Power drops only after both portals exist, at 2 per shot, so a full gun fires 50 times.
        // Creative-mode players get no 80-tick cooldown.
        drainPower(stack, 2);
        if (!user.method_7337()) {
            user.method_7357().method_7906(this, 80);
        }
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player=context.method_8036();
        if (player == null) {
            return class_1269.field_5811;
        }
        if (!player.method_37908().field_9236
                && player instanceof class_3222 serverPlayer
                && !isAuthorizedPlayer(context.method_8041(), serverPlayer)) {
            player.method_7353(class_2561.method_43470("This Portal Gun is locked to its owner.").method_27692(class_124.field_1061), true);
            return class_1269.field_5814;
        }
        class_1799 gun=context.method_8041();
        class_1799 vial=player.method_6079();
        return tryRefuel(gun, vial, player);
    }

    /**
     * The fuel check uses the item's fluidTypeId, while the empty container comes from the stack's
     * fluid type, falling back to PortalFluidType.DEFAULT. Power is set to full whatever it was
     * before. Outside creative mode one fuel item is consumed and its empty item is given back, or
     * dropped when the inventory cannot take it.
     */
    public class_1269 tryRefuel(class_1799 gun, class_1799 vial, class_1657 player) {
        if (!isCorrectFuel(vial, fluidTypeId)) {
            return class_1269.field_5811;
        }
        setPower(gun, MAX_POWER);
        if (!player.method_7337()) {
            vial.method_7934(1);
            PortalFluidType fluid=getFluidType(gun);
            if (fluid == null) {
                fluid=PortalFluidType.DEFAULT;
            }
            class_2960 emptyItemId=fluid.emptyItem();
            // An unregistered empty item is only logged; the refuel still succeeds.
            if (class_7923.field_41178.method_10250(emptyItemId)) {
                class_1799 empty=new class_1799(class_7923.field_41178.method_10223(emptyItemId));
                if (!empty.method_7960() && !player.method_31548().method_7394(empty)) {
                    player.method_7328(empty, false);
                }
            } else {
                LogManager.getLogger().error("Empty fuel item doesn't exist: {}", emptyItemId);
            }
        }
        player.method_7353(class_2561.method_43470("Portal Gun Refueled!").method_27692(class_124.field_1075), true);

        return class_1269.field_5812;
    }
    /**
     * Returns false, with an error logged, when the fluid type or its fuel item is not registered;
     * otherwise it compares the vial's item with the fuel item.
     */
    public static boolean isCorrectFuel(class_1799 vial, class_2960 type) {
        PortalFluidType fluid=PortalFluidType.FLUID_TYPES.get(type);
        if (fluid == null) {
            LogManager.getLogger().error("Unknown fluid: \"{}\"", type);
            return false;
        }
        class_2960 fuelId=fluid.fuelItem();
        if (!class_7923.field_41178.method_10250(fuelId)) {
            LogManager.getLogger().error("Fuel item doesn't exist: {}", fuelId);
            return false;
        }
        class_1792 item=class_7923.field_41178.method_10223(fuelId);
        return vial.method_31574(item);
    }

    /**
     * A gun that has never been read is given MAX_POWER here, so reading power can write to the
     * tag, and new guns start full.
     */
    public static int getPower(class_1799 stack) {
        class_2487 nbt=stack.method_7948();
        if (!nbt.method_10545(POWER_KEY)) {
            nbt.method_10569(POWER_KEY, MAX_POWER);
        }
        return nbt.method_10550(POWER_KEY);
    }
    public static void setPower(class_1799 stack, int power) {
        // Clamps into range, for example -1 becomes 0 and 150 becomes 100.
        stack.method_7948().method_10569(POWER_KEY, Math.max(0, Math.min(MAX_POWER, power)));
    }
    public static boolean isEmpty(class_1799 stack) {
        return getPower(stack) <= 0;
    }
    public static void drainPower(class_1799 stack, int amount) {
        // With 3 power a shot leaves 1; the next shot computes -1, which is stored as 0, and
        // isEmpty then blocks further shots.
        setPower(stack, getPower(stack)-amount);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        int power=getPower(stack);
        // The tooltip line is red at zero power and uses another colour otherwise.
        tooltip.add(class_2561.method_43470("Power: "+power+"/"+MAX_POWER).method_27692(power <= 0 ? class_124.field_1061 : class_124.field_1075));
    }

    /**
     * Replaces the whole Destination compound. The int casts truncate toward zero, so x = -3.7 is
     * stored as -3, not -4.
     */
    public static void setPortalDestination(class_1799 stack, class_5321<class_1937> dim, class_243 coords) {
        class_2487 nbt=stack.method_7948();
        class_2487 dest=new class_2487();
        dest.method_10539(POS_KEY, new int[] {(int) coords.field_1352, (int) coords.field_1351, (int)coords.field_1350});
        dest.method_10582(DIM_KEY, dim.method_29177().toString());
        nbt.method_10566(DESTINATION_KEY, dest);
    }
    /**
     * Returns null when no destination is stored or Pos has fewer than three values, which
     * shootPortal reports as "No destination set!".
     */
    public static class_243 getPortalCoordinates(class_1799 stack) {
        class_2487 nbt=stack.method_7948();
        if (!nbt.method_10545(DESTINATION_KEY)) {
            return null;
        }
        class_2487 dest=nbt.method_10562(DESTINATION_KEY);
        int[] pos=dest.method_10561(POS_KEY);
        if (pos.length < 3) {
            return null;
        }
        return new class_243(pos[0], pos[1], pos[2]);
    }
    /**
     * Falls back to class_1937.field_25179 when no destination is stored or the stored id cannot
     * be parsed.
     */
    public static class_5321<class_1937> getPortalDimension(class_1799 stack) {
        class_2487 nbt=stack.method_7948();
        if (!nbt.method_10545(DESTINATION_KEY)) {
            return class_1937.field_25179;
        }
        class_2487 dest=nbt.method_10562(DESTINATION_KEY);
        class_2960 id=class_2960.method_12829(dest.method_10558(DIM_KEY));
        if (id == null) {
            return class_1937.field_25179;
        }
        return class_5321.method_29179(class_7924.field_41223, id);
    }

    /**
     * Steps 20 times by half the look vector, about 10 blocks for a unit look vector, and stops at
     * the first block whose state fails method_45474. The hit point is that block's minimum corner
     * moved back 0.6 along the look, so the offset used to pick a face is just -0.6 times the
     * direction.
     */
    private class_239 getHitPosition(class_1937 world, class_243 start, class_243 direction) {
        class_243 pos=start;
        for (int i=0;i < 20;i++) {
            pos=pos.method_1019(direction.method_1021(0.5));
            class_2338 bp=class_2338.method_49638(pos);
            if (!world.method_8320(bp).method_45474()) {
                class_243 hitPos=new class_243(bp.method_10263(),bp.method_10264(),bp.method_10260()).method_1019(direction.method_1021(-0.6));
                class_2350 face;
                class_243 offset=hitPos.method_1020(new class_243(bp.method_10263(),bp.method_10264(),bp.method_10260()));
                // The dominant horizontal axis picks the face; a look along +X gives offset (-0.6,
                // 0, 0) and so field_11039.
                if (Math.abs(offset.field_1352) > Math.abs(offset.field_1350)) {
                    if (offset.field_1352 > 0) {
                        face=class_2350.field_11034;
                    } else {
                        face=class_2350.field_11039;
                    }
                } else if (offset.field_1350 > 0) {
                    face=class_2350.field_11035;
                } else {
                    face=class_2350.field_11043;
                }
                // A vertical component larger than both horizontal ones overrides the side face,
                // for example looking straight down gives positive y offset and field_11036.
                if (Math.abs(offset.field_1351) > Math.abs(offset.field_1352) && Math.abs(offset.field_1351) > Math.abs(offset.field_1350)) {
                    if (offset.field_1351 > 0) {
                        face=class_2350.field_11036;
                    } else {
                        face=class_2350.field_11033;
                    }
                }
                // lower the portal a little less for floor and ceiling hits than for wall hits
                if (face == class_2350.field_11036 || face == class_2350.field_11033) {
                    hitPos=hitPos.method_1031(0,-1,0);
                } else {
                    hitPos=hitPos.method_1031(0,-1.5,0);
                }
                return new class_3965(hitPos,face,bp,false);
            }
        }
        // With no solid block in range, an anonymous result six blocks ahead reports field_1331,
        // which sends shootPortal down its yaw and pitch branch.
        return new class_239(start.method_1019(direction.method_1021(6)).method_1031(-0.5,-1,-0.5)) {
            @Override
            public class_239.class_240 method_17783() {
                return class_239.class_240.field_1331;
            }
        };
    }
    public static double distance(class_1657 player, class_243 pos) {
        return player.method_19538().method_1022(pos);
    }

    /**
     * Follows the same precedence as getFluidType but returns the id, also rejecting an
     * unparseable string, and never logs.
     */
    public class_2960 getFluidTypeId(class_1799 gun) {
        class_2487 nbt=gun.method_7948();
        if (nbt.method_10573(FLUID_TYPE_KEY, 8)) {
            class_2960 id=class_2960.method_12829(nbt.method_10558(FLUID_TYPE_KEY));
            if (id != null && PortalFluidType.FLUID_TYPES.containsKey(id)) {
                return id;
            }
        }
        return fluidTypeId;
    }

    public static boolean isIsomorphicControlsEnabled(class_1799 stack) {
        class_2487 nbt=stack.method_7948();
        // A missing flag reads as false, so guns are unlocked by default.
        return nbt.method_10577(ISOMORPHIC_KEY);
    }
    /**
     * Locks the gun and records the player's UUID as the only authorized user.
     */
    public static void registerSecurityOwner(class_1799 stack, class_3222 player) {
        class_2487 nbt=stack.method_7948();
        nbt.method_10556(ISOMORPHIC_KEY, true);
        nbt.method_25927(ISOMORPHIC_OWNER_KEY, player.method_5667());
    }
    public static void disableIsomorphicControls(class_1799 stack) {
        class_2487 nbt=stack.method_7948();
        nbt.method_10556(ISOMORPHIC_KEY, false);
        // Removing the owner UUID along with clearing the flag keeps isSecurityOwner from matching
        // a stale owner.
        nbt.method_10551(ISOMORPHIC_OWNER_KEY);
    }
    /**
     * True only when the lock flag is set, an owner UUID is stored and it equals the player's.
     */
    public static boolean isSecurityOwner(class_1799 stack, class_3222 player) {
        class_2487 nbt=stack.method_7948();
        if (!nbt.method_10577(ISOMORPHIC_KEY)) {
            return false;
        }
        if (!nbt.method_25928(ISOMORPHIC_OWNER_KEY)) {
            return false;
        }
        return nbt.method_25926(ISOMORPHIC_OWNER_KEY).equals(player.method_5667());
    }
    /**
     * An unlocked gun authorizes everyone; a locked gun without a stored owner authorizes nobody.
     */
    public static boolean isAuthorizedPlayer(class_1799 stack, class_3222 player) {
        class_2487 nbt=stack.method_7948();
        if (!nbt.method_10577(ISOMORPHIC_KEY)) {
            return true;
        }
        return isSecurityOwner(stack, player);
    }

    /**
     * Reads the tag without creating it, so a gun with no tag yields a new empty list of compound
     * entries (tag type 10).
     */
    public static class_2499 getSavedLocations(class_1799 stack) {
        class_2487 nbt=stack.method_7969();
        if (nbt == null) {
            return new class_2499();
        }
        return nbt.method_10554(SAVED_LOCATIONS_KEY, 10);
    }

    /**
     * Blank or null names are ignored and others are trimmed. Any entry with the same name,
     * ignoring case, is removed first, so saving "Base" over "base" replaces it and moves it to
     * the end.
     */
    public static void saveLocation(class_1799 stack, String name, class_5321<class_1937> dimension, class_243 coords) {
        if (name == null || name.isBlank()) {
            return;
        }
        name=name.trim();

        class_2487 nbt=stack.method_7948();
        class_2499 locations=nbt.method_10554(SAVED_LOCATIONS_KEY, 10);

        // Walking backwards keeps removals from shifting entries that have not been visited yet.
        for (int i=locations.size()-1;i >= 0;i--) {
            class_2487 location = locations.method_10602(i);
            if (location.method_10558(LOCATION_NAME_KEY).equalsIgnoreCase(name)) {
                locations.method_10536(i);
            }
        }

        class_2487 location=new class_2487();
        location.method_10582(LOCATION_NAME_KEY, name);
        location.method_10539(POS_KEY, new int[] {(int) coords.field_1352, (int) coords.field_1351, (int) coords.field_1350});
        location.method_10582(DIM_KEY, dimension.method_29177().toString());
        locations.add(location);
        nbt.method_10566(SAVED_LOCATIONS_KEY, locations);
    }

    /**
     * Removes only the first entry whose name matches the argument as passed, ignoring case.
     * Returns false when the stack has no tag or nothing matches.
     */
    public static boolean deleteSavedLocation(class_1799 stack, String name) {
        class_2487 nbt=stack.method_7969();
        if (nbt == null) {
            return false;
        }
        class_2499 locations=nbt.method_10554(SAVED_LOCATIONS_KEY, 10);
        for (int i=0;i < locations.size();i++) {
            class_2487 location = locations.method_10602(i);
            if (location.method_10558(LOCATION_NAME_KEY).equalsIgnoreCase(name)) {
                locations.method_10536(i);
                nbt.method_10566(SAVED_LOCATIONS_KEY, locations);
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the first entry matching the name, ignoring case. If that entry has a short Pos or an
     * unparseable dimension it returns false without looking at later entries; on success the
     * entry is copied into Destination.
     */
    public static boolean loadSavedLocation(class_1799 stack, String name) {
        class_2487 nbt = stack.method_7969();
        if (nbt == null) {
            return false;
        }
        class_2499 locations = nbt.method_10554(SAVED_LOCATIONS_KEY, 10);
        for (int i = 0; i < locations.size(); i++) {
            class_2487 location = locations.method_10602(i);
            if (!location.method_10558(LOCATION_NAME_KEY).equalsIgnoreCase(name)) {
                continue;
            }
            int[] pos = location.method_10561(POS_KEY);
            if (pos.length < 3) {
                return false;
            }
            class_2960 dimensionId = class_2960.method_12829(location.method_10558(DIM_KEY));
            if (dimensionId == null) {
                return false;
            }
            class_5321<class_1937> dimension = class_5321.method_29179(class_7924.field_41223, dimensionId);
            setPortalDestination(stack, dimension, new class_243(pos[0], pos[1], pos[2]));
            return true;
        }
        return false;
    }
}
