// Stand-in for Minecraft's Gui: the open screen and the chat lines.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private final Minecraft minecraft;
    public Screen screen;
    public final List<String> chat = new ArrayList<>();

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

    /**
     * Unlike the game's Minecraft.setScreen, the old screen gets no removed() call before it is
     * replaced.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(minecraft, minecraft.getWindow().getWidth(), minecraft.getWindow().getHeight());
        }
    }
}
