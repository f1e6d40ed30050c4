// Stand-in for the game's player on a server; its main is a typed server for this one player.
package net.minecraft.server.level;

import java.util.Scanner;

import dev.architectury.event.events.common.TickEvent;
import net.minecraft.core.*;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket.Action;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
	private final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

	public ServerLevel m_9236_() { return gameMode.f_9244_; }

	/** Reads start|abort|stop X Y Z, tick N and level NAME from standard input. */
	public static void main(String[] args) {
		ServerPlayer player = new ServerPlayer();
		MinecraftServer server = new MinecraftServer();
		player.gameMode.f_9244_ = new ServerLevel("overworld");
		Scanner in = new Scanner(System.in);
		while(in.hasNext()) {
			String word = in.next();
			switch(word) {
				case "start", "abort", "stop" -> player.gameMode.processBlockBreakingAction(new BlockPos(in.nextInt(), in.nextInt(), in.nextInt()),
						Action.valueOf(word.toUpperCase() + "_DESTROY_BLOCK"), Direction.UP, 320, 0);
				case "tick" -> {
					for(int n = in.nextInt(); n > 0; n--) {
						player.gameMode.tick();
						TickEvent.SERVER_POST.forEach(listener -> listener.tick(server));
					}
				}
				case "level" -> player.gameMode.f_9244_ = new ServerLevel(in.next());
				default -> System.out.println("unknown command: " + word);
			}
		}
	}
}
