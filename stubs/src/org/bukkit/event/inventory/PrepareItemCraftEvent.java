// Bukkit API stand-in.
package org.bukkit.event.inventory;

import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Recipe;

public class PrepareItemCraftEvent {

    private final Recipe recipe;
    private final List<Player> viewers;
    private final CraftingInventory inventory = new CraftingInventory();

    public PrepareItemCraftEvent(Recipe recipe, Player viewer) {
        this.recipe = recipe;
        this.viewers = Collections.singletonList(viewer);
        // Fills the slot from the recipe itself, where Bukkit takes a filled crafting inventory.
        this.inventory.setResult(recipe.getResult());
    }

    public Recipe getRecipe() {
        return this.recipe;
    }

    public List<Player> getViewers() {
        return this.viewers;
    }

    public CraftingInventory getInventory() {
        return this.inventory;
    }
}
