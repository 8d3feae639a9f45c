// Stand-in for Minecraft's ItemFood: an item that can be eaten.
package net.minecraft.item;

public class ItemFood extends Item {
}
