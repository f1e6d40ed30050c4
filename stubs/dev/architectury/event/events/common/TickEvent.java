// Stand-in for Architectury API's tick events.
package dev.architectury.event.events.common;

import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;

/**
 * Only callers iterating SERVER_POST fire listeners.
 */
public interface TickEvent<T> {
	Event SERVER_POST = new Event();

	void tick(T instance);

	interface Server extends TickEvent<MinecraftServer> {}

	class Event extends ArrayList<Server> {
		public void register(Server listener) { add(listener); }
	}
}
