// Stand-in for Minecraft's client: one world, its server and client sides joined.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Minecraft {
    private static Minecraft instance;
    public final Level level = new Level(true, null);
    public final Level serverLevel = new Level(false, level);
    public final ServerPlayer serverPlayer = new ServerPlayer(serverLevel, new Connection());
    public final Player player = new Player(level);
    public AbstractContainerScreen<?> screen;

    public static Minecraft start() {
        instance = new Minecraft();
        return instance;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void tick() {
        serverLevel.tick();
        if (serverPlayer.containerMenu != null && !serverPlayer.containerMenu.m_6875_(serverPlayer)) {
            serverPlayer.m_6915_();
        }
    }

    // The player right-clicks the block at pos with the main hand.
    public InteractionResult use(BlockPos pos) {
        BlockState state = serverLevel.getBlockState(pos);
        // Calls the block directly. The real client routes a right-click through its game mode and
        // a packet to the server.
        return state.m_60734_().m_6227_(state, serverLevel, pos, serverPlayer, InteractionHand.MAIN_HAND, new BlockHitResult());
    }
}
