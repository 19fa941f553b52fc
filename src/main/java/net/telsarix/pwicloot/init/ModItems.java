/*
 * Registers the item form of the loot block under the same lootblock id; the supplier reads
 * ModBlocks.LOOT_BLOCK, which must already be registered when items are.
 */
package net.telsarix.pwicloot.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = 
        DeferredRegister.create(ForgeRegistries.ITEMS, "pwicloot");
    
    public static final RegistryObject<Item> LOOT_BLOCK = ITEMS.register("lootblock",
        () -> new BlockItem(ModBlocks.LOOT_BLOCK.get(), new Item.Properties()));
}
