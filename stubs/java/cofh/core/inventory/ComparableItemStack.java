// Stand-in for CoFH Core's ComparableItemStack, the key of every override table. A key with an
// ore-dictionary id matches any key with the same id; a key without one (-1) matches the same item
// and metadata.
package cofh.core.inventory;

import java.util.Objects;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class ComparableItemStack {
    private Item item;
    public int metadata;
    public int oreID;

    /** Takes the stack's item, metadata and first ore-dictionary id, or -1 when it has none. */
    public ComparableItemStack(ItemStack stack) {
        item = stack.getItem();
        metadata = stack.getMetadata();
        int[] oreIDs = OreDictionary.getOreIDs(stack);
        oreID = oreIDs.length > 0 ? oreIDs[0] : -1;
    }

    public ComparableItemStack(String oreName) {
        oreID = OreDictionary.getOreID(oreName);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ComparableItemStack)) {
            return false;
        }
        ComparableItemStack that = (ComparableItemStack) other;
        if (oreID != -1 || that.oreID != -1) {
            return oreID == that.oreID;
        }
        return item == that.item && metadata == that.metadata;
    }

    @Override
    public int hashCode() {
        return oreID != -1 ? oreID : Objects.hash(item, metadata);
    }
}
