/*
 * An 18-slot inventory that is filled once from the configured loot and served through a menu
 * until it is emptied. initialize places random LootConfig entries into shuffled slots and sets
 * the initialized flag. m_7208_ returns a LootInitContainer before that point and a LootContainer
 * after it. Every content change ends in the m_6596_ override, which also sends a block update.
 * Slots and flag go to NBT, to the update tag and to the data packet in one shared format.
 */
package net.telsarix.pwicloot.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.telsarix.pwicloot.PwicLoot;
import net.telsarix.pwicloot.config.LootConfig;
import net.telsarix.pwicloot.init.ModBlockEntities;
import net.telsarix.pwicloot.menu.LootContainer;
import net.telsarix.pwicloot.menu.LootInitContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LootBlockEntity extends BlockEntity implements Container, MenuProvider {
    /**
     * The inventory has a fixed size of 18 slots, and m_142466_ rebuilds a list of the same size
     * before reading.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(18, ItemStack.f_41583_);
    /**
     * Stays false until initialize runs with at least one loot entry available; it is saved under
     * the "Initialized" key.
     */
    private boolean initialized = false;
    private final Random random = new Random();

    public LootBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LOOT_BLOCK.get(), pos, state);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * slotsToFill counts picks, not slots: each pick places one single item or a whole group.
     * Three picks that all land on a group of 4 fill 12 slots. Picking stops once no slot is left,
     * and a group larger than the free slots wastes its pick. With 16 slots used, for example, a
     * group of 4 is skipped because only 2 slots remain.
     */
    public void initialize(int slotsToFill) {
        List<LootConfig.LootEntry> lootEntries = LootConfig.getLootEntries(random);
        // With no entries the method returns before clearing anything, so the existing items stay
        // and the entity stays uninitialized.
        if (lootEntries.isEmpty()) return;

        for (int i = 0; i < items.size(); i++) {
            items.set(i, ItemStack.f_41583_);
        }

        List<Integer> availableSlots = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            availableSlots.add(i);
        }
        // Taking slots from the front of this shuffled list spreads the loot at random and never
        // reuses a slot.
        Collections.shuffle(availableSlots, random);

        int filledSlots = 0;
        for (int i = 0; i < slotsToFill && !availableSlots.isEmpty(); i++) {
            LootConfig.LootEntry entry = lootEntries.get(random.nextInt(lootEntries.size()));

            // Groups that don't fit into the remaining slots are skipped
            if (entry.isGroup() && entry.getItemCount() > availableSlots.size()) {
                continue;
            }

            if (entry.isGroup()) {
                int groupSize = entry.getItemCount();
                if (availableSlots.size() >= groupSize) {
                    List<Integer> groupSlots = new ArrayList<>();
                    for (int j = 0; j < groupSize && j < availableSlots.size(); j++) {
                        groupSlots.add(availableSlots.get(j));
                    }
                    for (int j = 0; j < groupSize; j++) {
                        int slot = groupSlots.get(j);
                        // Item j of the entry goes into the j-th shuffled slot, so an entry's item
                        // list needs at least getItemCount() elements.
                        ItemStack stack = entry.getItems().get(j).m_41777_();
                        items.set(slot, stack);
                        availableSlots.remove((Integer) slot);
                    }
                    filledSlots += groupSize;
                }
            } else {
                int slot = availableSlots.remove(0);
                ItemStack stack = entry.getItems().get(0).m_41777_();
                items.set(slot, stack);
                filledSlots++;
            }
        }

        // This is set even when slotsToFill is 0 or every pick was skipped; the inventory is then
        // empty but initialized, so the next serverTick removes the block.
        initialized = true;
        m_6596_();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.pwicloot.lootblock");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, @NotNull Inventory playerInventory, @NotNull Player player) {
        if (f_58857_ == null) {
            PwicLoot.LOGGER.error("Attempted to create menu without level");
            return null;
        }

        // Opening the menu marks the entity changed and sends a block update, so the current
        // contents and flag go out as the menu opens.
        m_6596_();
        f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);

        return isInitialized()
                ? new LootContainer(id, playerInventory, this)
                : new LootInitContainer(id, playerInventory, this);
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @NotNull
    @Override
    public ItemStack m_8020_(int index) {
        return items.get(index);
    }

    @NotNull
    @Override
    public ItemStack m_7407_(int index, int count) {
        ItemStack stack = ContainerHelper.m_18969_(items, index, count);
        if (!stack.m_41619_()) {
            m_6596_();
        }
        return stack;
    }

    @NotNull
    @Override
    public ItemStack m_8016_(int index) {
        return ContainerHelper.m_18966_(items, index);
    }

    @Override
    public void m_6836_(int index, @NotNull ItemStack stack) {
        items.set(index, stack);
        // The stack is stored first and then trimmed in place to m_6893_, so the slot holds the
        // trimmed stack.
        if (stack.m_41613_() > m_6893_()) {
            stack.m_41764_(m_6893_());
        }
        m_6596_();
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        // Every mutator here ends in this method, so each content change also calls m_7260_ with
        // the unchanged state and flag 3; this step is skipped while no level is attached.
        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    @Override
    public boolean m_6542_(@NotNull Player player) {
        if (f_58857_ == null) return false;
        // Rejects a stale entity once a different block entity occupies this position.
        if (f_58857_.m_7702_(f_58858_) != this) return false;
        // Distance is measured to the block centre, which is why 0.5 is added to each coordinate.
        return player.m_20275_(f_58858_.m_123341_() + 0.5,
                f_58858_.m_123342_() + 0.5,
                f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public void m_6211_() {
        items.clear();
        m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, items);
        tag.m_128379_("Initialized", initialized);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh empty list is built before reading, so slots missing from the tag end up empty
        // instead of keeping old stacks.
        items = NonNullList.m_122780_(18, ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, items);
        initialized = tag.m_128471_("Initialized");
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        // The update tag reuses the full save format, so clients get both the items and the flag.
        m_183515_(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        super.handleUpdateTag(tag);
        m_142466_(tag);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) {
            handleUpdateTag(tag);
        }
    }

    // Removes the block with break particles once its loot has been emptied
    public static void serverTick(Level level, BlockPos pos, BlockState state, LootBlockEntity be) {
        // The initialized check keeps a new, still-empty block from being removed before it was
        // ever filled.
        if (be.initialized && be.m_7983_()) {
            level.m_7471_(pos, false);
            level.m_46796_(2001, pos, Block.m_49956_(state));
        }
    }
}
