// Stand-in for Minecraft 1.20.1's class_437 (client.gui.screen.Screen): size, children, focus, and the input it passes on.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364, class_4068 {
    public static final int KEY_ESCAPE = 256;

    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public class_2561 method_25440() {
        return field_22785;
    }

    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_41843();
    }

    protected void method_25426() {
    }

    protected void method_41843() {
        children.clear();
        drawables.clear();
        method_25395(null);
        method_25426();
    }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        children.add(child);
        drawables.add(child);
        return child;
    }

    public List<class_364> method_25396() {
        return children;
    }

    protected void method_48265(class_364 element) {
        method_25395(element);
    }

    public void method_25395(class_364 element) {
        if (focused != null) {
            focused.method_25365(false);
        }
        focused = element;
        if (element != null) {
            element.method_25365(true);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : drawables) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public void method_25420(class_332 context) {
        // One flat fill in the gradient's top colour; in a world the game fills a gradient down to
        // a slightly more opaque shade, and with no world it tiles a dirt texture.
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public void method_25393() {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    /** The first child under the click takes it and the focus. */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(children)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                // Iterating a copy lets a click handler rebuild the children. Focus moves only if
                // this screen is still open and the child is still one of its children, a check
                // the game's screen does not make.
                if (field_22787.field_1755 == this && children.contains(child)) {
                    method_25395(child);
                }
                return true;
            }
        }
        return false;
    }

    /** Escape closes the screen; other keys go to the focused child. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape closes without asking method_25421, so a subclass returning false there still
        // closes. The game checks it first and also moves focus with Tab and the arrow keys.
        if (keyCode == KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }
}
