// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {

    WHITE;

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Leaves the code letter's case as it is, unlike Bukkit, which lowercases it.
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
    }

    @Override
    public String toString() {
        return "\u00A7f";
    }
}
