/*
 * Registers two synchronous reload listeners that rebuild in-memory maps from JSON files whenever
 * resources reload. The client listener reads portal_skins files with Gson into PortalModel.SKINS;
 * the server listener decodes portal_fluid_types files through PortalFluidType.CODEC into
 * PortalFluidType.FLUID_TYPES. Both clear their map first and key each entry by the file name
 * without its folders or the .json suffix, so readers of these maps see only what the latest
 * reload found.
 */
package net.belritra.dpgm;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Optional;

import net.belritra.dpgm.entities.PortalModel;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3518;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModReloadListeners {
	/**
	 * A single Gson instance, used only by the client skin listener to turn each file's text into
	 * a PortalModel.PortalSkin.
	 */
	protected static Gson GSON = new Gson();

	@Environment(EnvType.CLIENT)
	public static void registerClientReloadListeners() {
		ResourceManagerHelper.get(class_3264.field_14188)
				.registerReloadListener(new SimpleSynchronousResourceReloadListener() {
					@Override
					public class_2960 getFabricId() {
						return DeosPortalGunMod.id("deos_portalgun_client_resources");
				}

					@Override
					public void method_14491(class_3300 resourceManager) {
						final Logger logger = LogManager.getLogger();

						// Clearing first means skins whose files were removed since the last
						// reload do not linger in the map.
						PortalModel.SKINS.clear();

						logger.info("loading portal skins");

						resourceManager.method_14488("portal_skins", id -> id.method_12832().endsWith(".json")).forEach((id, resource) -> {
							try (BufferedReader reader = resource.method_43039()) {
								// Lines are joined with no separator; JSON only allows newlines as
								// whitespace between tokens, so the parsed result is the same.
								StringBuilder sb = new StringBuilder();
								String s;
								while ((s = reader.readLine()) != null) {
									sb.append(s);
								}

								var skin = GSON.fromJson(sb.toString(), PortalModel.PortalSkin.class);

								// Worked example: a path portal_skins/a/b.json splits into
								// portal_skins, a and b.json, and stripping .json from the last
								// part gives the name b. Two files with the same name in different
								// folders of one namespace get the same key, and whichever is
								// visited later replaces the other.
								var split = id.method_12832().split("\\/");
								var skinId = class_2960.method_43902(id.method_12836(), split[split.length - 1].replaceAll("\\.json$", ""));

								logger.info("`{}`:\t{}", skinId, skin);

								PortalModel.SKINS.put(skinId, skin);
							} catch (IOException e) {
								e.printStackTrace();
							}
						});
					}
				});
	}

	public static void registerServerReloadListeners() {
		ResourceManagerHelper.get(class_3264.field_14190)
				.registerReloadListener(new SimpleSynchronousResourceReloadListener() {
					@Override
					public class_2960 getFabricId() {
						return DeosPortalGunMod.id("deos_portalgun_server_data");
				}

					@Override
					public void method_14491(class_3300 resourceManager) {
						final Logger logger = LogManager.getLogger();

						logger.info("loading portal fluid types");

						// Cleared before loading, so fluid types whose files were deleted are gone
						// after the reload.
						PortalFluidType.FLUID_TYPES.clear();

						resourceManager
								.method_14488("portal_fluid_types", id -> id.method_12832().endsWith(".json"))
								.forEach(
										(id, resource) -> {
											try (BufferedReader reader = resource.method_43039()) {
												var split = id.method_12832().split("\\/");
												// Parse JSON
												JsonObject object = class_3518.method_15255(reader).getAsJsonObject();
												// resultOrPartial logs any decode error through the
												// warning callback and still returns a partial
												// result when the codec produced one, so the
												// Optional is empty only when nothing could be
												// decoded.
												Optional<PortalFluidType> optional = PortalFluidType.CODEC.parse(JsonOps.INSTANCE, object).resultOrPartial(s -> logger.warn("Failed to parse portal fluid type file {}! Error: {}", id, s));

												var typeId = class_2960.method_43902(id.method_12836() , split[split.length - 1].replaceAll("\\.json$", ""));

												// A decoded type is stored under typeId; a file that
												// yields nothing is logged as EMPTY and left out, so
												// a lookup for that id finds no entry.
												optional.ifPresentOrElse(type -> {
															logger.info("`{}`:\t{}", typeId, type);
															PortalFluidType.FLUID_TYPES.put(typeId, type);
														},
														() -> {
															logger.warn("`{}`:\tEMPTY", typeId);
														}
												);
											} catch (IOException e) {
												e.printStackTrace();
											}
										}
									);
							}
				});
	}

}
