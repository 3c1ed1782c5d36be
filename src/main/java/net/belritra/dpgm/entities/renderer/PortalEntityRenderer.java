package net.belritra.dpgm.entities.renderer;

import net.belritra.dpgm.entities.PortalModel;
import net.belritra.dpgm.entities.custom.PortalEntity;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Draws portals through PortalModel, so each portal's skin picks its model, texture and animations.
 */
public class PortalEntityRenderer extends GeoEntityRenderer<PortalEntity> {
    public PortalEntityRenderer(class_5617.class_5618 context) {
        // One PortalModel instance serves every portal this renderer draws.
        super(context, new PortalModel());
    }
}
