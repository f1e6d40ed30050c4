// Stand-in for Architectury API's registry of mod event buses; nothing here reads them.
package dev.architectury.platform.forge;

public final class EventBuses {
	public static void registerModEventBus(String modId, Object bus) {}
}
