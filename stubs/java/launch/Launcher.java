// Stand-in for MixinBooter and the game's class loading: boots the real Mixin with the mod's
// configs, then loads Thermal Expansion's managers through Mixin's transformer. Every other class
// comes from the ordinary class path, so ItemStack and the hooks' tables are the same everywhere.
package launch;

import com.melvara.thermalexpansionspecializationhooks.core.MixinLoader;

import java.io.IOException;
import java.lang.reflect.Method;

import net.minecraft.item.ItemStack;

import org.objectweb.asm.ClassWriter;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

import zone.rong.mixinbooter.ILateMixinLoader;

public final class Launcher {
    private static final String MANAGERS = "cofh.thermalexpansion.util.managers.machine.";

    private static ClassLoader loader;

    /** Boots Mixin, once per JVM, and returns the loader that hands out the transformed managers. */
    public static synchronized ClassLoader start() throws Exception {
        if (loader != null) {
            return loader;
        }
        MixinBootstrap.init();
        ILateMixinLoader mod = new MixinLoader();
        for (String config : mod.getMixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);
        IMixinTransformer transformer = (IMixinTransformer) LaunchService.transformerFactory.createTransformer();
        LaunchService service = (LaunchService) MixinService.getService();
        loader = new ClassLoader(Launcher.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.startsWith(MANAGERS)) {
                    return super.loadClass(name, resolve);
                }
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded == null) {
                        ClassWriter writer = new ClassWriter(0);
                        try {
                            service.getClassNode(name).accept(writer);
                        } catch (IOException e) {
                            throw new ClassNotFoundException(name, e);
                        }
                        byte[] bytes = transformer.transformClassBytes(name, name, writer.toByteArray());
                        loaded = defineClass(name, bytes, 0, bytes.length);
                    }
                    return loaded;
                }
            }
        };
        return loader;
    }

    /**
     * Runs one machine check, such as "FurnaceManager.isFood", on the transformed manager.
     */
    public static boolean check(String check, ItemStack stack) throws Exception {
        String[] parts = check.split("\\.");
        Class<?> manager = start().loadClass(MANAGERS + parts[0]);
        return (Boolean) manager.getMethod(parts[1], ItemStack.class).invoke(null, stack);
    }
}
