/*
 * Lists the saved locations stored on a portal gun stack and lets the player save the current spot
 * under a typed name, or load or delete the selected entry. Each action sends a
 * SavedLocationPacket request for the given hand. The list is never cached: render, clicks and
 * scrolling each read it again from the stack through PortalGunItem.getSavedLocations.
 * selectedIndex and scrollOffset are shared by those handlers and index the full list, and both
 * are clamped wherever the list may have shrunk. Load and delete send the entry's name rather than
 * its index.
 */
package net.belritra.dpgm.gui;

import net.belritra.dpgm.items.custom.PortalGunItem;
import net.belritra.dpgm.networking.packets.gui.SavedLocationPacket;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class SavedLocationsScreen extends class_437 {
    private final class_437 parent;
    /**
     * Only read here; the entries shown come from this stack's data.
     */
    private final class_1799 itemStack;
    private final class_1268 hand;
    private class_342 nameField;

    private static final int GUI_WIDTH = 380;
    private static final int GUI_HEIGHT = 300;

    /**
     * Set in init; drawing and the click tests use them, so init must run before either.
     */
    private int left;
    private int top;

    private static final int ACCENT = 0xFF55FFFF;
    private static final int PANEL = 0xFF111416;
    private static final int BORDER = 0xFF303638;

    /**
     * The list spans 167 px below top + 38; at 34 px per row that is 4 whole rows.
     */
    private static final int LIST_TOP = 38;
    private static final int LIST_BOTTOM = 205;
    private static final int ROW_HEIGHT = 34;

    /**
     * Index of the first entry shown; 0 means the list starts at its top.
     */
    private int scrollOffset = 0;
    /**
     * Index into the full list, not into the visible rows; -1 means nothing is selected.
     */
    private int selectedIndex = -1;

    public SavedLocationsScreen(class_437 parent, class_1799 itemStack, class_1268 hand) {
        super(class_2561.method_43470("Saved Locations"));
        this.parent = parent;
        this.itemStack = itemStack;
        this.hand = hand;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // For a 640 x 360 screen, left is 130 and top is 30.
        this.left = (this.field_22789 - GUI_WIDTH) / 2;
        this.top = (this.field_22790 - GUI_HEIGHT) / 2;

        this.nameField = new class_342(
                this.field_22793,
                this.left + 20,
                this.top + 225,
                225,
                20,
                class_2561.method_43470("Location Name")
        );
        // Caps the typed name at 32 characters.
        this.nameField.method_1880(32);
        this.method_37063(this.nameField);

        // The field spans left + 20 to left + 245, and SAVE starts 10 px after it. The bottom
        // row's three 105-wide buttons at 20, 137 and 255 leave 12-px gaps and end 20 px from the
        // right edge.
        class_4185 save = class_4185.method_46430(
                class_2561.method_43470("SAVE CURRENT"),
                button -> this.saveCurrent()
        ).method_46433(this.left + 255, this.top + 225).method_46437(105, 20).method_46431();
        this.method_37063(save);

        class_4185 load = class_4185.method_46430(
                class_2561.method_43470("LOAD SELECTED"),
                button -> this.loadSelected()
        ).method_46433(this.left + 20, this.top + 253).method_46437(105, 20).method_46431();
        this.method_37063(load);

        class_4185 delete = class_4185.method_46430(
                class_2561.method_43470("DELETE"),
                button -> this.deleteSelected()
        ).method_46433(this.left + 137, this.top + 253).method_46437(105, 20).method_46431();
        this.method_37063(delete);

        class_4185 back = class_4185.method_46430(
                class_2561.method_43470("BACK"),
                button -> this.method_25419()
        ).method_46433(this.left + 255, this.top + 253).method_46437(105, 20).method_46431();
        this.method_37063(back);

        // Focus starts in the name field, so typing goes straight into it.
        this.method_48265(this.nameField);
    }

    private void saveCurrent() {
        String name = this.nameField.method_1882().trim();

        // Whitespace-only names are dropped. The field is emptied only once a request has gone
        // out, and the list shown here is not changed directly.
        if (name.isEmpty()) {
            return;
        }

        SavedLocationPacket.save(this.hand, name);
        this.nameField.method_1852("");
    }

    private void loadSelected() {
        class_2499 locations = PortalGunItem.getSavedLocations(this.itemStack);

        // A stale index stops here, whether it comes from a list that shrank or from no selection.
        if (this.selectedIndex < 0 || this.selectedIndex >= locations.size()) {
            return;
        }

        class_2487 location = locations.method_10602(this.selectedIndex);
        String name = location.method_10558(PortalGunItem.LOCATION_NAME_KEY);

        if (name.isBlank()) {
            return;
        }

        // Sends the name, not the position, then returns to the parent screen.
        SavedLocationPacket.load(this.hand, name);
        class_310.method_1551().method_1507(this.parent);
    }

    private void deleteSelected() {
        class_2499 locations = PortalGunItem.getSavedLocations(this.itemStack);

        if (this.selectedIndex < 0 || this.selectedIndex >= locations.size()) {
            return;
        }

        class_2487 location = locations.method_10602(this.selectedIndex);
        String name = location.method_10558(PortalGunItem.LOCATION_NAME_KEY);

        // Here only an empty name is skipped, while loading also skips a whitespace-only one.
        if (name.isEmpty()) {
            return;
        }

        SavedLocationPacket.delete(this.hand, name);
        // Cleared because the deleted entry's index would otherwise point at whichever entry moves
        // into its place.
        this.selectedIndex = -1;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Drawing order is background, framed panel, title, list, field label, then the widgets
        // from super, so they draw over the panel.
        this.method_25420(context);

        context.method_25294(this.left, this.top, this.left + GUI_WIDTH, this.top + GUI_HEIGHT, 0xF0080B0D);
        context.method_25294(this.left + 4, this.top + 4, this.left + GUI_WIDTH - 4, this.top + GUI_HEIGHT - 4, PANEL);
        context.method_49601(this.left, this.top, GUI_WIDTH, GUI_HEIGHT, ACCENT);
        // An accent outline at the outer edge and a grey one 5 px in give a double border.
        context.method_49601(this.left + 5, this.top + 5, GUI_WIDTH - 10, GUI_HEIGHT - 10, BORDER);

        // Centred on the screen width, which is also the panel's centre.
        context.method_27534(
                this.field_22793,
                class_2561.method_43470("SAVED LOCATIONS"),
                this.field_22789 / 2,
                this.top + 12,
                ACCENT
        );

        this.drawLocations(context, mouseX, mouseY);

        context.method_51439(
                this.field_22793,
                class_2561.method_43470("LOCATION NAME"),
                this.left + 20,
                this.top + 214,
                ACCENT,
                false
        );

        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void drawLocations(class_332 context, int mouseX, int mouseY) {
        class_2499 locations = PortalGunItem.getSavedLocations(this.itemStack);

        int listX = this.left + 15;
        int listY = this.top + LIST_TOP;
        // The list box spans left + 15 to left + 365, so it is 350 wide and 167 high.
        int listWidth = GUI_WIDTH - 30;
        int listHeight = LIST_BOTTOM - LIST_TOP;

        // top + LIST_BOTTOM equals listY + listHeight, so the fill and the outline cover the same
        // box.
        context.method_25294(listX, listY, listX + listWidth, this.top + LIST_BOTTOM, 0xFF090B0C);
        context.method_49601(listX, listY, listWidth, listHeight, BORDER);

        if (locations.isEmpty()) {
            context.method_27534(
                    this.field_22793,
                    class_2561.method_43470("No saved locations."),
                    this.field_22789 / 2,
                    listY + 70,
                    0xFF888888
            );
            return;
        }

        // 167 / 34 gives 4 rows. With 7 entries maxScroll is 3, so offsets 0 to 3 show entries 0-3
        // through 3-6.
        int visibleRows = listHeight / ROW_HEIGHT;
        int maxScroll = Math.max(0, locations.size() - visibleRows);

        // Clamped on every frame because the list can shrink between frames and leave an offset
        // past the end.
        this.scrollOffset = Math.max(0, Math.min(this.scrollOffset, maxScroll));

        for (int i = 0; i < locations.size(); i++) {
            // Entries before the offset or past the last visible row are skipped; with offset 2,
            // only entries 2 to 5 get a row.
            int visibleIndex = i - this.scrollOffset;

            if (visibleIndex < 0 || visibleIndex >= visibleRows) {
                continue;
            }

            int rowY = listY + visibleIndex * ROW_HEIGHT;

            class_2487 location = locations.method_10602(i);
            String name = location.method_10558(PortalGunItem.LOCATION_NAME_KEY);
            // Coordinates are drawn only when the array has at least three values.
            int[] pos = location.method_10561(PortalGunItem.POS_KEY);
            String dimension = location.method_10558(PortalGunItem.DIM_KEY);

            // The right edge is inclusive and the vertical test is half-open, so a pixel on the
            // line between two rows belongs to the lower one.
            boolean hovered = mouseX >= listX
                    && mouseX <= listX + listWidth
                    && mouseY >= rowY
                    && mouseY < rowY + ROW_HEIGHT;

            boolean selected = this.selectedIndex == i;

            // The selection highlight takes precedence over hover.
            if (selected) {
                context.method_25294(listX + 2, rowY + 1, listX + listWidth - 2, rowY + ROW_HEIGHT - 1, 0xFF16444A);
            } else if (hovered) {
                context.method_25294(listX + 2, rowY + 1, listX + listWidth - 2, rowY + ROW_HEIGHT - 1, 0xFF202628);
            }

            context.method_51439(
                    this.field_22793,
                    class_2561.method_43470(selected ? "> " + name : name),
                    listX + 8,
                    rowY + 5,
                    selected ? ACCENT : 0xFFFFFFFF,
                    false
            );

            if (pos.length >= 3) {
                String coords = pos[0] + ", " + pos[1] + ", " + pos[2];
                context.method_51439(
                        this.field_22793,
                        class_2561.method_43470(coords),
                        listX + 8,
                        rowY + 19,
                        0xFF888888,
                        false
                );
            }

            // The dimension id sits on the same line as the coordinates, 145 px in.
            context.method_51439(
                    this.field_22793,
                    class_2561.method_43470(dimension),
                    listX + 145,
                    rowY + 19,
                    0xFF55AAAA,
                    false
            );
        }

        if (maxScroll > 0) {
            int scrollbarX = listX + listWidth - 7;
            // Thumb height is the visible share of the list, at least 20 px: 7 entries give 167 *
            // 4 / 7 = 95, while 100 entries give 6, which is raised to 20.
            int scrollbarHeight = Math.max(20, listHeight * visibleRows / locations.size());
            int scrollbarRange = listHeight - scrollbarHeight;
            // Maps the offset onto the free track: 7 entries leave 167 - 95 = 72 px, so offset 3
            // of 3 puts the thumb at listY + 72, with its bottom on the list's bottom.
            int scrollbarY = listY + (scrollbarRange * this.scrollOffset / maxScroll);

            context.method_25294(scrollbarX, scrollbarY, scrollbarX + 4, scrollbarY + scrollbarHeight, ACCENT);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only the left button selects rows; other buttons go straight to super.
        if (button == 0) {
            class_2499 locations = PortalGunItem.getSavedLocations(this.itemStack);

            int listX = this.left + 15;
            int listY = this.top + LIST_TOP;
            int listWidth = GUI_WIDTH - 30;
            int listHeight = LIST_BOTTOM - LIST_TOP;
            int visibleRows = listHeight / ROW_HEIGHT;

            if (mouseX >= listX
                    && mouseX <= listX + listWidth
                    && mouseY >= listY
                    && mouseY < listY + listHeight) {

                // Clicks in the unused 31 px below the fourth row give row 4, which is not drawn,
                // so they select nothing.
                int row = (int) ((mouseY - listY) / ROW_HEIGHT);
                // With offset 2, a click 40 px below listY hits row 1 and selects entry 3.
                int index = this.scrollOffset + row;

                // Clicking an empty row below the last entry selects nothing and falls through to
                // super, so the old selection stays.
                if (row < visibleRows && index >= 0 && index < locations.size()) {
                    this.selectedIndex = index;
                    return true;
                }
            }
        }

        // Clicks outside the list reach the buttons and the text field through super.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        class_2499 locations = PortalGunItem.getSavedLocations(this.itemStack);

        int listHeight = LIST_BOTTOM - LIST_TOP;
        int visibleRows = listHeight / ROW_HEIGHT;
        int maxScroll = Math.max(0, locations.size() - visibleRows);

        // When all entries fit, returning false leaves the wheel event unhandled.
        if (maxScroll <= 0) {
            return false;
        }

        // Each wheel event moves one entry, whatever its amount; a negative amount shows later
        // entries.
        if (amount < 0) {
            this.scrollOffset++;
        } else if (amount > 0) {
            this.scrollOffset--;
        }

        this.scrollOffset = Math.max(0, Math.min(this.scrollOffset, maxScroll));

        return true;
    }

    @Override
    public void method_25419() {
        class_310.method_1551().method_1507(this.parent);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Brings selection and scroll in line with the stack's current list. A selection past the end
     * is dropped and the offset is lowered to the new maximum before the screen's widgets are
     * rebuilt.
     */
    public void refreshLocations() {
        class_2499 locations = PortalGunItem.getSavedLocations(this.itemStack);

        if (this.selectedIndex >= locations.size()) {
            this.selectedIndex = -1;
        }

        int visibleRows = ((LIST_BOTTOM - LIST_TOP) / ROW_HEIGHT);
        int maxScroll = Math.max(0, locations.size() - visibleRows);

        this.scrollOffset = Math.min(this.scrollOffset, maxScroll);
        this.method_41843();
    }
}
