// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

/**
 * Closing resets the client's menu and screen directly, where Minecraft sends a close packet.
 */
public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_;

    public ServerPlayer(Level level, Connection connection) {
        super(level);
        this.f_8906_ = new ServerGamePacketListenerImpl(connection);
    }

    @Override
    public void m_6915_() {
        super.m_6915_();
        Minecraft.getInstance().player.m_6915_();
        Minecraft.getInstance().screen = null;
    }
}
