// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;

public class CraftItemEvent {

    private final Recipe recipe;
    private final Player whoClicked;
    private boolean cancelled;

    /**
     * Takes the player itself, where Bukkit takes an inventory view and click details.
     */
    public CraftItemEvent(Recipe recipe, Player whoClicked) {
        this.recipe = recipe;
        this.whoClicked = whoClicked;
    }

    public Recipe getRecipe() {
        return this.recipe;
    }

    public Player getWhoClicked() {
        return this.whoClicked;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
