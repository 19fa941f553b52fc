// The host's part: loads the mod, starts a world, fills a loot block and opens it as a player would.
package net.telsarix.pwicloot.example;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraftforge.fml.ModLoader;
import net.telsarix.pwicloot.PwicLoot;
import net.telsarix.pwicloot.block.entity.LootBlockEntity;
import net.telsarix.pwicloot.client.ClientSetup;
import net.telsarix.pwicloot.init.ModBlocks;

public class Example {
    public static void main(String[] args) throws Exception {
        // The later steps depend on what loading registers; PwicLootTest checks the block, item,
        // block entity, both menus and their screens.
        ModLoader.load(PwicLoot.class, ClientSetup.class);
        // start() replaces the single shared instance, so each run begins with a new world.
        Minecraft minecraft = Minecraft.start();
        BlockPos pos = new BlockPos(0, 64, 0);
        // show reads the block entity at pos, so the block must be placed before the first show.
        minecraft.serverLevel.setBlock(pos, ModBlocks.LOOT_BLOCK.get().defaultBlockState());

        minecraft.use(pos);
        show(minecraft, pos, "Right-click on the new loot block");
        // Child 0 is taken as the slot-count box and child 1 as the OK button, in the order the
        // screen adds them.
        EditBox slotsBox = (EditBox) minecraft.screen.children().get(0);
        // Key 259 drops one character. The box starts at "5", as LootInitTest shows, so this
        // empties it before args[0] is typed.
        slotsBox.keyPressed(259);
        // args[0] must be given. Each character passes through the box's filter, so rejected
        // characters are dropped; in LootInitTest, typing "x4" leaves "4".
        args[0].chars().forEach(c -> slotsBox.charTyped((char) c));
        ((Button) minecraft.screen.children().get(1)).onPress();
        show(minecraft, pos, "Typed " + args[0] + " and pressed OK");

        // One tick runs the server level and its menu check before the block is right-clicked
        // again, now that it has been filled.
        minecraft.tick();
        minecraft.use(pos);
        show(minecraft, pos, "One tick later, right-click again");
    }

    /**
     * Prints the step, renders any open screen into the recording GuiGraphics at mouse 0,0, then
     * lists the block's filled slots.
     */
    private static void show(Minecraft minecraft, BlockPos pos, String step) {
        System.out.println("== " + step + (minecraft.screen == null ? ": no screen open" : ""));
        if (minecraft.screen != null) {
            GuiGraphics gui = new GuiGraphics();
            minecraft.screen.m_88315_(gui, 0, 0, 0);
            gui.drawn().forEach(line -> System.out.println("  drawn: " + line));
        }
        // Read from the server level, so this shows what the server filled and not the client's
        // copy.
        LootBlockEntity lootBlock = (LootBlockEntity) minecraft.serverLevel.m_7702_(pos);
        System.out.println("  block " + (lootBlock.isInitialized() ? "filled:" : "not filled"));
        // Same listing as WorldTest.contents, with one slot per line.
        for (int i = 0; i < lootBlock.m_6643_(); i++) {
            if (!lootBlock.m_8020_(i).m_41619_()) {
                System.out.println("    slot " + i + ": " + lootBlock.m_8020_(i));
            }
        }
    }
}
