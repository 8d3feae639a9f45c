// Stand-in for Thermal Expansion's Redstone Furnace manager: only the two checks the mod's mixin
// hooks, with the machine's own answers that an override replaces.
package cofh.thermalexpansion.util.managers.machine;

import java.util.Arrays;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class FurnaceManager {
    public static boolean isFood(ItemStack stack) {
        return stack.getItem() instanceof ItemFood;
    }

    public static boolean isOre(ItemStack stack) {
        return Arrays.stream(OreDictionary.getOreIDs(stack)).anyMatch(id -> OreDictionary.getOreName(id).startsWith("ore"));
    }
}
