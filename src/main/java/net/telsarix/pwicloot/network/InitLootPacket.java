package net.telsarix.pwicloot.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.telsarix.pwicloot.block.entity.LootBlockEntity;

/**
 * Sent by LootInitContainer.confirm: the server fills the loot block at pos with slotsToFill picks
 * and closes the sender's menu.
 */
public class InitLootPacket {
    private final BlockPos pos;
    private final int slotsToFill;

    public InitLootPacket(BlockPos pos, int slotsToFill) {
        this.pos = pos;
        this.slotsToFill = slotsToFill;
    }

    public InitLootPacket(FriendlyByteBuf buf) {
        this(buf.m_130135_(), buf.readInt());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeInt(slotsToFill);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            // A block that is already filled keeps its loot.
            if (player.m_9236_().m_7702_(pos) instanceof LootBlockEntity lootBlock && !lootBlock.isInitialized()) {
                lootBlock.initialize(slotsToFill);
            }
            player.m_6915_();
        });
    }
}
