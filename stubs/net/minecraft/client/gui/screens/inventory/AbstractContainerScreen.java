// Stand-in for Minecraft's AbstractContainerScreen, Screen folded in.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected int f_96543_, f_96544_;
    protected final Font f_96547_ = new Font();
    protected int f_97726_ = 176, f_97727_ = 166, f_97731_ = f_97727_ - 94;
    protected final T f_97732_;
    protected int f_97735_, f_97736_;
    private final Component title;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        this.f_97732_ = menu;
        this.title = title;
    }

    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    public List<AbstractWidget> children() {
        return widgets;
    }

    protected <W extends AbstractWidget> W m_142416_(W widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_280273_(GuiGraphics gui) {
        gui.record("world darkened");
    }

    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTicks) {
        m_7286_(gui, partialTicks, mouseX, mouseY);
        widgets.forEach(widget -> widget.render(gui));
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6657_()) {
                gui.renderItem(slot.m_7993_(), f_97735_ + slot.x, f_97736_ + slot.y);
            }
        }
        gui.m_280430_(f_96547_, title, f_97735_ + 8, f_97736_ + 6, 0x404040);
        // A literal label here; the real screen draws the player inventory's display name.
        gui.m_280430_(f_96547_, Component.m_237113_("Inventory"), f_97735_ + 8, f_97736_ + f_97731_, 0x404040);
    }

    protected abstract void m_7286_(GuiGraphics gui, float partialTicks, int mouseX, int mouseY);

    // There is no mouse here, so no slot is hovered.
    protected void m_280072_(GuiGraphics gui, int mouseX, int mouseY) {
    }
}
