// Stand-in for Fabric API's FabricDataGenerator: where generated data would be written; it writes only what providers add, and none are added.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public class FabricDataGenerator {
    private final Path output;

    public FabricDataGenerator(Path output) {
        this.output = output;
    }
}
