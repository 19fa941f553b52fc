// Stand-in for Minecraft's GuiGraphics: draws are recorded as text.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class GuiGraphics {
    private final List<String> drawn = new ArrayList<>();

    public List<String> drawn() {
        return drawn;
    }

    public void record(String line) {
        drawn.add(line);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        boolean found = GuiGraphics.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        record("blit " + texture + " at " + x + "," + y + " " + width + "x" + height + (found ? "" : " missing"));
    }

    public int m_280430_(Font font, Component text, int x, int y, int colour) {
        record("text \"" + text.getString() + "\" at " + x + "," + y);
        // Uses a fixed 6 pixels per character, while the real width comes from the font's glyphs.
        return x + text.getString().length() * 6;
    }

    public void renderItem(ItemStack stack, int x, int y) {
        record("item " + stack + " at " + x + "," + y);
    }
}
