// Stand-in for Minecraft 1.20.1's class_327 (client.font.TextRenderer): text measured and drawn with one Java2D font.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_327 {
    private final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 9);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);

    /**
     * Measures with a 9-point monospaced font, not the game's glyphs.
     */
    public int method_1727(String text) {
        return metrics.stringWidth(text);
    }

    /** Draws the text with its top left at x, y; a colour with no alpha is opaque, as in the game. Returns the x after it. */
    int draw(Graphics2D g, String text, int x, int y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        g.setFont(font);
        if (shadow) {
            g.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
            g.drawString(text, x + 1, y + 1 + metrics.getAscent());
        }
        g.setColor(new Color(color, true));
        g.drawString(text, x, y + metrics.getAscent());
        return x + method_1727(text) + (shadow ? 1 : 0);
    }
}
