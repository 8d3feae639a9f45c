/*
 * Turns a CraftTweaker ingredient into the ComparableItemStack key form stored in the override
 * maps. For item stacks, oreID is cleared so the key matches the item-only lookups the mixins try
 * first.
 */
package com.melvara.thermalexpansionspecializationhooks.crafttweaker;

import cofh.core.inventory.ComparableItemStack;

import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.minecraft.CraftTweakerMC;
import crafttweaker.api.oredict.IOreDictEntry;

public class CraftTweakerHelper {

    /**
     * @param stack either an IItemStack or an IOreDictEntry
     * @return an exactly-matchable comparableItemStack representing this recipe-input
     */
    public static ComparableItemStack convertComparableExact(IIngredient stack) {
        ComparableItemStack query;

        if (stack instanceof IItemStack) {
            query = new ComparableItemStack(CraftTweakerMC.getItemStack(stack));
            // With oreID at -1, a script entry for an item beats any entry for its ore name.
            query.oreID = -1;
        } else if (stack instanceof IOreDictEntry) {
            // The key is built from the ore name alone, so it carries no item.
            query = new ComparableItemStack(((IOreDictEntry) stack).getName());
        } else {
            // A null ingredient also fails both instanceof tests and ends up here.
            throw new IllegalArgumentException("stack must be an instance of IItemStack or IOreDictEntry");
        }

        return query;
    }
}
