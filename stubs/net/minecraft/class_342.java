// Stand-in for Minecraft 1.20.1's class_342 (client.gui.widget.TextFieldWidget): an editable line of text, limited by a predicate and a length.
package net.minecraft;

import java.util.Objects;
import java.util.function.Predicate;

public class class_342 extends class_339 {
    public static final int KEY_BACKSPACE = 259;

    private final class_327 renderer;
    private String text = "";
    private int maxLength = 32;
    private Predicate<String> textPredicate = Objects::nonNull;
    private boolean focused;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.renderer = renderer;
    }

    public void method_1852(String text) {
        if (textPredicate.test(text)) {
            this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        }
    }

    public String method_1882() {
        return text;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
        }
    }

    public void method_1890(Predicate<String> textPredicate) {
        this.textPredicate = textPredicate;
    }

    /** Types the text at the end; control characters are dropped, and a result the predicate refuses changes nothing. */
    public void method_1867(String typed) {
        // Typed text always goes at the end: this field has no cursor or selection, while the
        // game's field inserts at the cursor and replaces any selected text.
        String filtered = typed.chars().filter(c -> c >= ' ' && c != 127 && c != '§')
                .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
        String next = text + filtered;
        if (next.length() > maxLength) {
            next = next.substring(0, maxLength);
        }
        if (textPredicate.test(next)) {
            text = next;
        }
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!focused) {
            return false;
        }
        method_1867(String.valueOf(chr));
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only Backspace is handled; the game's field also acts on Delete, the arrow keys, Home,
        // End and shortcuts such as select all, copy and paste.
        if (!focused || keyCode != KEY_BACKSPACE) {
            return false;
        }
        if (!text.isEmpty() && textPredicate.test(text.substring(0, text.length() - 1))) {
            text = text.substring(0, text.length() - 1);
        }
        return true;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return method_25405(mouseX, mouseY);
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x, y, x + method_25368(), y + method_25364(), 0xFF000000);
        context.method_49601(x, y, method_25368(), method_25364(), focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_51439(renderer, class_2561.method_43470(text), x + 4, y + (method_25364() - 8) / 2, 0xFFE0E0E0, true);
    }
}
