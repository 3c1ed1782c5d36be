// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.systems.RenderSystem: Java2D always blends by alpha, so there is nothing to switch on.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }
}
