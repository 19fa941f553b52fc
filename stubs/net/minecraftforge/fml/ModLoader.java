// Stand-in for Forge's mod loader.
package net.minecraftforge.fml;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;

import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public class ModLoader {
    private static boolean loaded;

    public static void load(Class<?> modClass, Class<?>... modBusSubscribers) throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        String modId = modClass.getAnnotation(Mod.class).value();
        try (InputStream in = ModLoader.class.getResourceAsStream("/META-INF/mods.toml")) {
            List<Config> mods = in == null ? null : TomlFormat.instance().createParser().parse(in).get("mods");
            if (mods == null || mods.stream().noneMatch(mod -> modId.equals(mod.get("modId")))) {
                throw new IllegalStateException("META-INF/mods.toml has no [[mods]] entry for " + modId);
            }
        }

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modClass.getDeclaredConstructor().newInstance();
        for (Class<?> subscriber : modBusSubscribers) {
            modBus.register(subscriber);
        }
        // RegisterEvent is posted only for these four registries, in this order, whereas Forge
        // fires it for every registry.
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
            modBus.post(new RegisterEvent(registry));
        }
        for (var config : ModLoadingContext.get().configs.entrySet()) {
            config.getValue().load(Path.of("config", config.getKey()));
        }
        // Client setup is posted on every load here, whereas Forge fires it only on the physical
        // client.
        for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            modBus.post(setup);
            setup.runWork();
        }
    }
}
