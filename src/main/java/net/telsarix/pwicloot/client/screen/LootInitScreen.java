/*
 * Draws a setup panel where the player types how many slots to fill and presses OK to pass that
 * number to the open LootInitContainer. The text box starts at the container's current value and
 * accepts digits only; on OK the parsed value is stored on the container before its confirm step
 * runs.
 */
package net.telsarix.pwicloot.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.telsarix.pwicloot.menu.LootInitContainer;

public class LootInitScreen extends AbstractContainerScreen<LootInitContainer> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("pwicloot", "textures/gui/loot_init.png");
    private Button confirmButton;
    private EditBox slotsInput;
    
    public LootInitScreen(LootInitContainer container, Inventory playerInventory, Component title) {
        // The title argument is ignored and a fixed component goes to the parent instead; the 176
        // by 166 image size drives the panel centering and the widget offsets in the init method.
        super(container, playerInventory, Component.m_237119_());
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97731_ = -200;
    }
    
    @Override
    protected void m_7856_() {
        super.m_7856_();
        
        this.slotsInput = new EditBox(this.f_96547_, this.f_97735_ + 80, this.f_97736_ + 25, 40, 16, Component.m_237113_(""));
        this.slotsInput.m_94144_(String.valueOf(this.f_97732_.getSlotsToFill()));
        // The filter still allows an empty string, so the confirm handler below has to cope with
        // blank input.
        this.slotsInput.m_94153_(s -> s.matches("\\d*"));
        this.m_142416_(this.slotsInput);
        
        this.confirmButton = Button.m_253074_(Component.m_237115_("screen.pwicloot.ok_button"),
            (button) -> {
                try {
                    // Blank text, or a digit string past the int range, throws here; the box is
                    // then reset to 9 and nothing reaches the container.
                    int slots = Integer.parseInt(this.slotsInput.m_94155_());
                    // The count is stored before confirm runs, so confirm sees the new value.
                    this.f_97732_.setSlotsToFill(slots);
                    this.f_97732_.confirm();
                } catch (NumberFormatException e) {
                    this.slotsInput.m_94144_("9");
                }
            })
            .m_252987_(this.f_97735_ + 60, this.f_97736_ + 50, 60, 20)
            .m_253136_();
        this.m_142416_(this.confirmButton);
    }
    
    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTicks) {
        // The call before super draws beneath the panel and slots, and the call after it draws
        // over everything else.
        this.m_280273_(gui);
        super.m_88315_(gui, mouseX, mouseY, partialTicks);
        gui.m_280430_(this.f_96547_, Component.m_237115_("screen.pwicloot.slots_label"), 
            this.f_97735_ + 10, this.f_97736_ + 25, 0x404040);
        this.m_280072_(gui, mouseX, mouseY);
    }
    
    @Override
    protected void m_7286_(GuiGraphics gui, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        gui.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }
}
