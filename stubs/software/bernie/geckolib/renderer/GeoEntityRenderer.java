// Stand-in for GeckoLib 4's GeoEntityRenderer: reads the model, texture and animation files its model names, then runs the controllers.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Set;

import javax.imageio.ImageIO;

import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class GeoEntityRenderer<T extends class_1297 & GeoEntity> extends class_897<T> {
    protected final DefaultedEntityGeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 context, DefaultedEntityGeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public class_2960 method_3931(T entity) {
        return model.getTextureResource(entity);
    }

    /** Fails, as the real renderer does, when the model, texture or animation file is missing or unreadable. */
    @Override
    public void method_3936(T entity, float yaw, float tickDelta) {
        class_3300 resources = class_310.method_1551().method_1478();
        // Reads the files on every call and draws nothing, unlike GeckoLib, which caches them per
        // resource reload and renders the model.
        try (Reader geo = find(resources, model.getModelResource(entity)).method_43039();
             InputStream texture = find(resources, method_3931(entity)).method_14482();
             Reader animation = find(resources, model.getAnimationResource(entity)).method_43039()) {
            JsonParser.parseReader(geo).getAsJsonObject();
            if (ImageIO.read(texture) == null) {
                throw new IOException("Not an image: " + method_3931(entity));
            }
            JsonObject animations = JsonParser.parseReader(animation).getAsJsonObject().getAsJsonObject("animations");
            Set<String> known = animations == null ? Set.of() : animations.keySet();
            AnimatableManager<T> manager = entity.getAnimatableInstanceCache().getManagerForId(entity.method_5628());
            // Limb swing and moving are fixed at zero and false, unlike GeckoLib, which takes them
            // from the entity.
            AnimationState<T> state = new AnimationState<>(entity, 0, 0, tickDelta, false);
            manager.getAnimationControllers().values().forEach(controller -> controller.process(state, known));
            model.setCustomAnimations(entity, entity.method_5628(), state);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static class_3298 find(class_3300 resources, class_2960 id) {
        return resources.method_14486(id).orElseThrow(() -> new IllegalStateException("Unable to find resource " + id));
    }
}
