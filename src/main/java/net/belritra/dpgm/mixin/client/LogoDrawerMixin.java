/*
 * Draws a custom title logo in place of the vanilla one: at the start of the targeted draw method
 * it renders a 300x90 texture centered horizontally, then cancels the original method.
 */
package net.belritra.dpgm.mixin.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_8020;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8020.class)
public class LogoDrawerMixin {
    private static final class_2960 DPGM = new class_2960("deos-portal-gun-mod", "textures/gui/title/dpgm_title.png");

    @Unique
    private static final boolean IS_MINCERAFT = new Random().nextInt(1000) == 0;

    @Inject(method = "draw*", at = @At("HEAD"), cancellable = true)
    private void injectCustomLogo(class_332 context, int screenWidth, float alpha, CallbackInfo ci) {
        int logoWidth = 300;
        int logoHeight = 90;
        // With a screen width of 400, this gives (400 - 300) / 2 = 50.
        int centerX = (screenWidth - logoWidth) / 2;
        int logoY = 12;
        RenderSystem.enableBlend();
        // The last two arguments equal the drawn size, so the whole texture is drawn unscaled from
        // its top-left corner.
        context.method_25290(DPGM, centerX, logoY, 0F, 0F, logoWidth, logoHeight, logoWidth, logoHeight);
        // Skip the vanilla logo
        ci.cancel();
    }
}
