// Stand-in for Minecraft 1.20.1's class_339 (client.gui.widget.ClickableWidget): a widget's box and label.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public class_2561 method_25369() {
        return message;
    }

    /**
     * Only the bounds are checked; the game's widget also needs to be active and visible to count
     * the mouse as over it.
     */
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
}
