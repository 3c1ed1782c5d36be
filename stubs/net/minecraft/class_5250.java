// Stand-in for Minecraft 1.20.1's class_5250 (text.MutableText): literal text with its appended parts and formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String literal;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    public class_5250(String literal) {
        this.literal = literal;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        // Only the last formatting is kept. In the game each call adds to the style, so bold then
        // red gives both.
        this.formatting = formatting;
        return this;
    }

    public class_124 getFormatting() {
        return formatting;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(literal);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
