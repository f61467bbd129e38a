// Stand-in for Minecraft's ClientTelemetryManager: its senders record what they send.
package net.minecraft.client.telemetry;

import java.util.ArrayList;
import java.util.List;

public class ClientTelemetryManager {
    public final List<String> sent = new ArrayList<>();

    /**
     * Events are kept in a list here instead of being sent.
     */
    public TelemetryEventSender createEventSender() { return sent::add; }
}
