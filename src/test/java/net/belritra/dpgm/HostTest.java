/*
 * Covers four features that run on the host rather than through the gun: the blender death
 * message, portal rendering with skins and animation controllers, the title-logo mixin, and the
 * data generator entrypoint. Scenes are placed at x 40000 and 41000, away from other tests' scenes
 * in the shared game. The renderer and logo checks call into client and mixin code directly and
 * look at the results: texture ids, running animations and pixels on an image.
 */
package net.belritra.dpgm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.Function;

import host.Main;
import net.belritra.dpgm.entities.ModEntities;
import net.belritra.dpgm.entities.PortalModel;
import net.belritra.dpgm.entities.custom.PortalEntity;
import net.belritra.dpgm.entities.renderer.PortalEntityRenderer;
import net.belritra.dpgm.mixin.client.LogoDrawerMixin;
import net.belritra.dpgm.world.ModDimensions;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_5454;
import net.minecraft.class_8020;
import net.minecraft.class_897;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/** The blender death message, portal rendering, the title logo and the data generator. */
class HostTest {
    @Test
    void deathInTheBlenderIsAnnouncedToTheVictimOnly() {
        // Far-off x positions keep this test's players out of other tests' portals and walls.
        class_3222 blended = Game.player("Blended", 40000.5);
        class_3218 blender = Game.S.server().method_3847(ModDimensions.BLENDER_DIMENSION);
        // Moves the player into the blender world at the same x and z with no velocity, so the
        // damage below is dealt in the blender world.
        FabricDimensions.teleport(blended, blender, new class_5454(new class_243(40000.5, 64, 0.5), new class_243(0, 0, 0), 0, 0));
        // Uses a damage source from the blender world's method_48963, and 25 points of damage,
        // enough to kill a player who has just joined.
        blended.method_5643(blender.method_48963().method_48830(), 25.0F);
        // The victim's first chat message names the Blender Dimension as the cause of death.
        assertEquals("Blended died to the Blender Dimension.", blended.chat.get(0).getString());

        class_3222 survivor = Game.player("Overworlder", 40010.5);
        // The same damage taken in the overworld produces no chat message, so the message depends
        // on where the player dies.
        survivor.method_5643(survivor.method_37908().method_48963().method_48830(), 25.0F);
        assertTrue(survivor.chat.isEmpty());
    }

    @Test
    void rendererReadsTheSkinFilesAndPlaysTheAnimationsOfThePortalsState() {
        // Asks the Fabric registry to build the renderer registered for portals, which must be
        // PortalEntityRenderer.
        class_897<PortalEntity> renderer = EntityRendererRegistry.createRenderer(ModEntities.PORTAL_ENTITY);
        assertInstanceOf(PortalEntityRenderer.class, renderer);
        class_3222 player = Game.player("Walker", 41000.5);
        class_3218 world = player.method_51469();
        PortalEntity portal = ModEntities.PORTAL_ENTITY.method_5883(world);
        portal.method_23327(41000.5, 70, 0.5);
        // Destination and coordinates are set before the portal is added to the world, so it
        // starts with a full setup.
        portal.setDim(class_1937.field_25179);
        portal.setCoords(new class_243(41000.5, 90, 50.5));
        portal.setSkin(DeosPortalGunMod.id("small_rift"));
        world.method_8649(portal);
        Game.ticks(1);
        // The texture id comes from the skin: the small_rift skin maps to
        // textures/entity/portal/small_rift.png in the mod's namespace.
        assertEquals(DeosPortalGunMod.id("textures/entity/portal/small_rift.png"), renderer.method_3931(portal));

        // Each lookup renders first and then reads the named controller's current animation; null
        // means that controller is playing nothing.
        Function<String, RawAnimation> playing = name -> controllers(renderer, portal).get(name).getCurrentRawAnimation();
        assertEquals(RawAnimation.begin().thenPlay("misc.spawn"), playing.apply("Spawn"));
        assertEquals(RawAnimation.begin().thenLoop("misc.idle"), playing.apply("Idle"));
        assertNull(playing.apply("Close"));
        assertNull(playing.apply("EnterPortal"));

        // Standing the player on the portal makes the next tick play the EnterPortal animation.
        player.method_23327(41000.5, 70, 0.5);
        Game.ticks(1);
        assertEquals(PortalEntity.ENTER, playing.apply("EnterPortal"));
        // After 189 more ticks, 191 since the portal was added, only Close is running and Spawn
        // and EnterPortal have stopped.
        Game.ticks(189);
        assertEquals(PortalEntity.CLOSE, playing.apply("Close"));
        assertNull(playing.apply("Spawn"));
        assertNull(playing.apply("EnterPortal"));

        // A skin built from one id only, added straight to SKINS, makes rendering throw
        // IllegalStateException; the finally block removes it again so the shared skin map stays
        // clean.
        PortalModel.SKINS.put(DeosPortalGunMod.id("ghost"), new PortalModel.PortalSkin(DeosPortalGunMod.id("ghost")));
        try {
            portal.setSkin(DeosPortalGunMod.id("ghost"));
            assertThrows(IllegalStateException.class, () -> renderer.method_3936(portal, 0, 0));
        } finally {
            PortalModel.SKINS.remove(DeosPortalGunMod.id("ghost"));
        }
    }

    private static Map<String, AnimationController<PortalEntity>> controllers(class_897<PortalEntity> renderer, PortalEntity portal) {
        // Renders once so the animation controllers are updated for this frame before they are
        // read through the entity's method_5628 id.
        renderer.method_3936(portal, 0, 0);
        return portal.getAnimatableInstanceCache().<PortalEntity>getManagerForId(portal.method_5628()).getAnimationControllers();
    }

    @Test
    void logoMixinDrawsTheModLogoOnLogoDrawersDrawAndCancelsIt() throws Exception {
        JsonObject config = json("/deos-portal-gun-mod.mixins.json");
        // The mixin config must list LogoDrawerMixin first under the client mixins.
        assertEquals("client.LogoDrawerMixin", config.getAsJsonArray("client").get(0).getAsString());
        // Looks up the refmap entry for the mixin's internal class name and reads the target that
        // "draw*" resolves to.
        String target = json("/" + config.get("refmap").getAsString()).getAsJsonObject("mappings")
                .getAsJsonObject(LogoDrawerMixin.class.getName().replace('.', '/')).get("draw*").getAsString();
        assertEquals("Lnet/minecraft/class_8020;method_48209(Lnet/minecraft/class_332;IF)V", target);
        // getMethod throws if class_8020 has no method with this name and signature, so the refmap
        // target is checked against the real class.
        class_8020.class.getMethod("method_48209", class_332.class, int.class, float.class);

        BufferedImage screen = new BufferedImage(400, 200, BufferedImage.TYPE_INT_ARGB);
        // The callback is created as cancellable, so the handler is able to cancel it.
        CallbackInfo ci = new CallbackInfo("method_48209", true);
        // The handler is fetched by reflection and made accessible so it can be called directly,
        // without applying the mixin.
        Method handler = LogoDrawerMixin.class.getDeclaredMethod("injectCustomLogo", class_332.class, int.class, float.class, CallbackInfo.class);
        handler.setAccessible(true);
        // Draws into a 400 by 200 ARGB image, passing the same width of 400.
        handler.invoke(new LogoDrawerMixin(), new class_332(screen), 400, 1.0F, ci);

        // Cancelling means the normal logo drawing does not run after the mod's logo.
        assertTrue(ci.isCancelled());
        // The logo fills x 50 to 349 and y 12 to 101, a 300-pixel-wide area centred in 400: (400 −
        // 300) / 2 = 50; the checks just outside it read 0, the image's untouched transparent
        // pixels.
        assertEquals(0xFFFFFFFF, screen.getRGB(50, 12));
        assertEquals(0xFFFFFFFF, screen.getRGB(349, 101));
        assertEquals(0, screen.getRGB(49, 12));
        assertEquals(0, screen.getRGB(50, 102));
    }

    @Test
    void dataGeneratorEntrypointWritesNothing(@TempDir Path output) throws IOException {
        // Runs the fabric-datagen entrypoints through the same loader the host uses, writing into
        // an empty temporary directory.
        Main.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class, e -> e.onInitializeDataGenerator(new FabricDataGenerator(output)));
        try (var files = Files.list(output)) {
            // The directory stays empty, so the generator registers no providers that write files.
            assertEquals(0, files.count());
        }
    }

    private static JsonObject json(String resource) throws IOException {
        // Reads a JSON resource from the test classpath; the reader is closed when parsing ends.
        try (InputStreamReader reader = new InputStreamReader(HostTest.class.getResourceAsStream(resource))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
