// Stand-in for the game's level on a server; what its clients are sent is printed.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public record ServerLevel(String name) {
	public BlockState m_8055_(BlockPos pos) { return new BlockState(); }

	public void m_6801_(int id, BlockPos pos, int stage) { System.out.println(name + " " + id + " " + pos + " " + stage); }

	public boolean m_7471_(BlockPos pos, boolean isMoving) { System.out.println(name + " broken " + pos); return true; }
}
