// Stand-in for Minecraft 1.20.1's class_8020 (client.gui.LogoDrawer): draws the title screen logo; the mod's mixin targets draw.
package net.minecraft;

public class class_8020 {
    private static final class_2960 LOGO = new class_2960("textures/gui/title/minecraft.png");

    public void method_48209(class_332 context, int screenWidth, float alpha) {
        method_48210(context, screenWidth, alpha, 30);
    }

    public void method_48210(class_332 context, int screenWidth, float alpha, int y) {
        context.method_25290(LOGO, screenWidth / 2 - 128, y, 0.0F, 0.0F, 256, 44, 256, 64);
    }
}
