// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

import net.minecraft.server.level.*;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        // The server player that sent the packet; null on the client.
        public ServerPlayer getSender() {
            return sender;
        }

        // There is one thread here, so the work runs at once.
        public void enqueueWork(Runnable work) {
            work.run();
        }
    }
}
