// Stand-in for Minecraft's TelemetryEventSender.
package net.minecraft.client.telemetry;

public interface TelemetryEventSender {
    TelemetryEventSender DISABLED = event -> {
    };

    void send(String event);
}
