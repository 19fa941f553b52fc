/*
 * Sets up the mod's network channel and sends packets through it to the server or to a given
 * player. register must run before InitLootPacket is used, since it binds that class to its
 * encoder, decoding constructor and handler.
 */
package net.telsarix.pwicloot.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Channel pwicloot:main. Client and server accept each other only when their version strings
     * equal "1".
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("pwicloot", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    /**
     * Next message id. Each register call uses it and then advances it, so InitLootPacket gets 0
     * on the first call.
     */
    private static int id = 0;

    public static void register() {
        INSTANCE.registerMessage(id++, InitLootPacket.class, 
            InitLootPacket::encode,
            InitLootPacket::new,
            InitLootPacket::handle);
    }

    public static void sendToClient(Object packet, ServerPlayer player) {
        // Delivers the packet over the connection held in the player's f_8906_.f_9742_.
        INSTANCE.sendTo(packet, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static void sendToServer(Object packet) {
        INSTANCE.sendToServer(packet);
    }
}
