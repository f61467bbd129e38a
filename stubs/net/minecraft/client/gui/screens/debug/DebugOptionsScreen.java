// Stand-in for Minecraft's Debug Options screen, which F3 Fix replaces; the stand-in shows nothing of its own.
package net.minecraft.client.gui.screens.debug;

import net.minecraft.client.gui.screens.Screen;

public class DebugOptionsScreen extends Screen {
}
