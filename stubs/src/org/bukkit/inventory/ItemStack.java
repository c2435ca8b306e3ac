// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private final short durability;
    private String displayName;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    /**
     * Ignores amount, unlike Bukkit, which stores it.
     */
    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.durability = durability;
    }

    public Material getType() {
        return this.type;
    }

    public short getDurability() {
        return this.durability;
    }

    public ItemMeta getItemMeta() {
        ItemMeta meta = new ItemMeta();
        meta.setDisplayName(this.displayName);
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        // Keeps only the meta's display name.
        this.displayName = meta.getDisplayName();
    }

    @Override
    public ItemStack clone() {
        ItemStack clone = new ItemStack(this.type, 1, this.durability);
        clone.displayName = this.displayName;
        return clone;
    }
}
