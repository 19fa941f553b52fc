/*
 * Backs a menu for setting up a LootBlockEntity. It holds only the player's 36 inventory slots and
 * carries a slot count. confirm sends that count to the server in an InitLootPacket, along with
 * the block position. The block entity is either passed in directly or found from a position read
 * out of a buffer. The menu asks the block entity whether it is still valid.
 */
package net.telsarix.pwicloot.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.telsarix.pwicloot.PwicLoot;
import net.telsarix.pwicloot.block.entity.LootBlockEntity;
import net.telsarix.pwicloot.init.ModMenuTypes;
import net.telsarix.pwicloot.network.InitLootPacket;
import net.telsarix.pwicloot.network.PacketHandler;

import org.jetbrains.annotations.NotNull;

public class LootInitContainer extends AbstractContainerMenu {
    private final LootBlockEntity blockEntity;
    /**
     * Number of loot slots requested. The constructor seeds it with 5, and setSlotsToFill keeps it
     * within 1 to 18.
     */
    private int slotsToFill;
    
    public LootInitContainer(int id, Inventory playerInventory, LootBlockEntity blockEntity) {
        super(ModMenuTypes.LOOT_INIT_CONTAINER.get(), id);
        this.blockEntity = blockEntity;
        this.slotsToFill = 5;
        
        // Add player inventory slots
        for (int i = 0; i < 3; ++i)
            for (int j = 0; j < 9; ++j)
                this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
        
        // Hotbar slots use inventory indices 0–8 in one row at y 142. The 27 main slots added
        // above use indices 9–35 (j + i*9 + 9; for example, row 1 column 2 gives 20). So menu
        // slots 0–26 are the main inventory and 27–35 are the hotbar.
        for (int i = 0; i < 9; ++i)
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
    }
    
    public LootInitContainer(int id, Inventory playerInventory, FriendlyByteBuf data) {
        // Reads a block position from the buffer and takes the block entity there in the player's
        // level. If a different kind of block entity is at that position, the cast throws
        // ClassCastException.
        this(id, playerInventory, (LootBlockEntity) playerInventory.f_35978_.m_9236_().m_7702_(data.m_130135_()));
    }
    
    public void setSlotsToFill(int slots) {
        // Example: 0 becomes 1, 25 becomes 18, and 7 stays 7.
        this.slotsToFill = Math.min(Math.max(slots, 1), 18);
    }
    
    public void confirm() {
        if (!blockEntity.isInitialized()) {
            try {
                // Sends the current count with the block's position. Nothing is sent once the
                // block entity reports it is initialized.
                PacketHandler.sendToServer(new InitLootPacket(blockEntity.m_58899_(), slotsToFill));
                
                // Attempt to close the container properly
                if (blockEntity.m_58904_() != null && !blockEntity.m_58904_().f_46443_) {
                    // Looks up the player nearest the block's position and calls m_6915_ on it. A
                    // null result skips that call.
                    Player player = blockEntity.m_58904_().m_45924_(
                        blockEntity.m_58899_().m_123341_(),
                        blockEntity.m_58899_().m_123342_(),
                        blockEntity.m_58899_().m_123343_(),
                        -1.0, // -1 means no distance limit
                        false // false means creative players are not excluded
                    );
                    if (player != null) {
                        player.m_6915_();
                    }
                }
            } catch (Exception e) {
                // Any exception from sending or from the player lookup is logged instead of
                // reaching the caller.
                PwicLoot.LOGGER.error("Error confirming loot initialization", e);
            }
        }
    }
    
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        
        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            // Copy of the stack taken before the move, returned to report what the slot held.
            itemstack = itemstack1.m_41777_();
            
            // Main slots 0–26 move into the hotbar range 27–35, and hotbar slots move into 0–26;
            // for example, index 5 targets the hotbar. If the move fails, the empty stack is
            // returned instead of the copy.
            if (index < 27) {
                if (!this.m_38903_(itemstack1, 27, 36, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (index < 36) {
                if (!this.m_38903_(itemstack1, 0, 27, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(itemstack1, 0, 36, false)) {
                return ItemStack.f_41583_;
            }
            
            // An emptied source slot is set to the empty stack; otherwise m_6654_ is called on the
            // slot.
            if (itemstack1.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        
        return itemstack;
    }
    
    @Override
    public boolean m_6875_(@NotNull Player player) {
        // Whether the menu stays usable for this player is decided by the block entity's m_6542_.
        return blockEntity.m_6542_(player);
    }
    
    /**
     * Gets the block entity being accessed by this container
     * @return The LootBlockEntity being accessed
     */
    public LootBlockEntity getBlockEntity() {
        return blockEntity;
    }

    public int getSlotsToFill() {
        return slotsToFill;
    }
}
