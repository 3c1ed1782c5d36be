/*
 * Geckolib model for portal entities that picks the model, texture and animation resources for
 * each entity from that entity's skin. A PortalSkin holds three strings that are parsed back into
 * class_2960 on demand. SKINS maps ids to skins loaded by the client reload listener, and DEFAULT
 * uses DEFAULT_ID for all three strings. The resource getters call animatable.getSkin() on every
 * call, so a changed skin takes effect at the next lookup.
 */
package net.belritra.dpgm.entities;

import java.util.HashMap;

import net.belritra.dpgm.DeosPortalGunMod;
import net.belritra.dpgm.entities.custom.PortalEntity;
import net.minecraft.class_2960;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class PortalModel extends DefaultedEntityGeoModel<PortalEntity> {
    public static final class_2960 DEFAULT_ID = DeosPortalGunMod.id("portal");
    /**
     * Mutable and non-final because the client reload listener clears and refills it, keyed by
     * skin file name.
     */
    public static HashMap<class_2960, PortalSkin> SKINS = new HashMap<>();
    /**
     * Built through the single-id constructor, so model, texture and animations are all
     * DEFAULT_ID.toString().
     */
    public static final PortalSkin DEFAULT = new PortalSkin(DEFAULT_ID);

    public PortalModel(){
        this(DEFAULT_ID);
    }

    public PortalModel(class_2960 assetSubpath) {
        super(assetSubpath);
    }

    @Override
    protected String subtype() {
        // The defaulted geckolib model uses this subtype when it builds the formatted resource
        // paths below.
        return "entity/portal";
    }

    @Override
    public class_2960 getTextureResource(PortalEntity animatable) {
        return buildFormattedTexturePath(animatable.getSkin().getTexture());
    }

    @Override
    public class_2960 getModelResource(PortalEntity animatable) {
        return buildFormattedModelPath(animatable.getSkin().getModel());
    }

    @Override
    public class_2960 getAnimationResource(PortalEntity animatable) {
        return buildFormattedAnimationPath(animatable.getSkin().getAnimations());
    }

    @Override
    public void setCustomAnimations(PortalEntity animatable, long instanceId, AnimationState<PortalEntity> animationState) {}

    public record PortalSkin(String model, String texture, String animations) {
        /**
         * Example: new PortalSkin(DEFAULT_ID) stores DEFAULT_ID's string as texture, and the
         * String constructor fills model and animations with DEFAULT_ID's string too.
         */
        public PortalSkin(class_2960 texture) {
            this(texture.toString());
        }

        public PortalSkin(String texture) {
            this(DEFAULT_ID.toString(), texture, DEFAULT_ID.toString());
        }

        /**
         * The stored string is turned back into a class_2960 with method_12829 on each call rather
         * than being kept in parsed form.
         */
        public class_2960 getModel() {
            return class_2960.method_12829(model);
        }

        public class_2960 getTexture() {
            return class_2960.method_12829(texture);
        }

        public class_2960 getAnimations() {
            return class_2960.method_12829(animations);
        }
    }
}
