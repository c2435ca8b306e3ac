/*
 * Blocks crafting of configured items: the constructor reads a list of banned items and a
 * placeholder result from config, and two event handlers use them. When a recipe forms in the
 * grid, onPrepareItemCraft swaps the shown result for the placeholder; when the player takes the
 * result, onCraftItem cancels the craft and sends the configured message. Items match on material
 * and durability together, and players with the general or per-material override permission pass
 * through both handlers. Each method catches its own exceptions and logs them with a numbered
 * error code.
 */
package me.mitatec.craftban.listeners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.mitatec.craftban.CraftBan;
import me.mitatec.craftban.util.FancyString;
import me.mitatec.craftban.util.PermissionUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemListener implements Listener {

    /**
     * Banned material/durability pairs parsed from config; the amount is always 1 and is never
     * compared.
     */
    private final List<ItemStack> bannedCrafts = new ArrayList<>();
    /**
     * Placeholder for the result slot; null means the recipe's own result is shown, renamed.
     */
    private ItemStack fakeItem;

    public CraftItemListener() {

        try {
            // Parse config
            List<String> bannedList = CraftBan.getConfigManager().getList("bannedCrafts", "config");
            // Entries have the form "MATERIAL durability", so "BARRIER 0" gives a barrier with
            // durability 0.
            String[] rawFakeItem = CraftBan.getConfigManager().getString("fakeItem", "config").split(" ");
            try {
                // The token %result%, in any case, selects the real result as the placeholder.
                if (rawFakeItem[0].equalsIgnoreCase("%result%")) {
                    this.fakeItem = null;
                } else {
                    this.fakeItem = new ItemStack(Material.valueOf(rawFakeItem[0]), 1, Short.parseShort(rawFakeItem[1]));
                }
            } catch (Exception ex) {
                // A bad material name, a non-numeric durability or a missing second token all end
                // up here and fall back to a plain barrier.
                CraftBan.getInstance().getLogger().severe("Unable to parse item '" + Arrays.toString(rawFakeItem) + "'!");
                this.fakeItem = new ItemStack(Material.BARRIER);
            }
            // Each bad entry is logged and skipped, so one typo does not drop the rest; an entry
            // such as "TNT" with no durability is skipped this way.
            for (String item : bannedList) {
                try {
                    String[] split = item.split(" ");
                    this.bannedCrafts.add(new ItemStack(Material.valueOf(split[0]), 1, Short.parseShort(split[1])));
                } catch (Exception ex) {
                    CraftBan.getInstance().getLogger().severe("Unable to parse item '" + item + "'!");
                }
            }
            CraftBan.getInstance().getLogger().info("Loaded " + this.bannedCrafts.size() + " banned crafting recipes!");
        } catch (Exception ex) {
            CraftBan.getInstance().getLogger().severe("####################################################################################################");
            CraftBan.getInstance().getLogger().severe("An error occurred while loading the items (ERROR_CODE: 02)! Please report this to the plugin author!");
            CraftBan.getInstance().getLogger().severe("####################################################################################################");
        }
    }

    @EventHandler
    public void onCraftItem(CraftItemEvent event) {

        try {
            // Get item and player
            ItemStack item = event.getRecipe().getResult();
            // A clicker that is not a Player throws ClassCastException, which the catch below
            // logs.
            Player player = (Player) event.getWhoClicked();

            // Skip players allowed to override the ban for this item
            if (PermissionUtil.hasPermission(player, "craftban.override") || PermissionUtil.hasPermission(player, "craftban.override." + item.getType().name().toLowerCase())) {
                return;
            }

            // A result matches only when type and durability both equal a banned entry, so WOOL 14
            // does not match a WOOL 0 entry; each match cancels the event and sends bannedMessage
            // with & color codes translated.
            this.bannedCrafts.stream().filter(bannedItem -> item.getType().equals(bannedItem.getType()) && item.getDurability() == bannedItem.getDurability()).forEach(bannedItem -> {
                event.setCancelled(true);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', CraftBan.getConfigManager().getString("bannedMessage", "config")));
            });
        } catch (Exception ex) {
            CraftBan.getInstance().getLogger().severe("#####################################################################################################");
            CraftBan.getInstance().getLogger().severe("An error occurred while cancelling a craft (ERROR_CODE: 03)! Please report this to the plugin author!");
            CraftBan.getInstance().getLogger().severe("#####################################################################################################");
        }
    }

    @EventHandler
    public void onPrepareItemCraft(PrepareItemCraftEvent event) {

        try {
            // No recipe matches the current grid
            if (event.getRecipe() == null) {
                return;
            }

            // Get item and player
            ItemStack item = event.getRecipe().getResult();
            // The first viewer of the crafting inventory is taken as the crafter; an empty viewer
            // list throws here and is caught below.
            Player player = (Player) event.getViewers().get(0);
            // Cloned so that setting meta below changes neither the shared fakeItem field nor the
            // recipe's result.
            ItemStack fakeItem = this.fakeItem == null ? item.clone() : this.fakeItem.clone();

            // Skip players allowed to override the ban for this item
            if (PermissionUtil.hasPermission(player, "craftban.override") || PermissionUtil.hasPermission(player, "craftban.override." + item.getType().name().toLowerCase())) {
                return;
            }

            // Set display name
            ItemMeta meta = fakeItem.getItemMeta();
            // The name shown is the real result's material passed through FancyString, so the
            // placeholder still tells the player what the grid would make.
            meta.setDisplayName(ChatColor.WHITE + new FancyString(item.getType().name()).toString());
            fakeItem.setItemMeta(meta);

            // Only banned results are replaced; for any other result the renamed copy is dropped
            // and the normal result stays.
            this.bannedCrafts.stream().filter(bannedItem -> item.getType().equals(bannedItem.getType()) && item.getDurability() == bannedItem.getDurability()).forEach(bannedItem -> {
                event.getInventory().setResult(fakeItem);
            });
        } catch (Exception ex) {
            CraftBan.getInstance().getLogger().severe("#####################################################################################################");
            CraftBan.getInstance().getLogger().severe("An error occurred while cancelling a craft (ERROR_CODE: 04)! Please report this to the plugin author!");
            CraftBan.getInstance().getLogger().severe("#####################################################################################################");
        }
    }
}
