package net.raldelia.forge;

import dev.architectury.platform.forge.EventBuses;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.raldelia.MultiMine;

@Mod("multimine_mod")
public final class ExampleModForge {
    public ExampleModForge() {
        // Submit our event bus to let architectury register our content on the right time
        EventBuses.registerModEventBus("multimine_mod", FMLJavaModLoadingContext.get().getModEventBus());
        // Init runs after the bus is registered, so architectury can register content on it.
        MultiMine.init();
    }
}
