// Stand-in for Minecraft's Item: the game is not served here. An item is known by its identity.
package net.minecraft.item;

public class Item {
}
