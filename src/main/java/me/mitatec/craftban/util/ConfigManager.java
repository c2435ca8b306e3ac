/*
 * Copies the bundled config.yml to the data folder if absent, parses that copy with SnakeYAML
 * under the name config, and serves string and list values by key.
 */
package me.mitatec.craftban.util;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConfigManager {

    private final Map<String, Map<String, Object>> configs = new HashMap<>();

    public ConfigManager(JavaPlugin plugin) throws IOException {
        // Passing false keeps an edited copy already on disk.
        plugin.saveResource("config.yml", false);
        try (Reader reader = Files.newBufferedReader(plugin.getDataFolder().toPath().resolve("config.yml"))) {
            this.configs.put("config", new Yaml().load(reader));
        }
    }

    /**
     * An unknown config name throws; a missing key gives null.
     */
    public String getString(String key, String config) {
        return (String) this.configs.get(config).get(key);
    }

    @SuppressWarnings("unchecked")
    public List<String> getList(String key, String config) {
        return (List<String>) this.configs.get(config).get(key);
    }
}
