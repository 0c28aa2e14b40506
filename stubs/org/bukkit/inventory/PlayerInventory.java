// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Material;

public class PlayerInventory {
    public final List<ItemStack> items = new ArrayList<>();
    public ItemStack hand = new ItemStack(Material.AIR);

    /**
     * Just appends; Bukkit stacks, fills slots and returns leftovers.
     */
    public void addItem(ItemStack... added) { items.addAll(Arrays.asList(added)); }

    public ItemStack getItemInMainHand() { return hand; }
}
