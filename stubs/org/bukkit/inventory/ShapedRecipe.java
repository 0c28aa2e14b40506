// Stand-in for Bukkit's ShapedRecipe.
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe {
    public final NamespacedKey key;
    public final ItemStack result;
    public String[] shape;
    public final Map<Character, Material> ingredients = new TreeMap<>();

    public ShapedRecipe(NamespacedKey key, ItemStack result) { this.key = key; this.result = result; }

    public void shape(String... rows) { shape = rows; }

    /**
     * Bukkit throws for a char absent from the shape; this does not.
     */
    public void setIngredient(char c, Material material) { ingredients.put(c, material); }
}
