/*
 * Loads the mod from scratch and checks what loading leaves behind: registry entries under the
 * pwicloot namespace, a default config file with its item list, and a screen bound to each of the
 * two menu types.
 */
package net.telsarix.pwicloot;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.telsarix.pwicloot.client.ClientSetup;
import net.telsarix.pwicloot.config.LootConfig;
import net.telsarix.pwicloot.init.ModBlockEntities;
import net.telsarix.pwicloot.init.ModBlocks;
import net.telsarix.pwicloot.init.ModItems;
import net.telsarix.pwicloot.init.ModMenuTypes;

import org.junit.jupiter.api.Test;

class PwicLootTest {
    @Test
    void loadingRegistersTheEntriesWritesTheConfigAndBindsTheScreens() throws Exception {
        Path config = Path.of("config", "pwicloot-common.toml");
        // The file is deleted first, so the file read below is the one loading writes and not one
        // left behind by LootConfigTest.
        Files.deleteIfExists(config);
        ModLoader.load(PwicLoot.class, ClientSetup.class);

        // The block, its item and its block entity type share the id pwicloot:lootblock.
        ResourceLocation lootblock = new ResourceLocation("pwicloot", "lootblock");
        assertSame(ModBlocks.LOOT_BLOCK.get(), ForgeRegistries.BLOCKS.getValue(lootblock));
        assertSame(ModItems.LOOT_BLOCK.get(), ForgeRegistries.ITEMS.getValue(lootblock));
        assertSame(ModBlockEntities.LOOT_BLOCK.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(lootblock));
        assertSame(ModMenuTypes.LOOT_CONTAINER.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("pwicloot", "loot_container")));
        assertSame(ModMenuTypes.LOOT_INIT_CONTAINER.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("pwicloot", "loot_init_container")));

        // The written file carries the comment that explains groups.
        assertTrue(Files.readString(config).contains("#Groups are selected as a single item"));
        // The defaults: one diamond, 2 to 5 gold ingots, and a group of 3 to 5 iron ingots with
        // one poppy.
        assertEquals(List.of("minecraft:diamond", "minecraft:gold_ingot@2-5", "[minecraft:iron_ingot@3-5, minecraft:poppy]"), LootConfig.ITEMS.get());

        // A non-null constructor means ClientSetup bound a screen to that menu type.
        assertNotNull(MenuScreens.getConstructor(ModMenuTypes.LOOT_CONTAINER.get()));
        assertNotNull(MenuScreens.getConstructor(ModMenuTypes.LOOT_INIT_CONTAINER.get()));
    }
}
