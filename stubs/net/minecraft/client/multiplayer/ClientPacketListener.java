// Stand-in for Minecraft's ClientPacketListener: the connection's server brand and player list.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
    private final String serverBrand;
    public final Map<UUID, PlayerInfo> playerInfo = new HashMap<>();

    public ClientPacketListener(String serverBrand) { this.serverBrand = serverBrand; }

    public String serverBrand() { return serverBrand; }

    public PlayerInfo getPlayerInfo(UUID id) { return playerInfo.get(id); }
}
