// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.permissions.PermissionAttachmentInfo;

public class Player {

    private final Set<PermissionAttachmentInfo> permissions;
    private final List<String> messages = new ArrayList<>();

    public Player(String... permissions) {
        this.permissions = Arrays.stream(permissions).map(PermissionAttachmentInfo::new).collect(Collectors.toSet());
    }

    public Set<PermissionAttachmentInfo> getEffectivePermissions() {
        return this.permissions;
    }

    /**
     * Records the message for getMessages instead of sending it.
     */
    public void sendMessage(String message) {
        this.messages.add(message);
    }

    public List<String> getMessages() {
        return this.messages;
    }
}
