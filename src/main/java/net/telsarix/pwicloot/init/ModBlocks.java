/*
 * Registers the lootblock block under the pwicloot namespace and offers a factory for plain item
 * properties.
 */
package net.telsarix.pwicloot.init;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.telsarix.pwicloot.block.LootBlock;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = 
        DeferredRegister.create(ForgeRegistries.BLOCKS, "pwicloot");
    
    public static final RegistryObject<Block> LOOT_BLOCK = BLOCKS.register("lootblock",
        () -> new LootBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.5F).m_60999_()));
    
    public static Item.Properties getItemProperties() {
        // Each call returns a new Properties object, so callers can change it without affecting
        // one another.
        return new Item.Properties();
    }
}
