/*
 * Hands MixinBooter's late loader the mixin config that applies this mod's manager mixins.
 */
package com.melvara.thermalexpansionspecializationhooks.core;

import java.util.Arrays;
import java.util.List;

import zone.rong.mixinbooter.ILateMixinLoader;

public class MixinLoader implements ILateMixinLoader {
    @Override
    public List<String> getMixinConfigs() {
        return Arrays.asList("mixins.thermalexpansionspecializationhooks.json");
    }
}
