// The start: plays CraftTweaker's part. Registers a few items as the game does, boots the mixins
// through Launcher, runs a script of one call a line, then prints what the machines answer for
// every item the script names.
package launch;

import com.melvara.thermalexpansionspecializationhooks.crafttweaker.InductionSmelterExpansion;
import com.melvara.thermalexpansionspecializationhooks.crafttweaker.PulverizerExpansion;
import com.melvara.thermalexpansionspecializationhooks.crafttweaker.RedstoneFurnaceExpansion;

import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.minecraft.CraftTweakerMC;
import crafttweaker.api.oredict.IOreDictEntry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import stanhebben.zenscript.annotations.ZenExpansion;
import stanhebben.zenscript.annotations.ZenMethodStatic;

public final class RunScript {
    private static final Class<?>[] EXPANSIONS = {
        RedstoneFurnaceExpansion.class, PulverizerExpansion.class, InductionSmelterExpansion.class
    };
    private static final String[] CHECKS = {
        "FurnaceManager.isFood", "FurnaceManager.isOre", "PulverizerManager.isOre", "SmelterManager.isOre"
    };
    private static final Pattern CALL = Pattern.compile("([\\w.]+)\\.(\\w+)\\((.*)\\);?");
    private static final Map<String, Item> ITEMS = new HashMap<>();

    // The game's part: items registered at start, some of them in the ore dictionary.
    static {
        ITEMS.put("minecraft:apple", new ItemFood());
        ITEMS.put("minecraft:bread", new ItemFood());
        ITEMS.put("minecraft:iron_ore", new Item());
        ITEMS.put("othermod:iron_ore", new Item());
        ITEMS.put("minecraft:cobblestone", new Item());
        ITEMS.put("minecraft:wool", new Item());
        OreDictionary.registerOre("oreIron", new ItemStack(ITEMS.get("minecraft:iron_ore"), 0));
        OreDictionary.registerOre("oreIron", new ItemStack(ITEMS.get("othermod:iron_ore"), 0));
        OreDictionary.registerOre("cobblestone", new ItemStack(ITEMS.get("minecraft:cobblestone"), 0));
    }

    public static void main(String[] args) throws Exception {
        Launcher.start();
        Set<String> items = new LinkedHashSet<>();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            // Only a line that is one whole call runs; any other line is skipped without a
            // message, where CraftTweaker parses the script as ZenScript and reports syntax
            // errors.
            Matcher call = CALL.matcher(line.trim());
            if (!call.matches()) {
                continue;
            }
            try {
                // Arguments are split at every comma, so an argument that itself holds a comma
                // breaks apart, unlike ZenScript's parser.
                String[] tokens = call.group(3).trim().split("\\s*,\\s*");
                Object[] arguments = new Object[tokens.length];
                for (int i = 0; i < tokens.length; i++) {
                    arguments[i] = argument(tokens[i]);
                    if (arguments[i] instanceof IItemStack) {
                        items.add(tokens[i]);
                    }
                }
                System.out.println(line.trim() + " -> " + method(call.group(1), call.group(2)).invoke(null, arguments));
            } catch (InvocationTargetException e) {
                System.out.println(line.trim() + " -> error: " + e.getCause());
            } catch (Exception e) {
                System.out.println(line.trim() + " -> error: " + e);
            }
        }
        for (String item : items) {
            StringBuilder answers = new StringBuilder(item + ":");
            for (String check : CHECKS) {
                answers.append(' ').append(check).append('=')
                        .append(Launcher.check(check, CraftTweakerMC.getItemStack(ingredient(item))));
            }
            System.out.println(answers);
        }
    }

    /** Finds a script method as CraftTweaker does: by its class's expansion name, then by its own. */
    private static Method method(String scriptClass, String name) throws NoSuchMethodException {
        for (Class<?> expansion : EXPANSIONS) {
            // Only the three classes in EXPANSIONS are searched, where CraftTweaker looks through
            // every registered expansion of the named script class.
            if (expansion.getAnnotation(ZenExpansion.class).value().equals(scriptClass)) {
                for (Method method : expansion.getMethods()) {
                    // The first static method with the name is taken whatever its parameters,
                    // where ZenScript chooses among overloads by the argument types.
                    if (method.getName().equals(name) && method.isAnnotationPresent(ZenMethodStatic.class)) {
                        return method;
                    }
                }
            }
        }
        throw new NoSuchMethodException(scriptClass + "." + name);
    }

    private static Object argument(String token) {
        return token.equals("true") || token.equals("false") ? Boolean.valueOf(token)
                : token.equals("null") ? null : ingredient(token);
    }

    /** A bracket handler: {@code <ore:name>}, {@code <mod:item>}, {@code <mod:item:meta>} or {@code <mod:item:*>}. */
    public static IIngredient ingredient(String token) {
        String[] parts = token.replaceAll("^<|>$", "").split(":");
        if (parts[0].equals("ore")) {
            IOreDictEntry entry = () -> parts[1];
            return entry;
        }
        Item item = ITEMS.get(parts[0] + ":" + parts[1]);
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + token);
        }
        int metadata = parts.length < 3 ? 0 : parts[2].equals("*") ? OreDictionary.WILDCARD_VALUE : Integer.parseInt(parts[2]);
        ItemStack stack = new ItemStack(item, metadata);
        IItemStack itemStack = () -> stack;
        return itemStack;
    }
}
