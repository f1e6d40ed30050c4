/*
 * Exposes Entity's static CURRENT_ID counter as an AtomicInteger through a Mixin accessor; the
 * AssertionError body only runs if the mixin is not applied.
 */
package net.raldelia.mixin;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Entity.class)
public interface EntityMixin {

	@Accessor("CURRENT_ID")
	static AtomicInteger getIdIncrementer() { throw new AssertionError(); }
}
