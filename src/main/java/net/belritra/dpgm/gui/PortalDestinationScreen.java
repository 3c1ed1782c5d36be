/*
 * Lets the player enter a portal destination as integer X, Y and Z plus a dimension identifier,
 * and sends it to the server for the gun in the given hand. method_25426 lays out the fields,
 * restricts what can be typed, prefills them from the stack's stored destination and snapshots the
 * dimension keys known to the client network handler. cycleDimension steps through that snapshot,
 * and applyDestination checks the dimension and writes the packet. Cancel, apply and method_25419
 * return to the parent, while the saved-locations button opens a child screen.
 */
package net.belritra.dpgm.gui;

import java.util.List;

import net.belritra.dpgm.items.custom.PortalGunItem;
import net.belritra.dpgm.networking.ModPackets;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.class_7924;

@Environment(EnvType.CLIENT)
public class PortalDestinationScreen extends class_437 {
    private final class_437 parent;
    private final class_1799 itemStack;
    private final class_1268 hand;

    private class_342 x;
    private class_342 y;
    private class_342 z;
    private class_342 dim;
    /**
     * Starts empty and is only filled when a network handler exists; while it is empty,
     * cycleDimension does nothing.
     */
    private List<class_5321<class_1937>> dimensions = List.of();

    private static final int GUI_WIDTH = 300;
    private static final int GUI_HEIGHT = 260;

    private int left;
    private int top;

    private static final int ACCENT = 0xFF55FFFF;

    public PortalDestinationScreen(class_437 parent, class_1799 itemStack, class_1268 hand) {
        super(class_2561.method_43470("Destination Configuration"));
        this.parent = parent;
        this.itemStack = itemStack;
        this.hand = hand;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // The render method also reads left and top, so they must be set here. For a 400-wide
        // screen, left is (400 - 300) / 2 = 50.
        left = (this.field_22789 - GUI_WIDTH) / 2;
        top = (this.field_22790 - GUI_HEIGHT) / 2;

        int fieldX = left + 80;
        int fieldY = top + 62;

        x = new class_342(this.field_22793, fieldX, fieldY, 190, 18, class_2561.method_43470("X"));
        y = new class_342(this.field_22793, fieldX, fieldY + 27, 190, 18, class_2561.method_43470("Y"));
        z = new class_342(this.field_22793, fieldX, fieldY + 54, 190, 18, class_2561.method_43470("Z"));
        dim = new class_342(this.field_22793, left + 20, fieldY + 82, 260, 18, class_2561.method_43470("Dimension"));

        // An optional minus and at most nine digits keep any full entry inside int range, since
        // 999999999 is below 2147483647. The empty and lone '-' states reached while typing are
        // still accepted.
        x.method_1890(s -> s.matches("-?\\d{0,9}"));
        y.method_1890(s -> s.matches("-?\\d{0,9}"));
        z.method_1890(s -> s.matches("-?\\d{0,9}"));

        // Only lowercase letters, digits and the characters _ . / - : can be typed. The whole text
        // is parsed again in applyDestination.
        dim.method_1890(s -> s.matches("[0-9a-z_./\\-:]*"));

        class_243 pos = PortalGunItem.getPortalCoordinates(itemStack);

        if (pos != null) {
            // The (int) cast truncates toward zero, so a stored X of -3.7 shows as -3, not -4.
            x.method_1852(String.valueOf((int) pos.field_1352));
            y.method_1852(String.valueOf((int) pos.field_1351));
            z.method_1852(String.valueOf((int) pos.field_1350));
        } else {
            x.method_1852("0");
            y.method_1852("64");
            z.method_1852("0");
        }

        class_5321<class_1937> currentDim = PortalGunItem.getPortalDimension(itemStack);

        dim.method_1852(
                currentDim != null
                        ? currentDim.method_29177().toString()
                        : "minecraft:overworld"
        );

        class_634 networkHandler = class_310.method_1551().method_1562();

        if (networkHandler != null) {
            // Turned into a list so cycleDimension can use indexOf and get. The order is whatever
            // the handler's collection yields.
            dimensions = networkHandler
                    .method_29356()
                    .stream()
                    .toList();
        }

        class_4185 cycleDimension = class_4185.method_46430(
                class_2561.method_43470("CYCLE DIM"),
                button -> cycleDimension()
        ).method_46433(left + 20, top + 166).method_46437(260, 20).method_46431();

        class_4185 apply = class_4185.method_46430(
                class_2561.method_43470("APPLY"),
                button -> applyDestination()
        ).method_46433(left + 20, top + 221).method_46437(125, 20).method_46431();

        class_4185 cancel = class_4185.method_46430(
                class_2561.method_43470("CANCEL"),
                button -> returnToParent()
        ).method_46433(left + 155, top + 221).method_46437(125, 20).method_46431();

        class_4185 savedLocations = class_4185.method_46430(
                class_2561.method_43470("SAVED LOCATIONS"),
                button -> openSavedLocations()
        ).method_46433(left + 20, top + 192).method_46437(260, 20).method_46431();

        method_37063(x);
        method_37063(y);
        method_37063(z);
        method_37063(dim);
        method_37063(savedLocations);

        method_37063(cycleDimension);
        method_37063(apply);
        method_37063(cancel);

        method_48265(x);
    }

    // Switches the dimension field to the next dimension known to the client, or the first one if unknown.
    private void cycleDimension() {
        if (dimensions.isEmpty()) return;

        // Text that does not parse gives a null id and a null key. indexOf(null) then returns -1,
        // so cycling restarts at the first dimension.
        class_2960 currentId = class_2960.method_12829(dim.method_1882());

        class_5321<class_1937> current = currentId == null
                ? null
                : class_5321.method_29179(class_7924.field_41223, currentId);

        int index = dimensions.indexOf(current);

        // Wraps around: with three dimensions and the current one at index 2, next is (2 + 1) % 3
        // = 0.
        int next = index >= 0
                ? (index + 1) % dimensions.size()
                : 0;

        dim.method_1852(
                dimensions.get(next)
                        .method_29177()
                        .toString()
        );
    }

    private void applyDestination() {
        // Blank fields or a lone '-' become 0 through getInt rather than stopping the apply.
        int xValue = getInt(x.method_1882());
        int yValue = getInt(y.method_1882());
        int zValue = getInt(z.method_1882());

        String dimension = dim.method_1882();

        // An unparsable dimension returns here without sending and without leaving the screen, so
        // the text stays editable.
        if (class_2960.method_12829(dimension) == null)
            return;

        // The write order is the hand, then X, Y and Z as ints, then the dimension string. The
        // receiver of PORTAL_COORDS_PACKET must read in this order.
        class_2540 buf = PacketByteBufs.create();

        buf.method_10817(hand);

        buf.writeInt(xValue);
        buf.writeInt(yValue);
        buf.writeInt(zValue);

        buf.method_10814(dimension);

        ClientPlayNetworking.send(ModPackets.PORTAL_COORDS_PACKET, buf);

        returnToParent();
    }

    private void returnToParent() {
        class_310.method_1551().method_1507(parent);
    }

    /**
     * The pattern needs at least one digit, so null, empty and '-' all give 0. The catch returns 0
     * for digit strings past int range.
     */
    private int getInt(String text) {
        if (text == null || !text.matches("-?\\d+"))
            return 0;

        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);

        context.method_25294(left, top, left + GUI_WIDTH, top + GUI_HEIGHT, 0xF0080B0D);
        context.method_25294(left + 4, top + 4, left + GUI_WIDTH - 4, top + GUI_HEIGHT - 4, 0xFF111416);

        context.method_49601(left, top, GUI_WIDTH, GUI_HEIGHT, ACCENT);
        context.method_49601(left + 5, top + 5, GUI_WIDTH - 10, GUI_HEIGHT - 10, 0xFF303638);

        context.method_27534(
                this.field_22793,
                class_2561.method_43470("DESTINATION CONFIGURATION"),
                this.field_22789 / 2,
                top + 12,
                ACCENT
        );

        context.method_27534(
                this.field_22793,
                class_2561.method_43470("PORTAL TRAVEL TARGET"),
                this.field_22789 / 2,
                top + 27,
                0xFF888888
        );

        // Each label sits 5 pixels below its field's top (fields at top+62, top+89 and top+116),
        // so the text lines up inside the 18-pixel-high boxes.
        context.method_51439(this.field_22793, class_2561.method_43470("X"), left + 58, top + 67, ACCENT, false);
        context.method_51439(this.field_22793, class_2561.method_43470("Y"), left + 58, top + 94, ACCENT, false);
        context.method_51439(this.field_22793, class_2561.method_43470("Z"), left + 58, top + 121, ACCENT, false);

        // The dimension field starts at top+144, so this label sits 12 pixels above it.
        context.method_51439(this.field_22793, class_2561.method_43470("DIMENSION"), left + 20, top + 132, ACCENT, false);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Passes this screen, not its own parent, as the parent of SavedLocationsScreen.
     */
    private void openSavedLocations() {
        class_310.method_1551().method_1507(
                new SavedLocationsScreen(
                        this,
                        itemStack,
                        hand
                )
        );
    }

    @Override
    public void method_25419() {
        returnToParent();
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
