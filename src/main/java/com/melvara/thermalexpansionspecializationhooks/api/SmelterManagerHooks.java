/*
 * Holds the Induction Smelter's per-item ore overrides for MixinSmelterManager to read before
 * isOre runs. Each method builds a ComparableItemStack key from the stack and uses it on the
 * single static map.
 */
package com.melvara.thermalexpansionspecializationhooks.api;

import cofh.core.inventory.ComparableItemStack;

import it.unimi.dsi.fastutil.objects.Object2BooleanOpenHashMap;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public class SmelterManagerHooks {
    public static Map<ComparableItemStack, Boolean> oreOverrideMap = new Object2BooleanOpenHashMap<>();

    @Nullable
    public static Boolean addOreOverride(ItemStack stack, boolean value) {
        ComparableItemStack query = new ComparableItemStack(stack);
        // The return is the earlier value for this key, or null if it is the first entry.
        return oreOverrideMap.put(query, value);
    }

    @Nullable
    public static Boolean removeOreOverride(ItemStack stack) {
        ComparableItemStack query = new ComparableItemStack(stack);
        return oreOverrideMap.remove(query);
    }

    public static boolean hasOreOverride(ItemStack stack) {
        ComparableItemStack query = new ComparableItemStack(stack);
        return oreOverrideMap.containsKey(query);
    }
}
