package com.melvara.thermalexpansionspecializationhooks.crafttweaker;

import cofh.core.inventory.ComparableItemStack;

import com.melvara.thermalexpansionspecializationhooks.api.FurnaceManagerHooks;

import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IIngredient;

import javax.annotation.Nullable;

import stanhebben.zenscript.annotations.ZenExpansion;
import stanhebben.zenscript.annotations.ZenMethodStatic;

/**
 * Adds static methods to the existing Redstone Furnace script class. They edit two separate
 * tables, so food and ore overrides for the same item do not affect each other.
 */
@ZenRegister
@ZenExpansion("mods.thermalexpansion.RedstoneFurnace")
public class RedstoneFurnaceExpansion {
    /**
     *
     * @param value whether you want the item to be forced to be a valid food in this machine (true) or to be forced to not be a valid food in this machine (false)
     * @param stack a CraftTweaker item. whether it's an IItemStack or IOreDictEntry, it will find all items that it matches and set those foods to override the normal settings
     * @return the previous value, or null if not present
     */
    @ZenMethodStatic
    @Nullable
    public static Boolean addFoodOverride(IIngredient stack, boolean value) {
        ComparableItemStack query = CraftTweakerHelper.convertComparableExact(stack);
        // An item key has oreID cleared, while an ore-dictionary key is built from its name. Each
        // therefore matches a different step of the isFood lookup.
        return FurnaceManagerHooks.foodOverrideMap.put(query, value);
    }

    /**
     *
     * @param stack a CraftTweaker item. whether it's an IItemStack or IOreDictEntry, it will find all items that it matches and remove those food-overrides
     * @return the previous value, or null if not present
     */
    @ZenMethodStatic
    @Nullable
    public static Boolean removeFoodOverride(IIngredient stack) {
        ComparableItemStack query = CraftTweakerHelper.convertComparableExact(stack);
        // Removes only an entry equal to the key built here, so a key made another way stays.
        return FurnaceManagerHooks.foodOverrideMap.remove(query);
    }

    /**
     *
     * @param stack a CraftTweaker item. whether it's an IItemStack or IOreDictEntry, it will check for those food-overrides
     * @return whether a food-override is present
     */
    @ZenMethodStatic
    public static boolean hasFoodOverride(IIngredient stack) {
        ComparableItemStack query = CraftTweakerHelper.convertComparableExact(stack);
        // True even when the stored food override is false.
        return FurnaceManagerHooks.foodOverrideMap.containsKey(query);
    }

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
        // Uses the same key rules as the food override, but writes to the ore table read by the
        // isOre hook.
        return FurnaceManagerHooks.oreOverrideMap.put(query, value);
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
        return FurnaceManagerHooks.oreOverrideMap.remove(query);
    }

    /**
     *
     * @param stack a CraftTweaker item. whether it's an IItemStack or IOreDictEntry, it will check for those ore-overrides
     * @return whether an ore-override is present
     */
    @ZenMethodStatic
    public static boolean hasOreOverride(IIngredient stack) {
        ComparableItemStack query = CraftTweakerHelper.convertComparableExact(stack);
        return FurnaceManagerHooks.oreOverrideMap.containsKey(query);
    }
}
