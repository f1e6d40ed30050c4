// Stand-in for the game's entity: each takes its id from one counter.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.AtomicInteger;

public class Entity {
	private static final AtomicInteger CURRENT_ID = new AtomicInteger();
	private final int id = CURRENT_ID.incrementAndGet();

	public int m_19879_() { return id; }
}
