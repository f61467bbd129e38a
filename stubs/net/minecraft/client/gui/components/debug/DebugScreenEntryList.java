// Stand-in for Minecraft's DebugScreenEntryList: each entry's status, and the entries currently enabled.
package net.minecraft.client.gui.components.debug;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

/**
 * Statuses live only in memory here, unlike Minecraft, which loads them from a file and saves them
 * back to it.
 */
public class DebugScreenEntryList {
    private final Map<Identifier, DebugScreenEntryStatus> allStatuses = new HashMap<>();
    private final List<Identifier> currentlyEnabled = new ArrayList<>();
    private boolean isOverlayVisible;

    public DebugScreenEntryStatus getStatus(Identifier id) {
        return allStatuses.getOrDefault(id, DebugScreenEntryStatus.NEVER);
    }

    public void setStatus(Identifier id, DebugScreenEntryStatus status) {
        allStatuses.put(id, status);
        rebuildCurrentList();
    }

    /** Turns the entry on (in the overlay while it is visible, else always) or off; returns whether it is now on. */
    public boolean toggleStatus(Identifier id) {
        boolean on = switch (getStatus(id)) {
            case ALWAYS_ON -> false;
            case IN_OVERLAY -> !isOverlayVisible;
            case NEVER -> true;
        };
        setStatus(id, !on ? DebugScreenEntryStatus.NEVER
                : isOverlayVisible ? DebugScreenEntryStatus.IN_OVERLAY : DebugScreenEntryStatus.ALWAYS_ON);
        return on;
    }

    public void toggleF3Visible() {
        isOverlayVisible = !isOverlayVisible;
        rebuildCurrentList();
    }

    public boolean isOverlayVisible() { return isOverlayVisible; }

    public boolean isCurrentlyEnabled(Identifier id) { return currentlyEnabled.contains(id); }

    public List<Identifier> getCurrentlyEnabled() { return currentlyEnabled; }

    public void rebuildCurrentList() {
        currentlyEnabled.clear();
        boolean reduced = Minecraft.getInstance().showOnlyReducedInfo();
        DebugScreenEntries.allEntries().forEach((id, entry) -> {
            DebugScreenEntryStatus status = getStatus(id);
            boolean shown = status == DebugScreenEntryStatus.ALWAYS_ON
                    || status == DebugScreenEntryStatus.IN_OVERLAY && isOverlayVisible;
            if (shown && entry.isAllowed(reduced)) { currentlyEnabled.add(id); }
        });
        currentlyEnabled.sort(Comparator.naturalOrder());
    }
}
