// Stand-in for the game's block state: stone, broken in 20 ticks.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class BlockState {
	public float m_60625_(ServerPlayer player, ServerLevel level, BlockPos pos) { return 0.05F; }
}
