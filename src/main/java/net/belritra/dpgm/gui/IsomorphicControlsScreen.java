/*
 * Offers a confirm-or-cancel step for turning a portal gun's isomorphic-controls flag on or off.
 * The captured stack decides which action button and which explanation text appear. The actions
 * check the item currently in the player's hand and then send IsomorphicControlsPacket for that
 * hand. Every way out, including cancel and the method_25419 override, hands the parent back to
 * method_1507 instead of leaving no screen.
 */
package net.belritra.dpgm.gui;

import net.belritra.dpgm.items.custom.PortalGunItem;
import net.belritra.dpgm.networking.packets.gui.IsomorphicControlsPacket;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class IsomorphicControlsScreen extends class_437 {
    private final class_437 parent;
    private final class_1799 itemStack;
    private final class_1268 hand;

    public IsomorphicControlsScreen(class_437 parent, class_1799 itemStack, class_1268 hand) {
        super(class_2561.method_43470("Isomorphic Controls"));
        this.parent = parent;
        this.itemStack = itemStack;
        this.hand = hand;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Both buttons are placed from this centre. The 280-wide action button starts 140 left of
        // centerX and the 160-wide cancel button starts 80 left, so both sit horizontally centred.
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        // Read from the stack captured at construction, so the button chosen here is fixed for as
        // long as these widgets exist.
        boolean enabled = PortalGunItem.isIsomorphicControlsEnabled(itemStack);

        if (!enabled) {
            class_4185 enableButton = class_4185.method_46430(
                    class_2561.method_43470("ENABLE ISOMORPHIC CONTROLS"),
                    button -> enable()
            ).method_46433(centerX - 140, centerY + 20).method_46437(280, 20).method_46431();

            method_37063(enableButton);
        } else {
            class_4185 disableButton = class_4185.method_46430(
                    class_2561.method_43470("DISABLE ISOMORPHIC CONTROLS"),
                    button -> disable()
            ).method_46433(centerX - 140, centerY + 20).method_46437(280, 20).method_46431();

            method_37063(disableButton);
        }

        class_4185 cancelButton = class_4185.method_46430(
                class_2561.method_43470("CANCEL"),
                button -> method_25419()
        ).method_46433(centerX - 80, centerY + 50).method_46437(160, 20).method_46431();

        method_37063(cancelButton);
    }

    /**
     * The packet carries only the hand, so the hand's current item is checked here instead of the
     * captured stack. If that item is no longer a PortalGunItem the screen closes without sending
     * anything. With no client player nothing happens and the screen stays open.
     */
    private void enable() {
        class_310 client = class_310.method_1551();

        if (client.field_1724 == null) return;

        class_1799 gun = client.field_1724.method_5998(hand);

        if (!(gun.method_7909() instanceof PortalGunItem)) {
            method_25419();
            return;
        }

        IsomorphicControlsPacket.enable(hand);
        class_310.method_1551().method_1507(parent);
    }

    /**
     * Mirrors enable(), with the same hand check and the same return to the parent, differing only
     * in the packet call.
     */
    private void disable() {
        class_310 client = class_310.method_1551();

        if (client.field_1724 == null) return;

        class_1799 gun = client.field_1724.method_5998(hand);

        if (!(gun.method_7909() instanceof PortalGunItem)) {
            method_25419();
            return;
        }

        IsomorphicControlsPacket.disable(hand);
        class_310.method_1551().method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);

        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        int panelWidth = 340;
        int panelHeight = 150;

        int left = centerX - panelWidth / 2;
        int top = centerY - panelHeight / 2;

        context.method_25294(left, top, left + panelWidth, top + panelHeight, 0xF0080B0D);
        context.method_25294(left + 4, top + 4, left + panelWidth - 4, top + panelHeight - 4, 0xFF111416);

        context.method_49601(left, top, panelWidth, panelHeight, 0xFF55FFFF);

        drawCentered(context, "ISOMORPHIC CONTROLS", centerY - 45, 0xFF55FFFF);

        // Re-read on every draw, unlike the button choice in method_25426.
        boolean enabled = PortalGunItem.isIsomorphicControlsEnabled(itemStack);

        if (!enabled) {
            drawCentered(context, "This Portal Gun is currently unrestricted.", centerY - 20, 0xFFFFFFFF);
            drawCentered(context, "Enabling this will register", centerY - 5, 0xFFAAAAAA);
            drawCentered(context, "the gun to your player identity.", centerY + 10, 0xFFAAAAAA);
        } else {
            drawCentered(context, "This Portal Gun is registered to its owner.", centerY - 20, 0xFFFFFFFF);
            drawCentered(context, "Only the registered owner can use it.", centerY - 5, 0xFFAAAAAA);
        }

        // Called last so the buttons are drawn over the panel rather than under it.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Centres on the full screen width, not the panel. A 100-pixel string on a 320-wide screen is
     * drawn at x = (320 - 100) / 2 = 110.
     */
    private void drawCentered(class_332 context, String text, int y, int color) {
        int width = field_22793.method_1727(text);

        context.method_27535(
                field_22793,
                class_2561.method_43470(text),
                (this.field_22789 - width) / 2,
                y,
                color
        );
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Sends every close request back to the parent screen.
     */
    @Override
    public void method_25419() {
        class_310.method_1551().method_1507(parent);
    }
}
