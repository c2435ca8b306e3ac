/*
 * JUnit tests that boot the stub server with the plugin in a temporary plugins folder, fresh for
 * each test, and check what a player sees on crafting: the result slot's type, data value and
 * display name, whether the craft was cancelled, and the chat messages sent. Each start builds a
 * new server and plugin instance, so a later start in the same test reads whatever config file the
 * test left on disk.
 */
package me.mitatec.craftban;

import static org.bukkit.Server.craft;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CraftBanTest {

    /**
     * Tail of craft's output when the craft was cancelled and the default ban message was sent.
     */
    private static final String BANNED = " cancelled [\u00A7cYou may not craft this item!]";

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private boolean start(String version) throws Exception {
        return Server.start(version, this.plugins.getRoot());
    }

    @Test
    public void enablesOnlyOnSupportedVersions() throws Exception {
        for (String version : new String[] {"1.8.8", "1.9.4", "1.10.2"}) {
            assertTrue(this.start(version));
            assertEquals("BARRIER 0 \u00A7fTnt" + BANNED, craft("TNT 0"));
        }
        assertFalse(this.start("1.12.2"));
        // A plain result: no display name, not cancelled, no message.
        assertEquals("TNT 0 null []", craft("TNT 0"));
    }

    @Test
    public void bansResult() throws Exception {
        this.start("1.8.8");
        assertEquals("BARRIER 0 \u00A7fGolden Apple" + BANNED, craft("GOLDEN_APPLE 1"));
        // Data value 0 passes, so the ban matches type and data together.
        assertEquals("GOLDEN_APPLE 0 null []", craft("GOLDEN_APPLE 0"));
    }

    @Test
    public void overridePermissionsAllowBannedResult() throws Exception {
        this.start("1.8.8");
        // The general override or the item's own override lets the craft through; another item's
        // override does not.
        assertEquals("GOLDEN_APPLE 1 null []", craft("GOLDEN_APPLE 1", "craftban.override"));
        assertEquals("GOLDEN_APPLE 1 null []", craft("GOLDEN_APPLE 1", "craftban.override.golden_apple"));
        assertEquals("BARRIER 0 \u00A7fGolden Apple" + BANNED, craft("GOLDEN_APPLE 1", "craftban.override.tnt"));
    }

    @Test
    public void readsEditedConfig() throws Exception {
        this.start("1.8.8");
        Path config = this.plugins.getRoot().toPath().resolve("CraftBan/config.yml");
        // Overwrites the copy the first start saved; the NOT_AN_ITEM entry must not stop TNT from
        // being banned.
        Files.write(config, "bannedCrafts: [NOT_AN_ITEM 0, TNT 0]\nfakeItem: '%result%'\nbannedMessage: Banned\n".getBytes());
        this.start("1.8.8");
        // A fakeItem of %result% leaves the crafted item in the slot, renamed with a white prefix.
        assertEquals("TNT 0 \u00A7fTnt cancelled [Banned]", craft("TNT 0"));
        // Golden apple is no longer listed, so it passes.
        assertEquals("GOLDEN_APPLE 1 null []", craft("GOLDEN_APPLE 1"));
        // An unknown fakeItem name falls back to BARRIER, as the next assertion expects.
        Files.write(config, "bannedCrafts: [TNT 0]\nfakeItem: NOT_AN_ITEM\nbannedMessage: Banned\n".getBytes());
        this.start("1.8.8");
        assertEquals("BARRIER 0 \u00A7fTnt cancelled [Banned]", craft("TNT 0"));
    }
}
