// Stand-in for MixinBooter's ILateMixinLoader: a mod names its mixin configs, applied after the mods load.
package zone.rong.mixinbooter;

import java.util.List;

public interface ILateMixinLoader {
    List<String> getMixinConfigs();
}
