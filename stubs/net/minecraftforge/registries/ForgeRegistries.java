// Stand-in for Forge's ForgeRegistries, with a few vanilla entries.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>();
    public static final ForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>();

    static {
        // Only these three blocks exist here; lookups of other vanilla ids miss.
        for (String name : List.of("air", "stone", "poppy")) {
            BLOCKS.register(new ResourceLocation(name), new Block(BlockBehaviour.Properties.m_284310_()));
        }
        for (String name : List.of("air", "stone", "poppy", "diamond", "emerald", "gold_ingot", "iron_ingot", "stick")) {
            ITEMS.register(new ResourceLocation(name), new Item(new Item.Properties()));
        }
    }
}
