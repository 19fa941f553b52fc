/*
 * On the client side only, during mod setup, binds each of the two loot menu types to the screen
 * class that draws it, so opening either menu shows its matching screen.
 */
package net.telsarix.pwicloot.client;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.telsarix.pwicloot.client.screen.LootInitScreen;
import net.telsarix.pwicloot.client.screen.LootScreen;
import net.telsarix.pwicloot.init.ModMenuTypes;

@Mod.EventBusSubscriber(modid = "pwicloot", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The registrations are queued onto the main thread because the setup event can run in
        // parallel with other mods' setup work.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.LOOT_CONTAINER.get(),
                (container, playerInventory, title) -> new LootScreen(container, playerInventory, title));
            
            MenuScreens.m_96206_(ModMenuTypes.LOOT_INIT_CONTAINER.get(),
                (container, playerInventory, title) -> new LootInitScreen(container, playerInventory, title));
        });
    }
}
