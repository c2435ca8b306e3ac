// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private File dataFolder;
    private boolean enabled;

    public void onEnable() {
    }

    @Override
    public Logger getLogger() {
        return Logger.getLogger(this.getClass().getSimpleName());
    }

    public File getDataFolder() {
        return this.dataFolder;
    }

    public void setDataFolder(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public void saveResource(String resourcePath, boolean replace) throws IOException {
        File file = new File(this.dataFolder, resourcePath);
        if (replace || !file.exists()) {
            this.dataFolder.mkdirs();
            Files.copy(this.getClass().getResourceAsStream("/" + resourcePath), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Runs onEnable on every true call and nothing on false, unlike Bukkit, which runs onEnable or
     * onDisable only on a change.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            this.onEnable();
        }
    }
}
