/*
 * Intercepts SmelterManager's static isOre at its head so the override map can decide the result
 * first. Lookups go from item-only keys (exact metadata, then wildcard) to the stack's own key
 * (exact, then wildcard). A hit sets the return value and cancels the original; four misses let
 * the Induction Smelter's normal check run.
 */
package com.melvara.thermalexpansionspecializationhooks.mixin;

import cofh.core.inventory.ComparableItemStack;
import cofh.thermalexpansion.util.managers.machine.SmelterManager;

import com.melvara.thermalexpansionspecializationhooks.api.SmelterManagerHooks;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SmelterManager.class, remap = false)
public class MixinSmelterManager {
    @Inject(at = @At("HEAD"), method = "isOre(Lnet/minecraft/item/ItemStack;)Z", cancellable = true, remap = false)
    private static void isOreOverride(ItemStack stack, CallbackInfoReturnable<Boolean> ci) {
        // The key uses the same constructor as SmelterManagerHooks, so entries added through it
        // match this key's form.
        ComparableItemStack query = new ComparableItemStack(stack);

        // item-specific overrides (exact, then any metadata) win over ore-dictionary ones
        if (query.oreID != -1) {
            // With oreID at -1, an item entry takes priority over an ore-name entry for the same
            // stack.
            query.oreID = -1;
            if (SmelterManagerHooks.oreOverrideMap.containsKey(query)) {
                // The value comes from a checked key, so get never yields null here.
                ci.setReturnValue(SmelterManagerHooks.oreOverrideMap.get(query));
                return;
            }
            // The wildcard metadata matches overrides for any damage value.
            query.metadata = OreDictionary.WILDCARD_VALUE;
            if (SmelterManagerHooks.oreOverrideMap.containsKey(query)) {
                ci.setReturnValue(SmelterManagerHooks.oreOverrideMap.get(query));
                return;
            }
            // Without this rebuild, the two lookups below would reuse the cleared oreID and
            // wildcard metadata.
            query = new ComparableItemStack(stack);
        }

        if (SmelterManagerHooks.oreOverrideMap.containsKey(query)) {
            ci.setReturnValue(SmelterManagerHooks.oreOverrideMap.get(query));
            return;
        }

        // This is the last lookup; the query is not used again, so changing it in place is fine.
        query.metadata = OreDictionary.WILDCARD_VALUE;
        if (SmelterManagerHooks.oreOverrideMap.containsKey(query)) {
            ci.setReturnValue(SmelterManagerHooks.oreOverrideMap.get(query));
            return;
        }
        // didn't find it, continue with rest of method
    }
}
