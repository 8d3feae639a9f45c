// Stand-in for CraftTweaker's IIngredient: anything a script may pass where items are expected.
package crafttweaker.api.item;

public interface IIngredient {
}
