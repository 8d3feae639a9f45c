// Stand-in for Thermal Expansion's Pulverizer manager: only the check the mod's mixin hooks, with
// the machine's own answer that an override replaces.
package cofh.thermalexpansion.util.managers.machine;

import java.util.Arrays;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class PulverizerManager {
    public static boolean isOre(ItemStack stack) {
        return Arrays.stream(OreDictionary.getOreIDs(stack)).anyMatch(id -> OreDictionary.getOreName(id).startsWith("ore"));
    }
}
