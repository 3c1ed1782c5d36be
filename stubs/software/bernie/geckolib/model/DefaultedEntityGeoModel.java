// Stand-in for GeckoLib 4's DefaultedEntityGeoModel: model, texture and animation paths built from one asset id.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimationState;

public class DefaultedEntityGeoModel<T extends GeoEntity> {
    private final class_2960 assetSubpath;

    public DefaultedEntityGeoModel(class_2960 assetSubpath) {
        this.assetSubpath = assetSubpath;
    }

    protected String subtype() {
        return "entity";
    }

    protected class_2960 buildFormattedModelPath(class_2960 basePath) {
        return new class_2960(basePath.method_12836(), "geo/" + subtype() + "/" + basePath.method_12832() + ".geo.json");
    }

    protected class_2960 buildFormattedTexturePath(class_2960 basePath) {
        return new class_2960(basePath.method_12836(), "textures/" + subtype() + "/" + basePath.method_12832() + ".png");
    }

    protected class_2960 buildFormattedAnimationPath(class_2960 basePath) {
        return new class_2960(basePath.method_12836(), "animations/" + subtype() + "/" + basePath.method_12832() + ".animation.json");
    }

    public class_2960 getModelResource(T animatable) {
        return buildFormattedModelPath(assetSubpath);
    }

    public class_2960 getTextureResource(T animatable) {
        return buildFormattedTexturePath(assetSubpath);
    }

    public class_2960 getAnimationResource(T animatable) {
        return buildFormattedAnimationPath(assetSubpath);
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }
}
