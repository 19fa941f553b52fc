/*
 * Draws the plain loot container view: a fixed 176 by 166 textured panel centered on screen, with
 * the container's slots and contents rendered by the parent screen.
 */
package net.telsarix.pwicloot.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.telsarix.pwicloot.menu.LootContainer;

public class LootScreen extends AbstractContainerScreen<LootContainer> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("pwicloot", "textures/gui/loot_container.png");
    
    public LootScreen(LootContainer container, Inventory playerInventory, Component title) {
        // The title passed in is dropped in favor of a fixed component, so no title text comes
        // from the caller.
        super(container, playerInventory, Component.m_237119_());
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97731_ = -200; // Hide the "Inventory" label by moving it off screen
    }
    
    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(gui);
        super.m_88315_(gui, mouseX, mouseY, partialTicks);
        this.m_280072_(gui, mouseX, mouseY);
    }
    
    @Override
    protected void m_7286_(GuiGraphics gui, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Centering uses integer division, e.g. a 427-wide screen gives (427 - 176) / 2 = 125 for
        // x.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        gui.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }
}
