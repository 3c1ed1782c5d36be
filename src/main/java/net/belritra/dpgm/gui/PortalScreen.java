/*
 * Shows the main control panel for a portal gun stack: power level, loaded fluid type, stored
 * destination and a status line, drawn as panels inside a 360 by 330 frame. method_25426 computes
 * the frame origin and picks accent colours from the fluid type. It also adds buttons that open
 * IsomorphicControlsScreen, PortalDestinationScreen or PortalSelfDestructScreen with this screen
 * as their parent. The render method redraws every panel from the stack on each call and lets the
 * superclass draw the buttons last. method_25393 closes the screen as soon as isLocallyAuthorized
 * fails.
 */
package net.belritra.dpgm.gui;

import net.belritra.dpgm.PortalFluidType;
import net.belritra.dpgm.items.custom.PortalGunItem;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5321;

public class PortalScreen extends class_437 {
    private final class_1799 itemStack;
    private final class_1268 hand;

    /**
     * left and top are derived from these sizes, and the inner panels use fixed offsets that
     * assume them; for example, the power bar spans GUI_WIDTH - 30 = 330 pixels.
     */
    private static final int GUI_WIDTH = 360;
    private static final int GUI_HEIGHT = 330;

    private int left;
    private int top;

    /**
     * The starting values equal the cyan fallback; updateColors overwrites both each time
     * method_25426 runs.
     */
    private int accentColor = 0xFF55FFFF;
    private int accentDark = 0xFF176B70;

    public PortalScreen(class_1799 itemStack, class_1268 hand) {
        super(class_2561.method_43470("Portal Gun Control"));
        this.itemStack = itemStack;
        this.hand = hand;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        left = (this.field_22789 - GUI_WIDTH) / 2;
        top = (this.field_22790 - GUI_HEIGHT) / 2;

        // Must run before any drawing, because the border, header, bar and texts read accentColor
        // and accentDark. The colours are not recomputed between rebuilds.
        updateColors();

        boolean isomorphicEnabled = PortalGunItem.isIsomorphicControlsEnabled(itemStack);

        // The label reflects the flag as it was when this method ran.
        class_4185 isomorphicButton = class_4185.method_46430(
                class_2561.method_43470(isomorphicEnabled ? "ISOMORPHIC CONTROLS: ON" : "ISOMORPHIC CONTROLS: OFF"),
                button -> class_310.method_1551().method_1507(
                        new IsomorphicControlsScreen(this, itemStack, hand)
                )
        ).method_46433(left + 20, top + 230).method_46437(320, 20).method_46431();

        class_4185 destinationButton = class_4185.method_46430(
                class_2561.method_43470("EDIT DESTINATION"),
                button -> class_310.method_1551().method_1507(
                        new PortalDestinationScreen(this, itemStack, hand)
                )
        ).method_46433(left + 20, top + 254).method_46437(320, 20).method_46431();

        class_4185 selfDestructButton = class_4185.method_46430(
                class_2561.method_43470("SELF DESTRUCT"),
                button -> class_310.method_1551().method_1507(
                        new PortalSelfDestructScreen(this, hand)
                )
        ).method_46433(left + 20, top + 278).method_46437(320, 20).method_46431();

        class_4185 closeButton = class_4185.method_46430(
                class_2561.method_43470("CLOSE"),
                button -> method_25419()
        ).method_46433(left + 120, top + 300).method_46437(120, 20).method_46431();

        method_37063(isomorphicButton);
        method_37063(destinationButton);
        method_37063(selfDestructButton);
        method_37063(closeButton);
    }

    // Picks the accent colours from the fluid type loaded in the gun.
    private void updateColors() {
        // Only the identifier's path is compared, so the namespace never changes the colour. An
        // unknown path, a null id or a stack that is not a PortalGunItem all end up with
        // 0xFF55FFFF and 0xFF176B70.
        if (itemStack.method_7909() instanceof PortalGunItem gun) {
            class_2960 fluidId = gun.getFluidTypeId(itemStack);
            if (fluidId == null) {
                accentColor = 0xFF55FFFF;
                accentDark  = 0xFF176B70;
                return;
            }

            String type = fluidId.method_12832();
            if (type.equals("template"))         { accentColor = 0xFFFF55AA; accentDark = 0xFF7A164F; }
            else if (type.equals("dark_matter")) { accentColor = 0xFFAA55FF; accentDark = 0xFF35104F; }
            else if (type.equals("battery"))     { accentColor = 0xFFFFDD33; accentDark = 0xFF665500; }
            else if (type.equals("green"))       { accentColor = 0xFF55FF55; accentDark = 0xFF176B38; }
            else if (type.equals("blue"))        { accentColor = 0xFF55AAFF; accentDark = 0xFF175A8A; }
            else if (type.equals("purple"))      { accentColor = 0xFFCC66FF; accentDark = 0xFF702580; }
            else if (type.equals("yellow"))      { accentColor = 0xFFFFFF55; accentDark = 0xFF8A7617; }
            else if (type.equals("red"))         { accentColor = 0xFFFF5555; accentDark = 0xFF8A1717; }
            else                                 { accentColor = 0xFF55FFFF; accentDark = 0xFF176B70; }
            return;
        }

        accentColor = 0xFF55FFFF;
        accentDark  = 0xFF176B70;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);

        // Panels are drawn back to front in this order, and super.method_25394 comes last so the
        // buttons stay visible above them.
        drawMainPanel(context);
        drawHeader(context);
        drawPowerPanel(context);
        drawFluidPanel(context);
        drawDestinationPanel(context);
        drawDevicePanel(context);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void drawMainPanel(class_332 context) {
        context.method_25294(left, top, left + GUI_WIDTH, top + GUI_HEIGHT, 0xF0080B0D);
        context.method_25294(left + 4, top + 4, left + GUI_WIDTH - 4, top + GUI_HEIGHT - 4, 0xFF111416);

        context.method_49601(left, top, GUI_WIDTH, GUI_HEIGHT, accentColor);
        context.method_49601(left + 5, top + 5, GUI_WIDTH - 10, GUI_HEIGHT - 10, 0xFF303638);
    }

    private void drawHeader(class_332 context) {
        context.method_25294(left + 6, top + 6, left + GUI_WIDTH - 6, top + 42, 0xFF090B0C);

        context.method_27535(
                this.field_22793,
                class_2561.method_43470("◉  PORTAL GUN"),
                left + 16,
                top + 12,
                accentColor
        );

        context.method_51439(
                this.field_22793,
                class_2561.method_43470("INTERDIMENSIONAL CONTROL SYSTEM"),
                left + 16,
                top + 26,
                0xFF888888,
                false
        );

        context.method_25294(left + 6, top + 41, left + GUI_WIDTH - 6, top + 42, accentDark);
    }

    private void drawPowerPanel(class_332 context) {
        int power = PortalGunItem.getPower(itemStack);

        int panelLeft = left + 15;
        int panelTop = top + 52;
        int panelRight = left + GUI_WIDTH - 15;

        context.method_51439(this.field_22793, class_2561.method_43470("POWER"), panelLeft, panelTop, accentColor, false);

        // Power is not clamped here.
        String powerText = power + " / " + PortalGunItem.MAX_POWER;

        // Right-aligned: x is panelRight minus the text width, so a longer value grows to the
        // left.
        context.method_51439(
                this.field_22793,
                class_2561.method_43470(powerText),
                panelRight - this.field_22793.method_1727(powerText),
                panelTop,
                power <= 0 ? 0xFFFF5555 : 0xFFFFFFFF,
                false
        );

        int barX = panelLeft;
        int barY = panelTop + 14;
        int barWidth = panelRight - panelLeft;
        int barHeight = 12;

        context.method_25294(barX, barY, barX + barWidth, barY + barHeight, 0xFF050707);

        // Fill width scales with the power fraction. The bar is 330 wide, so power at half of
        // MAX_POWER gives 165. The float division keeps the fraction from collapsing to 0, as
        // integer division would for any power below the maximum.
        int filled = (int) (barWidth * (power / (float) PortalGunItem.MAX_POWER));
        // A power of 10 or less is red, 11 to 25 is orange, and above 25 uses the accent colour.
        int powerColor = power <= 10 ? 0xFFFF3333
                : power <= 25 ? 0xFFFFAA33
                : accentColor;

        if (filled > 0) {
            // Inset by 2 on each side so the dark background and the border drawn next stay
            // visible around the fill.
            context.method_25294(barX + 2, barY + 2, barX + filled - 2, barY + barHeight - 2, powerColor);
        }

        context.method_49601(barX, barY, barWidth, barHeight, 0xFF444849);

        // Uses the same cutoff of 25 as the bar colour, with NO POWER taking over at zero or
        // below.
        String status = power <= 0
                ? "NO POWER"
                : power <= 25
                ? "LOW POWER"
                : "READY";

        context.method_51439(
                this.field_22793,
                class_2561.method_43470(status),
                panelLeft,
                barY + 16,
                power <= 25 ? 0xFFFF5555 : 0xFF777777,
                false
        );
    }

    private void drawFluidPanel(class_332 context) {
        int panelTop = top + 104;
        drawSectionBox(context, left + 15, panelTop, 150, 43);

        PortalFluidType fluid = null;
        if (itemStack.method_7909() instanceof PortalGunItem gun) {
            fluid = gun.getFluidType(itemStack);
        }

        // Stays UNKNOWN when the stack is not a PortalGunItem or has no fluid id.
        String portalType = "UNKNOWN";
        if (itemStack.method_7909() instanceof PortalGunItem gun) {
            class_2960 fluidId = gun.getFluidTypeId(itemStack);
            if (fluidId != null) portalType = getFriendlyId(fluidId);
        }

        context.method_51439(
                this.field_22793,
                class_2561.method_43470("FLUID TYPE"),
                left + 24,
                panelTop + 8,
                0xFF777777,
                false
        );

        context.method_27535(
                this.field_22793,
                class_2561.method_43470("● " + portalType),
                left + 24,
                panelTop + 23,
                accentColor
        );
    }

    private void drawDestinationPanel(class_332 context) {
        int panelTop = top + 156;
        drawSectionBox(context, left + 15, panelTop, 330, 66);

        context.method_51439(
                this.field_22793,
                class_2561.method_43470("CURRENT DESTINATION"),
                left + 24,
                panelTop + 8,
                accentColor,
                false
        );

        // Dimension and coordinates are read separately, so one can be shown while the other
        // reports as missing.
        class_243 pos = PortalGunItem.getPortalCoordinates(itemStack);
        String dimension = getDimensionName();

        context.method_51439(
                this.field_22793,
                class_2561.method_43470(dimension),
                left + 24,
                panelTop + 23,
                0xFFFFFFFF,
                false
        );

        // The (int) casts truncate toward zero, the same way PortalDestinationScreen prefills its
        // fields.
        String coords = pos == null
                ? "NO DESTINATION SET"
                : "X: " + (int) pos.field_1352 + "    Y: " + (int) pos.field_1351 + "    Z: " + (int) pos.field_1350;

        context.method_51439(
                this.field_22793,
                class_2561.method_43470(coords),
                left + 24,
                panelTop + 38,
                pos == null ? 0xFFFF5555 : 0xFFAAAAAA,
                false
        );
    }

    private void drawSectionBox(class_332 context, int x, int y, int width, int height) {
        context.method_25294(x, y, x + width, y + height, 0xFF0A0D0E);
        context.method_49601(x, y, width, height, 0xFF303638);
    }

    private String getDimensionName() {
        class_5321<class_1937> dimension = PortalGunItem.getPortalDimension(itemStack);

        if (dimension == null)
            return "UNKNOWN DIMENSION";

        return dimension.method_29177().toString();
    }

    /**
     * Known paths map to fixed labels. Any other path has underscores turned into spaces and is
     * upper-cased, so 'deep_void' becomes 'DEEP VOID'. The namespace is always dropped.
     */
    private String getFriendlyId(class_2960 identifier) {
        String path = identifier.method_12832();

        if (path.equals("green")) return "GREEN";
        if (path.equals("blue")) return "BLUE";
        if (path.equals("purple")) return "PURPLE";
        if (path.equals("yellow")) return "YELLOW";
        if (path.equals("red")) return "RED";
        if (path.equals("dark_matter")) return "DARK MATTER";
        if (path.equals("battery")) return "BATTERY";
        if (path.equals("template")) return "TEMPLATE";

        return path.replace("_", " ").toUpperCase();
    }

    private void drawDevicePanel(class_332 context) {
        int y = top + 205;

        context.method_51439(
                this.field_22793,
                class_2561.method_43470("STATUS"),
                left + 23,
                y,
                0xFF888888,
                false
        );

        // Fixed text, not derived from the stack.
        String status = "● ONLINE";

        context.method_27535(
                this.field_22793,
                class_2561.method_43470(status),
                left + GUI_WIDTH - 95,
                y,
                accentColor
        );
    }

    // True when the gun is unrestricted or registered to the local player.
    private boolean isLocallyAuthorized() {
        if (!(itemStack.method_7909() instanceof PortalGunItem))
            return false;

        if (!PortalGunItem.isIsomorphicControlsEnabled(itemStack))
            return true;

        // The owner key is checked for presence before it is read. The stored id is compared with
        // the id from the client player's method_5667, so with no client player the check fails
        // and the screen closes.
        if (!itemStack.method_7948().method_25928(PortalGunItem.ISOMORPHIC_OWNER_KEY))
            return false;

        class_310 client = class_310.method_1551();

        if (client.field_1724 == null)
            return false;

        return itemStack.method_7948()
                .method_25926(PortalGunItem.ISOMORPHIC_OWNER_KEY)
                .equals(client.field_1724.method_5667());
    }

    /**
     * Re-checks on each call, so the screen closes if the flag is turned on or the owner stops
     * matching while it is open.
     */
    @Override
    public void method_25393() {
        super.method_25393();

        if (!isLocallyAuthorized()) {
            method_25419();
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Unlike the child screens, this one has no parent and simply uses the superclass close.
     */
    @Override
    public void method_25419() {
        super.method_25419();
    }
}
