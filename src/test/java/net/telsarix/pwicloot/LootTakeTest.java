/*
 * Covers a filled loot block in use. fillAndOpen fills the block with diamonds and right-clicks
 * it, which opens LootContainer and LootScreen. The tests follow shift-clicks between the block
 * and the player inventory, the menu closing by distance or removal, an emptied block removing
 * itself on the next tick, drops when the block is broken or replaced, and the saved tag carrying
 * both the items and the filled flag.
 */
package net.telsarix.pwicloot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.level.block.Block;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.telsarix.pwicloot.block.entity.LootBlockEntity;
import net.telsarix.pwicloot.client.screen.LootScreen;
import net.telsarix.pwicloot.config.LootConfig;
import net.telsarix.pwicloot.init.ModBlocks;
import net.telsarix.pwicloot.menu.LootContainer;

import org.junit.jupiter.api.Test;

class LootTakeTest extends WorldTest {
    /** Fills the block with one diamond a slot and right-clicks it from next to it. */
    LootContainer fillAndOpen(int slots) {
        LootConfig.ITEMS.set(List.of("minecraft:diamond"));
        lootBlock().initialize(slots);
        // Puts the player level with the block at x 0, so the reach check passes. The distance
        // test then moves only x.
        mc.serverPlayer.y = 64;
        mc.use(POS);
        return (LootContainer) mc.serverPlayer.containerMenu;
    }

    @Test
    void aFilledBlockOpensTheLootScreenAndShiftClickTakesAndPutsBack() {
        LootContainer menu = fillAndOpen(18);
        GuiGraphics gui = new GuiGraphics();
        assertInstanceOf(LootScreen.class, mc.screen).m_88315_(gui, 0, 0, 0);
        String drawn = String.join("\n", gui.drawn());
        // Loot slot 0 sits at menu position 8,18 plus the screen offset 125,37, which gives
        // 133,55.
        assertTrue(drawn.contains("loot_container.png at 125,37 176x166\nitem 1 minecraft:diamond at 133,55"), drawn);
        // 19 pieces after the split mean 18 item draws, one for each filled loot slot, since the
        // inventory starts empty.
        assertEquals(19, drawn.split("item ").length);
        menu.shiftClick(mc.serverPlayer, 0);
        // Loot goes to menu indexes 18 to 53, filled from the end because the m_38903_ flag is
        // true. The last index, 53, is hotbar slot 8.
        assertEquals("8: 1 minecraft:diamond; ", contents(mc.serverPlayer.inventory));
        // Shifting index 53 back merges onto the matching diamond in loot slot 1 before any empty
        // slot is tried, so slot 1 ends up holding 2.
        menu.shiftClick(mc.serverPlayer, 53);
        assertEquals("", contents(mc.serverPlayer.inventory));
        assertEquals(2, lootBlock().m_8020_(1).m_41613_());
        // All 36 inventory slots get full stone stacks, which leaves no room.
        for (int i = 0; i < 36; i++) {
            mc.serverPlayer.inventory.m_6836_(i, stack("minecraft:stone", 64));
        }
        menu.shiftClick(mc.serverPlayer, 1);
        // With no room, the loot slot is left unchanged.
        assertEquals(2, lootBlock().m_8020_(1).m_41613_());
    }

    @Test
    void theMenuClosesBeyond8BlocksOrWhenTheBlockIsGone() {
        fillAndOpen(1);
        // At x 8 the menu stays open. At x 9 the next tick closes it on the server and removes the
        // screen.
        mc.serverPlayer.x = 8;
        mc.tick();
        assertNotNull(mc.serverPlayer.containerMenu);
        mc.serverPlayer.x = 9;
        mc.tick();
        assertNull(mc.serverPlayer.containerMenu);
        assertNull(mc.screen);
        mc.serverPlayer.x = 0;
        mc.use(POS);
        // Removing the block while the menu is open closes the menu on the next tick.
        mc.serverLevel.m_7471_(POS, false);
        mc.tick();
        assertNull(mc.serverPlayer.containerMenu);
    }

    @Test
    void anEmptiedBlockRemovesItselfOnTheNextTickAndAnUnfilledOneStays() {
        // An unfilled block survives a tick.
        mc.tick();
        assertNotNull(lootBlock());
        LootContainer menu = fillAndOpen(1);
        // Shifts all 18 loot indexes, although only slot 0 holds anything after fillAndOpen(1).
        for (int i = 0; i < 18; i++) {
            menu.shiftClick(mc.serverPlayer, i);
        }
        mc.tick();
        assertNull(lootBlock());
        // The only recorded event is 2001 at POS, with Block.m_49956_ of the loot block's default
        // state as its data.
        assertEquals(List.of("2001 at " + POS + " data " + Block.m_49956_(ModBlocks.LOOT_BLOCK.get().defaultBlockState())), mc.serverLevel.events);
    }

    @Test
    void breakingOrReplacingAFilledBlockDropsItsContentsOnce() {
        fillAndOpen(3);
        mc.serverLevel.destroyBlock(POS, mc.serverPlayer);
        assertEquals("[1 minecraft:diamond, 1 minecraft:diamond, 1 minecraft:diamond]", mc.serverLevel.drops.toString());
        mc.serverLevel.setBlock(POS, ModBlocks.LOOT_BLOCK.get().defaultBlockState());
        lootBlock().initialize(2);
        // Replacing the block with stone drops the contents too. 3 + 2 = 5 drops shows the first
        // three were not dropped again.
        mc.serverLevel.setBlock(POS, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("stone")).defaultBlockState());
        assertEquals(5, mc.serverLevel.drops.size());
    }

    @Test
    void savingAndLoadingKeepItemsAndFlagAndTheClientGetsThem() {
        fillAndOpen(3);
        // A fresh entity loads the tag that the filled block gives from m_5995_.
        LootBlockEntity loaded = new LootBlockEntity(POS, lootBlock().m_58900_());
        loaded.m_142466_(lootBlock().m_5995_());
        assertTrue(loaded.isInitialized());
        assertEquals(contents(lootBlock()), contents(loaded));
        // The client copy at POS matches, so the data reached the client.
        assertEquals(contents(lootBlock()), contents((LootBlockEntity) mc.level.m_7702_(POS)));
        lootBlock().m_6836_(0, stack("minecraft:stone", 100));
        // 100 stones are kept as 64.
        assertEquals(64, lootBlock().m_8020_(0).m_41613_());
        loaded.m_142466_(new LootBlockEntity(POS, lootBlock().m_58900_()).m_5995_());
        // Loading an unfilled entity's tag empties what the entity held, with no merge.
        assertEquals("", contents(loaded));
    }
}
