/*
 * Shows a confirmation dialog for self-destructing the portal gun held in one hand. Confirming
 * sends an arm request through PortalSelfDestructPacket for that hand and then clears the screen
 * entirely. The cancel button and closing both go back to the screen that opened the dialog.
 * Rendering draws the background, a framed panel and six warning lines first and calls super last,
 * so the two buttons appear on top.
 */
package net.belritra.dpgm.gui;

import net.belritra.dpgm.networking.packets.gui.PortalSelfDestructPacket;
import net.minecraft.class_1268;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class PortalSelfDestructScreen extends class_437 {
    private final class_437 parent;
    /**
     * Hand passed to the packet, so the request targets the gun held in it.
     */
    private final class_1268 hand;

    public PortalSelfDestructScreen(class_437 parent, class_1268 hand) {
        super(class_2561.method_43470("Portal Gun Self Destruct"));
        this.parent = parent;
        this.hand = hand;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        // Both buttons are 200 wide at centerX - 100, so they are centred; at +35 and +60 with
        // height 20 they end by centerY + 80, inside the panel that reaches centerY + 90.
        class_4185 confirmButton = class_4185.method_46430(
                class_2561.method_43470("ARE YOU SURE?"),
                button -> this.arm()
        ).method_46433(centerX - 100, centerY + 35).method_46437(200, 20).method_46431();

        class_4185 cancelButton = class_4185.method_46430(
                class_2561.method_43470("CANCEL"),
                button -> this.cancel()
        ).method_46433(centerX - 100, centerY + 60).method_46437(200, 20).method_46431();

        this.method_37063(confirmButton);
        this.method_37063(cancelButton);
    }

    private void arm() {
        PortalSelfDestructPacket.arm(hand);
        // Setting no screen returns straight to the game instead of to parent.
        class_310.method_1551().method_1507(null);
    }

    private void cancel() {
        class_310.method_1551().method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);

        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        int panelWidth = 360;
        int panelHeight = 180;
        // On a 640-wide screen, centerX is 320 and left is 140.
        int left = centerX - panelWidth / 2;
        int top = centerY - panelHeight / 2;

        context.method_25294(left, top, left + panelWidth, top + panelHeight, 0xF0080B0D);
        // The inner fill is inset by 4 px, which leaves a thin dark frame; the red outline then
        // goes over the outer edge.
        context.method_25294(left + 4, top + 4, left + panelWidth - 4, top + panelHeight - 4, 0xFF111416);
        context.method_49601(left, top, panelWidth, panelHeight, 0xFFFF3333);

        drawCentered(context, "⚠ SELF DESTRUCT ⚠", centerY - 75, 0xFFFF3333);
        drawCentered(context, "This will destroy the Portal Gun.", centerY - 50, 0xFFFFFFFF);
        drawCentered(context, "The gun will be thrown away", centerY - 32, 0xFFAAAAAA);
        drawCentered(context, "and detonate after 5 seconds.", centerY - 17, 0xFFAAAAAA);
        drawCentered(context, "Picking up the gun before the timer ends", centerY + 3, 0xFFFFAA33);
        drawCentered(context, "will ABORT the self destruct.", centerY + 18, 0xFFFFAA33);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void drawCentered(class_332 context, String text, int y, int color) {
        // Centres on the whole screen width, which matches the panel because both are centred: a
        // width of 640 and a 200-px text give x 220.
        int textWidth = this.field_22793.method_1727(text);
        context.method_27535(this.field_22793, class_2561.method_43470(text), (this.field_22789 - textWidth) / 2, y, color);
    }

    @Override
    public boolean method_25421() {
        // The game keeps running while the dialog is open.
        return false;
    }

    @Override
    public void method_25419() {
        // Escape goes through cancel, so it also returns to parent.
        cancel();
    }
}
