/*
 * Registers the two loot menu types; on the client each is rebuilt from extra data sent when the
 * menu opens, by looking up the block entity at the position read from that data.
 */
package net.telsarix.pwicloot.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.telsarix.pwicloot.block.entity.LootBlockEntity;
import net.telsarix.pwicloot.menu.LootContainer;
import net.telsarix.pwicloot.menu.LootInitContainer;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = 
        DeferredRegister.create(ForgeRegistries.MENU_TYPES, "pwicloot");
    
    public static final RegistryObject<MenuType<LootContainer>> LOOT_CONTAINER = 
        MENUS.register("loot_container",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                // The opener must write the block position into the extra data; a position with no
                // block entity passes null on, and a block entity of another type throws
                // ClassCastException.
                return new LootContainer(windowId, inv, 
                    (LootBlockEntity) inv.f_35978_.m_9236_().m_7702_(data.m_130135_()));
            }));
    
    public static final RegistryObject<MenuType<LootInitContainer>> LOOT_INIT_CONTAINER = 
        MENUS.register("loot_init_container",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                return new LootInitContainer(windowId, inv, 
                    (LootBlockEntity) inv.f_35978_.m_9236_().m_7702_(data.m_130135_()));
            }));
    
    public static void registerScreens() {
    }
}
