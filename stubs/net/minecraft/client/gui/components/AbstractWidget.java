// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget {
    protected final int x, y;
    protected final Component message;

    protected AbstractWidget(int x, int y, Component message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    protected abstract String describe();

    public void render(GuiGraphics gui) {
        // Draws nothing, unlike Minecraft's widget: it only records the description and position.
        gui.record(describe() + " at " + x + "," + y);
    }
}
