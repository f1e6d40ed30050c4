package net.raldelia;

import dev.architectury.event.events.common.TickEvent;

import net.raldelia.mixin.EntityMixin;

public final class MultiMine {
	/** Runs the scheduler once per server tick. */
	public static void init() { TickEvent.SERVER_POST.register(server -> Scheduler.tick()); }

	/** The next value of the game's entity id counter, so no entity shares it. */
	public static int getNewID() { return EntityMixin.getIdIncrementer().incrementAndGet(); }
}
