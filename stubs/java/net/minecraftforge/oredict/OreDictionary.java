// Stand-in for Forge's ore dictionary: names get ids in the order they are first seen, and item
// stacks are registered under names. A registered metadata of WILDCARD_VALUE covers every metadata.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.item.ItemStack;

public class OreDictionary {
    public static final int WILDCARD_VALUE = 32767;

    private static final List<String> names = new ArrayList<>();
    private static final List<List<ItemStack>> stacks = new ArrayList<>();

    public static int getOreID(String name) {
        int id = names.indexOf(name);
        if (id == -1) {
            id = names.size();
            names.add(name);
            stacks.add(new ArrayList<>());
        }
        return id;
    }

    public static String getOreName(int id) {
        return names.get(id);
    }

    public static void registerOre(String name, ItemStack stack) {
        stacks.get(getOreID(name)).add(stack);
    }

    /** The ids of every name the stack is registered under, in id order. */
    public static int[] getOreIDs(ItemStack stack) {
        return IntStream.range(0, names.size())
                .filter(id -> stacks.get(id).stream().anyMatch(ore -> ore.getItem() == stack.getItem()
                        && (ore.getMetadata() == WILDCARD_VALUE || ore.getMetadata() == stack.getMetadata())))
                .toArray();
    }
}
