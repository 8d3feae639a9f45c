package com.melvara.thermalexpansionspecializationhooks.crafttweaker;

import cofh.core.inventory.ComparableItemStack;

import com.melvara.thermalexpansionspecializationhooks.api.SmelterManagerHooks;

import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IIngredient;

import javax.annotation.Nullable;

import stanhebben.zenscript.annotations.ZenExpansion;
import stanhebben.zenscript.annotations.ZenMethodStatic;

/**
 * Adds static methods to the existing Induction Smelter script class. Each one edits
 * SmelterManagerHooks.oreOverrideMap directly.
 */
@ZenRegister
@ZenExpansion("mods.thermalexpansion.InductionSmelter")
public class InductionSmelterExpansion {
    /**
     *
     * @param value whether you want the item to be forced to be an ore in this machine (true) or to be forced to not be an ore in this machine (false)
     * @param stack a CraftTweaker item. whether it's an IItemStack or IOreDictEntry, it will find all items that it matches and set those ores to override the ore-dictionary setting
     * @return the previous value, or null if not present
     */
    @ZenMethodStatic
    @Nullable
    public static Boolean addOreOverride(IIngredient stack, boolean value) {
        ComparableItemStack query = CraftTweakerHelper.convertComparableExact(stack);
        // An item key has oreID cleared, while an ore-dictionary key is built from its name. Each
        // therefore matches a different step of the mixin lookup.
        return SmelterManagerHooks.oreOverrideMap.put(query, value);
    }

    /**
     *
     * @param stack a CraftTweaker item. whether it's an IItemStack or IOreDictEntry, it will find all items that it matches and remove those ore-overrides
     * @return the previous value, or null if not present
     */
    @ZenMethodStatic
    @Nullable
    public static Boolean removeOreOverride(IIngredient stack) {
        ComparableItemStack query = CraftTweakerHelper.convertComparableExact(stack);
        // Removes only an entry equal to the key built here, so a key made another way stays.
        return SmelterManagerHooks.oreOverrideMap.remove(query);
    }

    /**
     *
     *
     * @param stack a CraftTweaker item. whether it's an IItemStack or IOreDictEntry, it will check for those ore-overrides
     * @return whether an ore-override is present
     */
    @ZenMethodStatic
    public static boolean hasOreOverride(IIngredient stack) {
        ComparableItemStack query = CraftTweakerHelper.convertComparableExact(stack);
        // True even when the stored override is false.
        return SmelterManagerHooks.oreOverrideMap.containsKey(query);
    }
}
