/*
 * A block that owns a LootBlockEntity and hands most of its behaviour to it. Using the block on
 * the server opens the entity's menu with the block position attached. Replacing it with another
 * block, or breaking it, passes the entity as a Container to Containers.m_19002_. On levels where
 * m_5776_ is false, it installs a ticker that runs LootBlockEntity.serverTick, and that method
 * removes the block once its loot has been emptied. m_142194_ creates a new entity for each
 * position, and the block renders as a normal model.
 */
package net.telsarix.pwicloot.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.telsarix.pwicloot.block.entity.LootBlockEntity;
import net.telsarix.pwicloot.init.ModBlockEntities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LootBlock extends BaseEntityBlock {

    public LootBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @NotNull
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                     Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // The menu opens only when f_46443_ is false and the player is a ServerPlayer; every other
        // case falls through to the result of m_19078_.
        if (!level.f_46443_ && player instanceof ServerPlayer) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof MenuProvider menuProvider) {
                // The callback writes pos into the extra buffer that is sent with the open
                // request, so the block position travels with the menu opening.
                NetworkHooks.openScreen((ServerPlayer) player, menuProvider, buf -> {
                    buf.m_130064_(pos);
                });
                return InteractionResult.CONSUME;
            }
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new LootBlockEntity(pos, state);
    }

    @NotNull
    @Override
    public RenderShape m_7514_(@NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                        BlockState newState, boolean isMoving) {
        // This branch runs only when the new state belongs to a different block, so state changes
        // on the same block keep the inventory; super is also called only in that case.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof Container) {
                Containers.m_19002_(level, pos, (Container) blockEntity);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    public void m_5707_(@NotNull Level level, @NotNull BlockPos pos,
                              BlockState state, @NotNull Player player) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof Container) {
            // Contents go to Containers.m_19002_ only when f_46443_ is false and m_7500_ is false
            // for the breaking player.
            if (!level.f_46443_ && !player.m_7500_()) {
                Containers.m_19002_(level, pos, (Container) blockEntity);
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(
            @NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // Returning null here means that a level reporting true from m_5776_ gets no ticker at
        // all.
        if (level.m_5776_()) return null;
        return createLootTicker(type);
    }

    @Nullable
    private <T extends BlockEntity> BlockEntityTicker<T> createLootTicker(BlockEntityType<T> type) {
        // A ticker is offered only for this mod's loot block entity type and any other type gets
        // null; the instanceof check guards the cast inside the lambda.
        if (type == ModBlockEntities.LOOT_BLOCK.get()) {
            return (level, pos, state, be) -> {
                if (be instanceof LootBlockEntity lootBlock) {
                    LootBlockEntity.serverTick(level, pos, state, lootBlock);
                }
            };
        }
        return null;
    }
}
