// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.inventory.ShapedRecipe;

public final class Bukkit {
    public static Server server;

    public static void addRecipe(ShapedRecipe recipe) { server.recipes.put(recipe.key.toString(), recipe); }
}
