// Stand-in for CraftTweaker's IItemStack: a script's item, wrapping the game's ItemStack.
package crafttweaker.api.item;

public interface IItemStack extends IIngredient {
    Object getInternal();
}
