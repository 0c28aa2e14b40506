// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    public final Material type;
    public ItemMeta meta;
    public short durability;

    public ItemStack(Material type) { this.type = type; }

    public boolean hasItemMeta() { return meta != null; }

    /**
     * Returns the stored meta itself; Bukkit returns a copy.
     */
    public ItemMeta getItemMeta() { return meta != null ? meta : new ItemMeta(); }

    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    public void setDurability(short durability) { this.durability = durability; }
}
