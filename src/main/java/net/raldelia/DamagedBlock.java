/*
 * Tracks partial break progress per block position on the server, in a map for each level that is
 * created on first lookup. Each instance sends its progress through m_6801_ under its own id from
 * MultiMine.getNewID. It can run a repeating Scheduler task that counts that progress down, and it
 * removes itself from its level's map when deleted.
 */
package net.raldelia;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

import org.jetbrains.annotations.Nullable;

public class DamagedBlock {
	/**
	 * One map per level, keyed by position.
	 */
	private static final Map<ServerLevel, Map<BlockPos, DamagedBlock>> damagedBlocksMaps = new HashMap<>();
	public static Map<BlockPos, DamagedBlock> damagedBlocksMap(ServerLevel level) { return damagedBlocksMaps.computeIfAbsent(level, l -> new HashMap<>()); }

    public DamagedBlock(ServerLevel world, BlockPos pos, int currentProgress) {
        this.world = world;
        this.pos = pos;
        this.progress = currentProgress;
    }

    private final int entityId = MultiMine.getNewID();
    public final ServerLevel world;
    public final BlockPos pos;
    public int progress;

    @Nullable
	private Scheduler.Task fading;
	public void stopFade() {
		if(fading != null) {
            fading.cancel();
			fading = null;
		}
	}
	public void startFade() {
		if(fading != null) return;
		// Each run lowers progress by one. Starting from 3, it sends 2, then 1, then -1 and
		// deletes the entry, so the fade ends after three runs.
		fading = Scheduler.repeat(40L, 20L, task -> {
			progress--;
			if(progress < 1) {
                world.m_6801_(entityId, pos, -1);
				delete();
			} else {
                sendUpdate();
			}
		});
	}

	public void delete() {
		delete(true);
	}
	public void delete(boolean update) {
		// The fade is stopped first so the task cannot keep decrementing an entry after it has
		// left the map.
		stopFade();
		progress = -1;
		if(update) sendUpdate();
        damagedBlocksMap(world).remove(pos);
	}
	public void sendUpdate() {
        world.m_6801_(entityId, pos, progress);
	}
}
