// Stand-in for Minecraft 1.20.1's class_3298 (resource.Resource): one file of a resource or data pack.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public record class_3298(Path path) {
    public InputStream method_14482() throws IOException {
        return Files.newInputStream(path);
    }

    public BufferedReader method_43039() throws IOException {
        return Files.newBufferedReader(path);
    }
}
