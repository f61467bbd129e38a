// Stand-in for Minecraft's KeyboardHandler; key codes are GLFW key codes (A=65 ... Z=90, F1=290 ... F6=295).
package net.minecraft.client;

import net.minecraft.client.gui.screens.debug.DebugOptionsScreen;
import net.minecraft.client.input.KeyEvent;

public class KeyboardHandler {
    public static final int KEY_E = 69;
    public static final int KEY_H = 72;
    public static final int KEY_F3 = 292;
    public static final int KEY_F6 = 295;

    private final Minecraft minecraft;
    private boolean f3Down;
    private boolean handledDebugKey;

    public KeyboardHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public void keyPress(KeyEvent event) {
        if (event.key() == KEY_F3) {
            f3Down = true;
            handledDebugKey = false;
        } else if (f3Down && handleDebugKeys(event)) {
            handledDebugKey = true;
        }
    }

    public void keyRelease(KeyEvent event) {
        if (event.key() == KEY_F3) {
            f3Down = false;
            if (!handledDebugKey) { minecraft.debugEntries.toggleF3Visible(); }
        }
    }

    /**
     * Only F6 and H are handled here; the game's handler covers many more F3 combinations.
     */
    private boolean handleDebugKeys(KeyEvent event) {
        switch (event.key()) {
            case KEY_F6:
                minecraft.gui.setScreen(new DebugOptionsScreen());
                return true;
            case KEY_H:
                minecraft.options.advancedItemTooltips = !minecraft.options.advancedItemTooltips;
                debugFeedback("Advanced tooltips: " + (minecraft.options.advancedItemTooltips ? "shown" : "hidden"));
                return true;
            default:
                return false;
        }
    }

    private void debugFeedback(String message) { minecraft.gui.chat.add("[Debug]: " + message); }
}
