/*
 * Bootstraps the plugin: on enable it stores itself and a ConfigManager in static fields, then
 * registers a CraftItemListener, which reads both through the static getters while it is being
 * built. If the Bukkit version string contains none of the accepted version markers, the plugin is
 * disabled before any config or listener is set up.
 */
package me.mitatec.craftban;

import me.mitatec.craftban.listeners.CraftItemListener;
import me.mitatec.craftban.util.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftBan extends JavaPlugin {

    /**
     * Set in onEnable, so both getters return null until then; configManager also stays null if
     * the version check disables the plugin.
     */
    private static Plugin instance;
    private static ConfigManager configManager;

    public static Plugin getInstance() {
        return instance;
    }

    public static ConfigManager getConfigManager() {
        return configManager;
    }

    private void log(String msg) {
        this.getLogger().info(msg);
    }

    @Override
    public void onEnable() {

        // Order matters here: the listener's constructor calls getInstance and getConfigManager,
        // so both must be assigned before it is created.
        try {
            // Initialize plugin instance
            instance = this;

            // Check minecraft version, only 1.8, 1.9 and 1.10 are accepted
            String bukkitVersion = Bukkit.getServer().getBukkitVersion();
            if (!bukkitVersion.contains("1.8") && !bukkitVersion.contains("1.9") && !bukkitVersion.contains("1.10")) {
                this.getLogger().severe("#####################################################");
                this.getLogger().severe("This plugin is only compatible with 1.8, 1.9 and 1.10");
                this.getLogger().severe("#####################################################");
                // Returning right after disabling means no config is loaded and no listener is
                // registered.
                Bukkit.getPluginManager().disablePlugin(this);
                return;
            }

            this.log("Loading plugin for minecraft version " + bukkitVersion + "!");

            // Load configs
            configManager = new ConfigManager(this);

            // Register listener
            Bukkit.getPluginManager().registerEvents(new CraftItemListener(), this);
        } catch (Exception ex) {
            // A failure during setup is only logged; the plugin is not disabled here, so it can
            // stay enabled without a listener.
            this.getLogger().severe("######################################################################################################");
            this.getLogger().severe("An error occurred while enabling the plugin (ERROR_CODE: 01)! Please report this to the plugin author!");
            this.getLogger().severe("######################################################################################################");
        }
    }
}
