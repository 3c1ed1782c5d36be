// Stand-in for Minecraft 1.20.1's class_3264 (resource.ResourceType): client resources live under assets/, server data under data/.
package net.minecraft;

public enum class_3264 {
    field_14188("assets"), // CLIENT_RESOURCES
    field_14190("data");   // SERVER_DATA

    private final String directory;

    class_3264(String directory) {
        this.directory = directory;
    }

    public String method_14413() {
        return directory;
    }
}
