// Stand-in for Fabric Loader's net.fabricmc.api.ClientModInitializer (entrypoint "client").
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
