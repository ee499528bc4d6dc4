// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
    private final List<ItemStack> slots;
    public Inventory(int size) { slots = Arrays.asList(new ItemStack[size]); }
    public int getSize() { return slots.size(); }
    public ItemStack getItem(int slot) { return slots.get(slot); }
    public void clear() { slots.replaceAll(item -> null); }
    public boolean contains(ItemStack item) { return item != null && slots.contains(item); }
    /**
     * Bukkit stacks and returns leftovers; here a full inventory drops the item.
     */
    public void addItem(ItemStack item) {
        if(slots.contains(null))
            slots.set(slots.indexOf(null), item);
    }
}
