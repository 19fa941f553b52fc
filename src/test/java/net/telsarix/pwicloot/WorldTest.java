/*
 * JUnit runs start before each test method of a subclass, so every test gets its own Minecraft and
 * its own levels. The helpers read the server-side block and turn containers into text that the
 * tests can compare.
 */
package net.telsarix.pwicloot;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.telsarix.pwicloot.block.entity.LootBlockEntity;
import net.telsarix.pwicloot.client.ClientSetup;
import net.telsarix.pwicloot.init.ModBlocks;

import org.junit.jupiter.api.BeforeEach;

/** The mod loaded, a new world, and an unfilled loot block at POS. */
abstract class WorldTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    Minecraft mc;

    @BeforeEach
    void start() throws Exception {
        ModLoader.load(PwicLoot.class, ClientSetup.class);
        mc = Minecraft.start();
        mc.serverLevel.setBlock(POS, ModBlocks.LOOT_BLOCK.get().defaultBlockState());
    }

    LootBlockEntity lootBlock() {
        // Reads the server level. It gives null once the block is gone, which the tests assert
        // after removal.
        return (LootBlockEntity) mc.serverLevel.m_7702_(POS);
    }

    static ItemStack stack(String item, int count) {
        // item must be a full id such as minecraft:stone.
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item)), count);
    }

    static String contents(net.minecraft.world.Container container) {
        StringBuilder held = new StringBuilder();
        for (int i = 0; i < container.m_6643_(); i++) {
            // Empty slots add nothing, so an empty container gives "" and each filled slot gives
            // "index: stack; ".
            held.append(container.m_8020_(i).m_41619_() ? "" : i + ": " + container.m_8020_(i) + "; ");
        }
        return held.toString();
    }
}
