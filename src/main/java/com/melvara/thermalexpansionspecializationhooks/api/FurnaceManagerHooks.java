/*
 * Holds the Redstone Furnace's per-item overrides for its ore and food checks in two static maps.
 * The furnace mixin reads these maps, and the CraftTweaker expansion writes to them directly. Each
 * method wraps the stack in a ComparableItemStack and passes it to the matching map call.
 */
package com.melvara.thermalexpansionspecializationhooks.api;

import cofh.core.inventory.ComparableItemStack;

import it.unimi.dsi.fastutil.objects.Object2BooleanOpenHashMap;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public class FurnaceManagerHooks {
    /**
     * A true value makes the mixed-in isOre return true for a matching item, and false makes it
     * return false. Food overrides work the same way for isFood.
     */
    public static Map<ComparableItemStack, Boolean> oreOverrideMap = new Object2BooleanOpenHashMap<>();

    public static Map<ComparableItemStack, Boolean> foodOverrideMap = new Object2BooleanOpenHashMap<>();

    @Nullable
    public static Boolean addFoodOverride(ItemStack stack, boolean value) {
        // The key comes from the same constructor the mixin uses, so oreID is left as that
        // constructor sets it. CraftTweakerHelper clears oreID for item stacks instead.
        ComparableItemStack query = new ComparableItemStack(stack);
        return foodOverrideMap.put(query, value);
    }

    @Nullable
    public static Boolean removeFoodOverride(ItemStack stack) {
        ComparableItemStack query = new ComparableItemStack(stack);
        return foodOverrideMap.remove(query);
    }

    public static boolean hasFoodOverride(ItemStack stack) {
        ComparableItemStack query = new ComparableItemStack(stack);
        return foodOverrideMap.containsKey(query);
    }

    @Nullable
    public static Boolean addOreOverride(ItemStack stack, boolean value) {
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
