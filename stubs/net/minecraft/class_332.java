// Stand-in for Minecraft 1.20.1's class_332 (client.gui.DrawContext): paints with Java2D onto an image that can be saved as a PNG.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Optional;

import javax.imageio.ImageIO;

public class class_332 {
    private final BufferedImage image;
    private final Graphics2D graphics;

    public class_332(BufferedImage image) {
        this.image = image;
        this.graphics = image.createGraphics();
    }

    public BufferedImage image() {
        return image;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return renderer.draw(graphics, text.getString(), x, y, color, shadow);
    }

    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        return method_51439(renderer, text, x, y, color, true);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_27535(renderer, text, centerX - renderer.method_1727(text.getString()) / 2, y, color);
    }

    /**
     * Draws the region (u, v, width, height) of a texture of textureWidth x textureHeight at (x, y). The texture comes
     * from the client resources; a missing one draws magenta, as the game's missing texture does.
     */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        Optional<class_3298> resource = class_310.method_1551().method_1478()
                .method_14486(new class_2960(texture.method_12836(), texture.method_12832()));
        if (resource.isEmpty()) {
            // A missing texture fills the whole box with one flat magenta here, while the game
            // shows its magenta and black checkerboard.
            method_25294(x, y, x + width, y + height, 0xFFF800F8);
            return;
        }
        try (InputStream in = resource.get().method_14482()) {
            // The image is read again from disk on every call, with no texture cache as in the
            // game.
            BufferedImage img = ImageIO.read(in);
            float sx = img.getWidth() / (float) textureWidth;
            float sy = img.getHeight() / (float) textureHeight;
            graphics.drawImage(img, x, y, x + width, y + height,
                    Math.round(u * sx), Math.round(v * sy), Math.round((u + width) * sx), Math.round((v + height) * sy), null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
