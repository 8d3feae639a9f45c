/*
 * Injects at the head of FurnaceManager's static isFood and isOre checks. When an override entry
 * matches the input, it sets the return value, which cancels the original method; otherwise the
 * original check runs unchanged. Each handler tries up to four keys in a fixed order: item only at
 * exact metadata, item only at wildcard, the stack's own key, and then that key at wildcard. The
 * first match decides the result.
 */
package com.melvara.thermalexpansionspecializationhooks.mixin;

import cofh.core.inventory.ComparableItemStack;
import cofh.thermalexpansion.util.managers.machine.FurnaceManager;

import com.melvara.thermalexpansionspecializationhooks.api.FurnaceManagerHooks;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FurnaceManager.class, remap = false)
public class MixinFurnaceManager {
    @Inject(at = @At("HEAD"), method = "isFood(Lnet/minecraft/item/ItemStack;)Z", cancellable = true, remap = false)
    private static void isFoodOverride(ItemStack input, CallbackInfoReturnable<Boolean> ci) {
        // Example: a stack with oreID 5 and metadata 3 is tried as (-1, 3), then (-1, wildcard),
        // then (5, 3), then (5, wildcard).
        ComparableItemStack query = new ComparableItemStack(input);

        // item-specific overrides (exact, then any metadata) win over ore-dictionary ones
        // A stack that already has oreID -1 skips this block, since its query is already the
        // item-only form.
        if (query.oreID != -1) {
            query.oreID = -1;
            if (FurnaceManagerHooks.foodOverrideMap.containsKey(query)) {
                // containsKey is checked first because get on an absent key yields null rather
                // than a stored boolean.
                ci.setReturnValue(FurnaceManagerHooks.foodOverrideMap.get(query));
                return;
            }
            // The wildcard metadata matches overrides registered for every damage value.
            query.metadata = OreDictionary.WILDCARD_VALUE;
            if (FurnaceManagerHooks.foodOverrideMap.containsKey(query)) {
                ci.setReturnValue(FurnaceManagerHooks.foodOverrideMap.get(query));
                return;
            }
            // The earlier steps changed both oreID and metadata, so a fresh key restores the
            // stack's own values before the next two lookups.
            query = new ComparableItemStack(input);
        }

        if (FurnaceManagerHooks.foodOverrideMap.containsKey(query)) {
            ci.setReturnValue(FurnaceManagerHooks.foodOverrideMap.get(query));
            return;
        }

        // Mutating in place is fine here because the query is not used after this last lookup.
        query.metadata = OreDictionary.WILDCARD_VALUE;
        if (FurnaceManagerHooks.foodOverrideMap.containsKey(query)) {
            ci.setReturnValue(FurnaceManagerHooks.foodOverrideMap.get(query));
            return;
        }
        // didn't find it, continue with rest of method
    }

    @Inject(at = @At("HEAD"), method = "isOre(Lnet/minecraft/item/ItemStack;)Z", cancellable = true, remap = false)
    private static void isOreOverride(ItemStack stack, CallbackInfoReturnable<Boolean> ci) {
        ComparableItemStack query = new ComparableItemStack(stack);

        // item-specific overrides (exact, then any metadata) win over ore-dictionary ones
        if (query.oreID != -1) {
            // Clearing oreID gives the same key shape that CraftTweakerHelper builds for an item
            // stack.
            query.oreID = -1;
            if (FurnaceManagerHooks.oreOverrideMap.containsKey(query)) {
                ci.setReturnValue(FurnaceManagerHooks.oreOverrideMap.get(query));
                return;
            }
            query.metadata = OreDictionary.WILDCARD_VALUE;
            if (FurnaceManagerHooks.oreOverrideMap.containsKey(query)) {
                ci.setReturnValue(FurnaceManagerHooks.oreOverrideMap.get(query));
                return;
            }
            // This rebuild undoes the cleared oreID and the wildcard metadata.
            query = new ComparableItemStack(stack);
        }

        if (FurnaceManagerHooks.oreOverrideMap.containsKey(query)) {
            ci.setReturnValue(FurnaceManagerHooks.oreOverrideMap.get(query));
            return;
        }

        // If this lookup also misses, the callback is left untouched and FurnaceManager's own
        // isOre runs.
        query.metadata = OreDictionary.WILDCARD_VALUE;
        if (FurnaceManagerHooks.oreOverrideMap.containsKey(query)) {
            ci.setReturnValue(FurnaceManagerHooks.oreOverrideMap.get(query));
            return;
        }
        // didn't find it, continue with rest of method
    }
}
