/*
 * Holds the Pulverizer's per-item ore overrides, which MixinPulverizerManager consults before the
 * machine's own isOre check. The three methods wrap the stack in a ComparableItemStack and then
 * put, remove or test it in the one shared static map.
 */
package com.melvara.thermalexpansionspecializationhooks.api;

import cofh.core.inventory.ComparableItemStack;

import it.unimi.dsi.fastutil.objects.Object2BooleanOpenHashMap;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public class PulverizerManagerHooks {

    public static Map<ComparableItemStack, Boolean> oreOverrideMap = new Object2BooleanOpenHashMap<>();

    @Nullable
    public static Boolean addOreOverride(ItemStack stack, boolean value) {
        // The key keeps the constructor's oreID, so it matches the mixin's third lookup rather
        // than its item-only ones.
        ComparableItemStack query = new ComparableItemStack(stack);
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
