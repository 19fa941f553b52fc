/*
 * Registers the block entity type under the id lootblock, tied to the loot block so
 * LootBlockEntity instances are created for it.
 */
package net.telsarix.pwicloot.init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.telsarix.pwicloot.block.entity.LootBlockEntity;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = 
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "pwicloot");
    
    public static final RegistryObject<BlockEntityType<LootBlockEntity>> LOOT_BLOCK = 
        BLOCK_ENTITIES.register("lootblock",
            () -> BlockEntityType.Builder.m_155273_(LootBlockEntity::new, ModBlocks.LOOT_BLOCK.get())
                .m_58966_(null));
}
