// Stand-in for Minecraft 1.20.1's class_5272 (client.item.ModelPredicateProviderRegistry): model predicates per item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5272 {
    private static final Map<class_1792, Map<class_2960, class_6395>> ITEM_SPECIFIC = new HashMap<>();

    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        ITEM_SPECIFIC.computeIfAbsent(item, i -> new HashMap<>()).put(id, provider);
    }

    public static class_6395 method_27878(class_1792 item, class_2960 id) {
        // Looks only at per-item providers; the game first checks global ones, such as damage.
        return ITEM_SPECIFIC.getOrDefault(item, Map.of()).get(id);
    }
}
