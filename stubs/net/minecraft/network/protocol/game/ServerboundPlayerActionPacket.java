// Stand-in for the game's packet of a player's action.
package net.minecraft.network.protocol.game;

public class ServerboundPlayerActionPacket {
	public enum Action { START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK, STOP_DESTROY_BLOCK }
}
