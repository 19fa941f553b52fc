package net.telsarix.pwicloot.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.telsarix.pwicloot.block.entity.LootBlockEntity;
import net.telsarix.pwicloot.init.ModMenuTypes;

import org.jetbrains.annotations.NotNull;

/**
 * Menu of a filled loot block: menu indexes 0–17 are the block entity's 18 slots (two rows of
 * nine), 18–44 map to inventory slots 9–35 and 45–53 to inventory slots 0–8.
 */
public class LootContainer extends AbstractContainerMenu {
    private final LootBlockEntity blockEntity;

    public LootContainer(int id, Inventory playerInventory, LootBlockEntity blockEntity) {
        super(ModMenuTypes.LOOT_CONTAINER.get(), id);
        this.blockEntity = blockEntity;

        // Add loot slots
        for (int i = 0; i < 2; ++i)
            for (int j = 0; j < 9; ++j)
                this.m_38897_(new Slot(blockEntity, j + i * 9, 8 + j * 18, 18 + i * 18));

        // Add player inventory slots
        for (int i = 0; i < 3; ++i)
            for (int j = 0; j < 9; ++j)
                this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));

        for (int i = 0; i < 9; ++i)
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Returns a copy of the slot's stack taken before the move, or f_41583_ when the move
        // fails.
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();

            // Loot slots move into the player's slots, the player's slots into the loot slots.
            if (index < 18) {
                if (!this.m_38903_(itemstack1, 18, 54, true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(itemstack1, 0, 18, false)) {
                return ItemStack.f_41583_;
            }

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
        return blockEntity.m_6542_(player);
    }
}
