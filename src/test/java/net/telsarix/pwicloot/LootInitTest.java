/*
 * Drives the loot block's setup step through the stubbed client. A right-click on an unfilled
 * block opens the init menu and screen, and confirm types a slot count and presses OK. The tests
 * then check the server block, its client copy, the clamped count, how groups are placed, and
 * shift-clicks inside the init menu. Each test starts from WorldTest's fresh world.
 */
package net.telsarix.pwicloot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.telsarix.pwicloot.block.entity.LootBlockEntity;
import net.telsarix.pwicloot.client.screen.LootInitScreen;
import net.telsarix.pwicloot.config.LootConfig;
import net.telsarix.pwicloot.init.ModBlocks;
import net.telsarix.pwicloot.menu.LootInitContainer;

import org.junit.jupiter.api.Test;

class LootInitTest extends WorldTest {
    /** Right-clicks the block, types into the emptied box and presses OK. */
    EditBox confirm(String typed) {
        // A one-item list gives a confirmed fill something to place. With only bad entries the
        // block stays unfilled, as anEmptyLootListLeavesTheBlockUnfilled shows.
        LootConfig.ITEMS.set(List.of("minecraft:diamond"));
        mc.use(POS);
        EditBox box = (EditBox) mc.screen.children().get(0);
        // Key 259 drops one character. The box starts at "5", so this empties it before typing.
        box.keyPressed(259);
        typed.chars().forEach(c -> box.charTyped((char) c));
        ((Button) mc.screen.children().get(1)).onPress();
        // The box is returned so callers can read the value its filter kept.
        return box;
    }

    @Test
    void rightClickOnAnUnfilledBlockOpensTheInitMenuAndScreen() {
        mc.use(POS);
        assertInstanceOf(LootInitContainer.class, mc.serverPlayer.containerMenu);
        GuiGraphics gui = new GuiGraphics();
        assertInstanceOf(LootInitScreen.class, mc.screen).m_88315_(gui, 0, 0, 0);
        assertTrue(gui.drawn().containsAll(List.of("blit pwicloot:textures/gui/loot_init.png at 125,37 176x166",
                "box \"5\" at 205,62", "button \"OK\" at 185,87", "text \"Slots to fill:\" at 135,62")), gui.drawn()::toString);
    }

    @Test
    void typingACountAndPressingOkFillsTheBlockOnBothSidesAndCloses() {
        // The filter drops the "x" and keeps "4", so four slots are filled.
        assertEquals("4", confirm("x4").m_94155_());
        LootBlockEntity client = (LootBlockEntity) mc.level.m_7702_(POS);
        assertTrue(lootBlock().isInitialized() && client.isInitialized());
        // contents ends each filled slot with ";", so the split length minus one is the number of
        // filled slots.
        assertEquals(4, contents(lootBlock()).split(";").length - 1);
        // The client level holds the same items as the server.
        assertEquals(contents(lootBlock()), contents(client));
        // OK closes the menu on both sides and clears the screen.
        assertNull(mc.serverPlayer.containerMenu);
        assertNull(mc.player.containerMenu);
        assertNull(mc.screen);
    }

    @Test
    void theCountClampsTo1And18AndAnEmptyBoxIsResetTo9() {
        // An empty box is put back to "9", and the block is not filled.
        assertEquals("9", confirm("").m_94155_());
        assertFalse(lootBlock().isInitialized());
        // 0 is raised to 1.
        confirm("0");
        assertEquals(1, contents(lootBlock()).split(";").length - 1);
        // A filled block keeps its loot, because InitLootPacket skips it. The block is therefore
        // removed and placed again, so that 40 can be tried on a fresh block, where it is cut to
        // 18.
        mc.serverLevel.m_7471_(POS, false);
        mc.serverLevel.setBlock(POS, ModBlocks.LOOT_BLOCK.get().defaultBlockState());
        confirm("40");
        assertEquals(18, contents(lootBlock()).split(";").length - 1);
    }

    @Test
    void groupsFillSlotsTogetherAndAGroupThatDoesNotFitIsSkipped() {
        // One group of four items.
        LootConfig.ITEMS.set(List.of("[minecraft:diamond, minecraft:stick, minecraft:stone, minecraft:poppy]"));
        lootBlock().initialize(18);
        String held = contents(lootBlock());
        // 18 slots fit four whole groups, which is 16 slots. A fifth group would need 20 slots, so
        // it is skipped and two slots stay empty. The four sticks confirm this.
        assertEquals(16, held.split(";").length - 1, held);
        assertEquals(4, held.split("stick").length - 1, held);
    }

    @Test
    void anEmptyLootListLeavesTheBlockUnfilled() {
        LootConfig.ITEMS.set(List.of("minecraft:unknown"));
        // Calls initialize directly, without the packet.
        lootBlock().initialize(5);
        assertFalse(lootBlock().isInitialized());
        // Nothing is placed and the filled flag stays false.
        assertTrue(lootBlock().m_7983_());
    }

    @Test
    void shiftClickInTheInitMenuMovesBetweenMainInventoryAndHotbar() {
        mc.use(POS);
        AbstractContainerMenu menu = mc.serverPlayer.containerMenu;
        // Inventory slot 9 is the first slot of the main inventory.
        mc.serverPlayer.inventory.m_6836_(9, stack("minecraft:stone", 10));
        // Init-menu index 0 is inventory slot 9, and a shift-click sends the stack to the hotbar,
        // into inventory slot 0. Index 27 is that hotbar slot, and shifting it returns the stack
        // to slot 9.
        menu.shiftClick(mc.serverPlayer, 0);
        assertEquals("0: 10 minecraft:stone; ", contents(mc.serverPlayer.inventory));
        menu.shiftClick(mc.serverPlayer, 27);
        assertEquals("9: 10 minecraft:stone; ", contents(mc.serverPlayer.inventory));
    }
}
