// Stand-in for Minecraft 1.20.1's class_3300 (resource.ResourceManager): the files of the packs under assets/ or data/, a later pack overriding an earlier one.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_3300 {
    private final String directory;
    private final List<Path> packs;

    /** Each pack is a folder holding assets/ or data/. */
    public class_3300(class_3264 type, List<Path> packs) {
        this.directory = type.method_14413();
        this.packs = packs;
    }

    /** The folders on the classpath that hold the given top folder, as the game finds its built-in packs. */
    public static List<Path> classpathPacks(class_3264 type) {
        List<Path> packs = new ArrayList<>();
        try {
            for (URL url : Collections.list(class_3300.class.getClassLoader().getResources(type.method_14413()))) {
                // Only folders on the classpath become packs: a "file" URL is a folder, so
                // resources inside a jar are skipped here, though the game also reads its built-in
                // assets and data from jars.
                if (url.getProtocol().equals("file")) {
                    packs.add(Path.of(url.toURI()).getParent());
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return packs;
    }

    /** Every file under {@code <namespace>/<path>/} whose id passes the filter, keyed by its id. */
    public Map<class_2960, class_3298> method_14488(String path, Predicate<class_2960> filter) {
        Map<class_2960, class_3298> found = new TreeMap<>(Comparator.comparing(class_2960::toString));
        for (Path pack : packs) {
            for (Path namespace : list(pack.resolve(directory))) {
                Path base = namespace.resolve(path);
                if (!Files.isDirectory(base)) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(base)) {
                    files.filter(Files::isRegularFile).forEach(file -> {
                        String relative = namespace.relativize(file).toString().replace('\\', '/');
                        class_2960 id = class_2960.method_12829(namespace.getFileName() + ":" + relative);
                        if (id != null && filter.test(id)) {
                            found.put(id, new class_3298(file));
                        }
                    });
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return found;
    }

    public Optional<class_3298> method_14486(class_2960 id) {
        Optional<class_3298> found = Optional.empty();
        for (Path pack : packs) {
            // The file is read straight from each pack folder on disk, with the last pack that has
            // it winning.
            Path file = pack.resolve(directory).resolve(id.method_12836()).resolve(id.method_12832());
            if (Files.isRegularFile(file)) {
                found = Optional.of(new class_3298(file));
            }
        }
        return found;
    }

    private static List<Path> list(Path folder) {
        if (!Files.isDirectory(folder)) {
            return List.of();
        }
        try (Stream<Path> children = Files.list(folder)) {
            return children.filter(Files::isDirectory).toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
