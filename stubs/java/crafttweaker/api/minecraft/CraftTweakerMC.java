// Stand-in for CraftTweaker's CraftTweakerMC: turns a script's item back into the game's.
package crafttweaker.api.minecraft;

import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

public class CraftTweakerMC {
    /** The game's stack behind a script item, or null for any other ingredient. */
    public static ItemStack getItemStack(IIngredient ingredient) {
        return ingredient instanceof IItemStack ? (ItemStack) ((IItemStack) ingredient).getInternal() : null;
    }
}
