/*
 * Sets overrides in the Redstone Furnace, Pulverizer and Induction Smelter tables, through both
 * the script-facing expansion methods and the Java hook API, then asks the machine's own check
 * through Launcher.check, which loads each manager with the mod's mixins applied. Each test builds
 * its items from bracket tokens, fills the tables, then asserts the answers. The four tables are
 * static and outlive a test, so every test starts from the emptied state that the @Before method
 * sets up.
 */
package com.melvara.thermalexpansionspecializationhooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melvara.thermalexpansionspecializationhooks.api.FurnaceManagerHooks;
import com.melvara.thermalexpansionspecializationhooks.api.PulverizerManagerHooks;
import com.melvara.thermalexpansionspecializationhooks.api.SmelterManagerHooks;
import com.melvara.thermalexpansionspecializationhooks.crafttweaker.InductionSmelterExpansion;
import com.melvara.thermalexpansionspecializationhooks.crafttweaker.PulverizerExpansion;
import com.melvara.thermalexpansionspecializationhooks.crafttweaker.RedstoneFurnaceExpansion;

import crafttweaker.api.item.IIngredient;
import crafttweaker.api.minecraft.CraftTweakerMC;

import launch.Launcher;
import launch.RunScript;

import net.minecraft.item.ItemStack;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs the machines' checks with the mod's mixins applied by the stand-in launcher, which starts
 * from core.MixinLoader and its config.
 */
public class MachineOverridesTest {
    /**
     * Launcher boots only once per JVM and the tables are static, so an override left by one test
     * would change the answers in whichever test JUnit runs next.
     */
    @Before
    public void emptyTables() {
        FurnaceManagerHooks.foodOverrideMap.clear();
        FurnaceManagerHooks.oreOverrideMap.clear();
        PulverizerManagerHooks.oreOverrideMap.clear();
        SmelterManagerHooks.oreOverrideMap.clear();
    }

    /**
     * Calling RunScript also runs its static block, which registers the items and ore names that
     * every token here refers to.
     */
    private static IIngredient item(String token) {
        return RunScript.ingredient(token);
    }

    private static ItemStack stack(String token) {
        return CraftTweakerMC.getItemStack(item(token));
    }

    /**
     * The check name is "Manager.method"; Launcher splits it at the dot to find the manager class
     * and the static method.
     */
    private static boolean check(String check, String token) throws Exception {
        return Launcher.check(check, stack(token));
    }

    @Test
    public void redstoneFurnaceFoodOverrideChangesIsFood() throws Exception {
        // An apple is an ItemFood, so the manager alone answers true; the stored false must
        // replace that answer.
        RedstoneFurnaceExpansion.addFoodOverride(item("<minecraft:apple>"), false);
        assertFalse(check("FurnaceManager.isFood", "<minecraft:apple>"));
    }

    @Test
    public void redstoneFurnaceOreOverrideChangesIsOre() throws Exception {
        // Cobblestone's only ore name, "cobblestone", has no "ore" prefix, so the manager alone
        // answers false here.
        RedstoneFurnaceExpansion.addOreOverride(item("<minecraft:cobblestone>"), true);
        assertTrue(check("FurnaceManager.isOre", "<minecraft:cobblestone>"));
    }

    @Test
    public void pulverizerOreOverrideChangesIsOre() throws Exception {
        // The override is keyed by the ore name, yet it is queried with an item registered under
        // oreIron; it only applies if the ore key matches that item.
        PulverizerExpansion.addOreOverride(item("<ore:oreIron>"), false);
        assertFalse(check("PulverizerManager.isOre", "<minecraft:iron_ore>"));
    }

    @Test
    public void inductionSmelterOreOverrideChangesIsOre() throws Exception {
        InductionSmelterExpansion.addOreOverride(item("<minecraft:cobblestone>"), true);
        assertTrue(check("SmelterManager.isOre", "<minecraft:cobblestone>"));
    }

    @Test
    public void javaApiChangesTheSameChecks() throws Exception {
        FurnaceManagerHooks.addFoodOverride(stack("<minecraft:apple>"), false);
        FurnaceManagerHooks.addOreOverride(stack("<minecraft:cobblestone>"), true);
        PulverizerManagerHooks.addOreOverride(stack("<minecraft:iron_ore>"), false);
        SmelterManagerHooks.addOreOverride(stack("<minecraft:cobblestone>"), true);
        assertFalse(check("FurnaceManager.isFood", "<minecraft:apple>"));
        assertTrue(check("FurnaceManager.isOre", "<minecraft:cobblestone>"));
        assertFalse(check("PulverizerManager.isOre", "<minecraft:iron_ore>"));
        assertTrue(check("SmelterManager.isOre", "<minecraft:cobblestone>"));
    }

    @Test
    public void itemOverrideWinsOverOreDictionaryOverride() throws Exception {
        PulverizerExpansion.addOreOverride(item("<ore:oreIron>"), false);
        // The item key and the ore key are stored side by side, and the item key must be consulted
        // first for the next assertion to hold.
        PulverizerExpansion.addOreOverride(item("<minecraft:iron_ore>"), true);
        assertTrue(check("PulverizerManager.isOre", "<minecraft:iron_ore>"));
        // This item shares only the ore name, not the item, so it falls back to the ore-keyed
        // false.
        assertFalse(check("PulverizerManager.isOre", "<othermod:iron_ore>"));
    }

    @Test
    public void wildcardMetadataCoversEveryMetadata() throws Exception {
        // wool has no ore-dictionary name, iron ore has one: the two take different lookup steps
        RedstoneFurnaceExpansion.addFoodOverride(item("<minecraft:wool:*>"), true);
        InductionSmelterExpansion.addOreOverride(item("<minecraft:iron_ore:*>"), false);
        assertTrue(check("FurnaceManager.isFood", "<minecraft:wool:15>"));
        // Plain iron_ore has metadata 0, which the wildcard override on the same item covers,
        // giving false.
        assertFalse(check("SmelterManager.isOre", "<minecraft:iron_ore>"));
        // This item carries the oreIron name but is a different item, so the wildcard override
        // does not reach it and the manager's own answer, true, stands.
        assertTrue(check("SmelterManager.isOre", "<othermod:iron_ore>"));
    }

    @Test
    public void removeHandsBackOldValueAndMachineAnswerReturns() throws Exception {
        // Adding returns the value it replaced, null when the key was new.
        assertNull(RedstoneFurnaceExpansion.addFoodOverride(item("<minecraft:apple>"), false));
        // Removing hands back the stored value, here FALSE, rather than a flag.
        assertEquals(Boolean.FALSE, RedstoneFurnaceExpansion.removeFoodOverride(item("<minecraft:apple>")));
        // With the override gone, the apple is food again by the manager's own check.
        assertTrue(check("FurnaceManager.isFood", "<minecraft:apple>"));
        // A second remove finds nothing and gives null.
        assertNull(RedstoneFurnaceExpansion.removeFoodOverride(item("<minecraft:apple>")));
    }

    @Test
    public void hasIsTrueForStoredFalse() {
        PulverizerExpansion.addOreOverride(item("<minecraft:cobblestone>"), false);
        // "has" reports that a key is present, so a stored false still gives true.
        assertTrue(PulverizerExpansion.hasOreOverride(item("<minecraft:cobblestone>")));
    }

    @Test
    public void foodAndOreTablesDoNotAffectEachOther() throws Exception {
        RedstoneFurnaceExpansion.addFoodOverride(item("<minecraft:cobblestone>"), true);
        RedstoneFurnaceExpansion.addOreOverride(item("<minecraft:apple>"), true);
        // The food override on cobblestone must not leak into the ore check, which alone answers
        // false.
        assertFalse(check("FurnaceManager.isOre", "<minecraft:cobblestone>"));
        assertTrue(check("FurnaceManager.isFood", "<minecraft:apple>"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void ingredientThatIsNeitherItemNorOreEntryIsRefused() {
        // Null is neither an item nor an ore entry and must be refused with
        // IllegalArgumentException instead of being stored.
        InductionSmelterExpansion.addOreOverride(null, true);
    }
}
