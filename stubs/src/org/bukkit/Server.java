// Minecraft server stand-in.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final String bukkitVersion;
    private final PluginManager pluginManager = new PluginManager();

    public Server(String bukkitVersion) {
        this.bukkitVersion = bukkitVersion;
    }

    public String getBukkitVersion() {
        return this.bukkitVersion;
    }

    public PluginManager getPluginManager() {
        return this.pluginManager;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        System.out.println(start(args[0], new File("plugins")) ? craft(args[1] + " " + args[2], Arrays.copyOfRange(args, 3, args.length)) : "Disabled");
    }

    /**
     * Unlike a Bukkit server, this builds the class named as main in plugin.yml, sets its data
     * folder to folder/name, enables it and returns whether it stayed enabled.
     */
    public static boolean start(String bukkitVersion, File folder) throws ReflectiveOperationException {
        Bukkit.setServer(new Server(bukkitVersion));
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(folder, description.get("name")));
        plugin.setEnabled(true);
        return plugin.isEnabled();
    }

    // What a player sees crafting "MATERIAL data"
    public static String craft(String result, String... permissions) throws ReflectiveOperationException {
        String[] split = result.split(" ");
        ItemStack item = new ItemStack(Material.valueOf(split[0]), 1, Short.parseShort(split[1]));
        Recipe recipe = () -> item;
        Player player = new Player(permissions);
        PrepareItemCraftEvent prepare = new PrepareItemCraftEvent(recipe, player);
        Bukkit.getPluginManager().callEvent(prepare);
        // Read before CraftItemEvent fires, as the player would see the slot.
        ItemStack slot = prepare.getInventory().getResult();
        CraftItemEvent craft = new CraftItemEvent(recipe, player);
        Bukkit.getPluginManager().callEvent(craft);
        return slot.getType() + " " + slot.getDurability() + " " + slot.getItemMeta().getDisplayName() + (craft.isCancelled() ? " cancelled " : " ") + player.getMessages();
    }
}
