// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import java.util.function.*;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class EditBox extends AbstractWidget {
    private String value = "";
    private Predicate<String> filter = s -> true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, message);
    }

    public void m_94144_(String text) {
        if (filter.test(text)) {
            value = text;
        }
    }

    public String m_94155_() {
        return value;
    }

    public void m_94153_(Predicate<String> filter) {
        this.filter = filter;
    }

    public void charTyped(char c) {
        // Appends at the end even without focus, while the real box inserts at the cursor.
        m_94144_(value + c);
    }

    public void keyPressed(int key) {
        if (key == 259 && !value.isEmpty()) {
            m_94144_(value.substring(0, value.length() - 1));
        }
    }

    @Override
    protected String describe() {
        return "box \"" + value + "\"";
    }
}
