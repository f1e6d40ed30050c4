// Stand-in for Forge's loading context of a Java mod.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
	private final Object modEventBus = new Object();

	public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(); }

	public Object getModEventBus() { return modEventBus; }
}
