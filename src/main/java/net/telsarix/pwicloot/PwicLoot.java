/*
 * Bootstraps the mod. The constructor hooks the two setup callbacks onto the mod event bus,
 * attaches the block, block entity, menu and item registers to that same bus, and registers the
 * common loot config under a fixed file name. Packet registration then runs in common setup, and
 * screen registration runs in client setup.
 */
package net.telsarix.pwicloot;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.telsarix.pwicloot.config.LootConfig;
import net.telsarix.pwicloot.init.ModBlockEntities;
import net.telsarix.pwicloot.init.ModBlocks;
import net.telsarix.pwicloot.init.ModItems;
import net.telsarix.pwicloot.init.ModMenuTypes;
import net.telsarix.pwicloot.network.PacketHandler;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("pwicloot")
public class PwicLoot {
    public static final String MODID = "pwicloot";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public PwicLoot() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        modBus.addListener(this::commonSetup);
        modBus.addListener(this::clientSetup);

        // Each register must be attached before the mod bus fires its registry events, and doing
        // it in the constructor guarantees that.
        ModBlocks.BLOCKS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModMenuTypes.MENUS.register(modBus);
        ModItems.ITEMS.register(modBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, LootConfig.SPEC, "pwicloot-common.toml");

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        PacketHandler.register();
    }

    /**
     * Forge fires this event only on the client, so screen registration belongs here rather than
     * in the constructor.
     */
    private void clientSetup(final FMLClientSetupEvent event) {
        ModMenuTypes.registerScreens();
    }
}
