/*
 * Builds one item with a name and a one-line lore: the constructor takes the new item's meta, each
 * setter changes that meta and returns the builder for chaining, and build writes the meta back
 * into the item.
 */
package me.pridedor.backpackplugin.utils;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
    private final ItemStack item;
    private final ItemMeta meta;

    public ItemBuilder(Material material) {
        item = new ItemStack(material);
        meta = item.getItemMeta();
    }

    public ItemBuilder displayname(String name) {
        meta.setDisplayName(name);
        return this;
    }

    public ItemBuilder lore(String lore) {
        meta.setLore(Collections.singletonList(lore));
        return this;
    }

    public ItemStack build() {
        // Bukkit's getItemMeta returns a copy, so without this step the name and lore would be
        // lost.
        item.setItemMeta(meta);
        return item;
    }
}
