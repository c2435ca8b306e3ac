/*
 * Checks a permission by scanning the player's effective permissions for a granted entry whose
 * name matches, ignoring case.
 */
package me.mitatec.craftban.util;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class PermissionUtil {

    public static boolean hasPermission(Player player, String permission) {

        Set<PermissionAttachmentInfo> permissions = player.getEffectivePermissions();
        for (PermissionAttachmentInfo perm : permissions) {
            // Entries with value false are skipped, so a denied entry never makes this return
            // true.
            if (perm.getValue() && perm.getPermission().equalsIgnoreCase(permission)) {
                return true;
            }
        }
        return false;
    }
}
