// Stand-in for Forge's NetworkHooks.
package net.minecraftforge.network;

import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;

public class NetworkHooks {
    private static int windowId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        if (player.containerMenu != null) {
            player.m_6915_();
        }
        int id = ++windowId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.inventory, player);
        if (menu == null) {
            return;
        }
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraData.accept(data);
        player.containerMenu = menu;

        // Forge sends a packet instead; here the client menu and screen are built at once, at a
        // fixed size.
        Minecraft client = Minecraft.getInstance();
        AbstractContainerMenu clientMenu = menu.getType().create(id, client.player.inventory, data);
        client.player.containerMenu = clientMenu;
        client.screen = MenuScreens.getConstructor(menu.getType()).create(clientMenu, client.player.inventory, provider.m_5446_());
        client.screen.init(427, 240);
    }
}
