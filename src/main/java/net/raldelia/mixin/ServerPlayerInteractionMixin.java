/*
 * Extends server-side block mining so partly broken blocks stay tracked per position through
 * DamagedBlock. Starting a break on an untracked position records an entry when f_9249_ is set.
 * Aborting stores f_9256_ in the entry and starts its fade. Restarting on a tracked position stops
 * the fade and credits the time already spent. Progress changes in continueMining are relayed
 * through the entry, and finishMining drops it without an update.
 */
package net.raldelia.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.level.block.state.BlockState;
import net.raldelia.DamagedBlock;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayerGameMode.class)
public abstract class ServerPlayerInteractionMixin {
    @Shadow private boolean f_9249_;
    @Shadow protected ServerLevel f_9244_;
    @Shadow @Final protected ServerPlayer f_9245_;

    @Shadow private int f_9256_;
    @Shadow private int f_9250_;
    @Shadow private int f_9252_;
    /**
     * Untracked positions pass the call through unchanged. For tracked ones, an update is sent
     * only when the progress differs from the stored value.
     */
    @Redirect(method = "continueMining", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/world/ServerWorld;setBlockBreakingInfo(ILnet/minecraft/util/math/BlockPos;I)V"))
    public void continueMiningUpdate(ServerLevel instance, int entityId, BlockPos pos, int progress) {
        DamagedBlock block = DamagedBlock.damagedBlocksMap(instance).get(pos);
        if(block == null) {
            instance.m_6801_(entityId, pos, progress);
            return;
        }
        if(block.progress != progress) {
            // Reaching 10 clears f_9249_, deletes the entry (sending -1 and removing it from the
            // map) and calls m_9280_ on the position.
            if(progress >= 10) {
                f_9249_ = false;
                block.delete();
                m_9280_(pos);
            }
            block.progress = progress;
            block.sendUpdate();
        }
    }

    @Inject(method = "processBlockBreakingAction", at = @At("HEAD"), cancellable = true)
    public void processHead(BlockPos pos, ServerboundPlayerActionPacket.Action action, Direction direction, int worldHeight, int sequence, CallbackInfo ci) {
        if (action == ServerboundPlayerActionPacket.Action.ABORT_DESTROY_BLOCK) {
            // Cancelling skips the original abort handling; a tracked entry instead takes f_9256_
            // as its progress and starts fading.
            ci.cancel();
            this.f_9249_ = false;
            if(DamagedBlock.damagedBlocksMap(f_9244_).containsKey(pos)) {
                DamagedBlock block = DamagedBlock.damagedBlocksMap(f_9244_).get(pos);
                block.progress = this.f_9256_;
                block.sendUpdate();
                block.startFade();
            }
        }
    }

    @Inject(method = "processBlockBreakingAction", at = @At("TAIL"))
    public void processTail(BlockPos pos, ServerboundPlayerActionPacket.Action action, Direction direction, int worldHeight, int sequence, CallbackInfo ci) {
        if (action == ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK) {
            if(DamagedBlock.damagedBlocksMap(f_9244_).containsKey(pos)) {
                DamagedBlock block = DamagedBlock.damagedBlocksMap(f_9244_).get(pos);
                block.stopFade();
                // Time save
                BlockState blockState = f_9244_.m_8055_(pos);
                float delta = blockState.m_60625_(f_9245_, f_9245_.m_9236_(), pos);
                // Turns stored progress into a time credit. With progress 5 and delta 0.05, 5 / 10
                // / 0.05 gives 10, so f_9250_ drops by 10. A delta of zero gives infinity, which
                // the int cast clamps to Integer.MAX_VALUE.
                int timeSave = (int)(block.progress / 10.0F / delta);
                f_9250_ -= timeSave;
                // f_9256_ resumes from the stored progress before m_9276_ is called with the
                // adjusted f_9250_.
                f_9256_ = block.progress;
                m_9276_(blockState, pos, f_9250_);
            } else if (f_9249_) {
                // New positions still being mined start tracking with the current f_9256_ value.
                DamagedBlock block = new DamagedBlock(f_9244_, pos, f_9256_);
                DamagedBlock.damagedBlocksMap(f_9244_).put(pos, block);
            }
        }
    }

    @Inject(method = "finishMining", at = @At("HEAD"))
    public void finishHead(BlockPos pos, int sequence, String reason, CallbackInfo ci) {
        // Runs before finishMining, so the entry is removed without sending a -1 update for the
        // position.
        if(DamagedBlock.damagedBlocksMap(f_9244_).containsKey(pos)) {
            DamagedBlock.damagedBlocksMap(f_9244_).remove(pos).delete(false);
        }
    }

    @Shadow protected abstract float m_9276_(BlockState state, BlockPos pos, int start);

    @Shadow public abstract boolean m_9280_(BlockPos pos);
}
