// Stand-in for the game's mining by one player, under the runtime names that the mod's mixin shadows.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket.Action;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike the game, stopping breaks the block at once whatever its progress, and finishMining
 * ignores sequence and reason, as processBlockBreakingAction ignores direction and worldHeight.
 */
public class ServerPlayerGameMode {
	protected ServerLevel f_9244_;
	protected final ServerPlayer f_9245_;
	private boolean f_9249_;
	private int f_9250_;
	private int f_9252_;
	private int f_9256_;
	private BlockPos destroyPos;

	public ServerPlayerGameMode(ServerPlayer player) { f_9245_ = player; }

	public void tick() {
		f_9252_++;
		if(f_9249_) m_9276_(f_9244_.m_8055_(destroyPos), destroyPos, f_9250_);
	}

	private float m_9276_(BlockState state, BlockPos pos, int start) {
		float progress = state.m_60625_(f_9245_, f_9244_, pos) * (f_9252_ - start + 1);
		int stage = (int)(progress * 10);
		if(stage != f_9256_) {
			f_9244_.m_6801_(f_9245_.m_19879_(), pos, stage);
			f_9256_ = stage;
		}
		return progress;
	}

	public void processBlockBreakingAction(BlockPos pos, Action action, Direction direction, int worldHeight, int sequence) {
		f_9249_ = action == Action.START_DESTROY_BLOCK;
		if(f_9249_) {
			destroyPos = pos;
			f_9250_ = f_9252_;
			f_9256_ = 0;
		}
		if(action == Action.STOP_DESTROY_BLOCK) finishMining(pos, sequence, "stopped destroying");
	}

	private void finishMining(BlockPos pos, int sequence, String reason) { m_9280_(pos); }

	public boolean m_9280_(BlockPos pos) { return f_9244_.m_7471_(pos, false); }
}
