// Stand-in for the mod loader's launcher: the Mixin service, and the start that applies the mixins.
package cpw.mods.modlauncher;

import java.io.*;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/**
 * Unlike the loader's real launcher, this one is itself the Mixin service: main boots Mixin once,
 * forces the DEFAULT phase by reflection, and loads game, mod and Architectury classes through a
 * child loader that passes each through the mixin transformer; getClassNode ignores
 * runTransformers and always reads the unchanged class, and the class, transformer and tracker
 * providers are null.
 */
public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	private static IMixinTransformer transformer;
	private final Map<IPropertyKey, Object> properties = new HashMap<>();

	/** Boots Mixin once, then runs the mod and the typed server in a new loader that applies the mixins. */
	public static void main(String[] args) throws Exception {
		if(transformer == null) {
			MixinBootstrap.init();
			Mixins.addConfiguration("multimine_mod.mixins.json");
			var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		}
		ClassLoader loader = new ClassLoader(Launcher.class.getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if(!name.matches("(net\\.minecraft|net\\.raldelia|dev\\.architectury)\\..*")) return super.loadClass(name, resolve);
				Class<?> loaded = findLoadedClass(name);
				if(loaded != null) return loaded;
				byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
				return defineClass(name, bytes, 0, bytes.length);
			}
		};
		loader.loadClass("net.raldelia.forge.ExampleModForge").getConstructor().newInstance();
		loader.loadClass("net.minecraft.server.level.ServerPlayer").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	private static byte[] classBytes(String name) throws ClassNotFoundException {
		try(InputStream in = Launcher.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if(in == null) throw new ClassNotFoundException(name);
			return in.readAllBytes();
		} catch(IOException e) {
			throw new ClassNotFoundException(name);
		}
	}

	public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true); }

	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, runTransformers, 0); }

	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
		ClassNode node = new ClassNode();
		new ClassReader(classBytes(name)).accept(node, readerFlags);
		return node;
	}

	public String getName() { return "Launcher"; }

	public boolean isValid() { return true; }

	public IClassProvider getClassProvider() { return null; }

	public IClassBytecodeProvider getBytecodeProvider() { return this; }

	public ITransformerProvider getTransformerProvider() { return null; }

	public IClassTracker getClassTracker() { return null; }

	public IMixinAuditTrail getAuditTrail() { return null; }

	public Collection<String> getPlatformAgents() { return List.of(); }

	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

	public InputStream getResourceAsStream(String name) { return Launcher.class.getClassLoader().getResourceAsStream(name); }

	public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }

	public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }

	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }

	public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
