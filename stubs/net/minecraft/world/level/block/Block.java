// Stand-in for Minecraft's Block: one state a block.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

/**
 * Ids follow creation order; the pre-break hook does nothing, where Minecraft shows the block
 * breaking.
 */
public class Block extends BlockBehaviour {
    private static final List<BlockState> STATES = new ArrayList<>();
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        STATES.add(defaultState);
    }

    public static int m_49956_(BlockState state) {
        return STATES.indexOf(state);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }
}
