// Stand-in for Minecraft's Level: the server's is mirrored on the client's.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

/**
 * Keeps blocks, block entities, players, drops and level events in plain collections, and a server
 * level repeats each setBlock and block-update packet directly on its client level, where
 * Minecraft sends them over the network and plays level events instead of logging them as text.
 */
public class Level {
    public final boolean f_46443_;
    private final Level client;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Player> players = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<String> events = new ArrayList<>();

    public Level(boolean clientSide, Level client) {
        this.f_46443_ = clientSide;
        this.client = client;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, air());
    }

    private static BlockState air() {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("air")).defaultBlockState();
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        blocks.put(pos, state);
        if (state.m_60734_() instanceof EntityBlock block && m_7702_(pos) == null) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
        if (client != null) {
            client.setBlock(pos, state);
            if (m_7702_(pos) != null) {
                client.m_7702_(pos).handleUpdateTag(m_7702_(pos).m_5995_());
            }
        }
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        setBlock(pos, air());
        return true;
    }

    // A player breaks the block.
    public void destroyBlock(BlockPos pos, Player player) {
        BlockState state = getBlockState(pos);
        state.m_60734_().m_5707_(this, pos, state, player);
        m_7471_(pos, false);
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = m_7702_(pos);
        if (client != null && blockEntity != null && client.m_7702_(pos) != null
                && blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
            client.m_7702_(pos).onDataPacket(null, packet);
        }
    }

    public void m_46796_(int type, BlockPos pos, int data) {
        events.add(type + " at " + pos + " data " + data);
    }

    public Player m_45924_(double x, double y, double z, double maxDistance, boolean creativePlayers) {
        return players.stream().filter(p -> (maxDistance < 0 || p.m_20275_(x, y, z) < maxDistance * maxDistance) && !(creativePlayers && p.m_7500_()))
                .min(Comparator.comparingDouble(p -> p.m_20275_(x, y, z))).orElse(null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockState state = getBlockState(blockEntity.m_58899_());
            if (state.m_60734_() instanceof EntityBlock block) {
                BlockEntityTicker ticker = block.m_142354_(this, state, (BlockEntityType) blockEntity.getType());
                if (ticker != null) {
                    ticker.tick(this, blockEntity.m_58899_(), state, blockEntity);
                }
            }
        }
    }
}
