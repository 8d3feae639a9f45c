// Stand-in for Minecraft's ItemStack: an item and its metadata, nothing more.
package net.minecraft.item;

public class ItemStack {
    private final Item item;
    private final int metadata;

    public ItemStack(Item item, int metadata) {
        this.item = item;
        this.metadata = metadata;
    }

    public Item getItem() {
        return item;
    }

    public int getMetadata() {
        return metadata;
    }
}
