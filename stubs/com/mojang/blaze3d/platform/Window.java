// Stand-in for Minecraft's Window: only its size.
package com.mojang.blaze3d.platform;

public class Window {
    public int width;
    public int height;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
