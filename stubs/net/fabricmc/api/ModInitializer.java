// Stand-in for Fabric Loader's net.fabricmc.api.ModInitializer (entrypoint "main").
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
