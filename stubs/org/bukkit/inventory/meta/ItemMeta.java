// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
    public String displayName, localizedName;
    public final Map<Enchantment, Integer> enchants = new HashMap<>();
    public final Set<ItemFlag> flags = new HashSet<>();

    public void setDisplayName(String name) { displayName = name; }

    public void setLocalizedName(String name) { localizedName = name; }

    public boolean hasLocalizedName() { return localizedName != null; }

    public String getLocalizedName() { return localizedName; }

    /**
     * Ignores ignoreLevelRestriction and returns nothing; Bukkit returns whether the meta changed.
     */
    public void addEnchant(Enchantment enchant, int level, boolean ignoreLevelRestriction) { enchants.put(enchant, level); }

    public void addItemFlags(ItemFlag... added) { flags.addAll(Arrays.asList(added)); }
}
