// Stand-in for Minecraft 1.20.1's class_4185 (client.gui.widget.ButtonWidget): a labelled box pressed by a left click inside it.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 onPress;

    private class_4185(class_7840 builder) {
        super(builder.x, builder.y, builder.width, builder.height, builder.message);
        this.onPress = builder.onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void method_25306() {
        onPress.onPress(this);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !method_25405(mouseX, mouseY)) {
            return false;
        }
        // A press plays no click sound here, unlike the game's button, and the button cannot be
        // made inactive or hidden.
        method_25306();
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        // Drawn as flat grey boxes, lighter under the mouse, where the game draws its textured
        // button.
        context.method_25294(x, y, x + method_25368(), y + method_25364(), method_25405(mouseX, mouseY) ? 0xFF707070 : 0xFF505050);
        context.method_49601(x, y, method_25368(), method_25364(), 0xFF000000);
        class_327 renderer = class_310.method_1551().field_1772;
        context.method_27534(renderer, method_25369(), x + method_25368() / 2, y + (method_25364() - 8) / 2, 0xFFFFFFFF);
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46433(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public class_7840 method_46437(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }
}
