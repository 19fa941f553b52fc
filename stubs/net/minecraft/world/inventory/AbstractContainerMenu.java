// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

/**
 * Merging here matches stacks by item alone and caps them by the slot's limit only, while
 * Minecraft also compares tags, honours the item's own maximum and checks whether the slot accepts
 * the stack before filling an empty slot.
 */
public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    // A shift-click on a slot: the game repeats quickMoveStack while it moves more of the same item.
    public void shiftClick(Player player, int index) {
        ItemStack moved;
        do {
            moved = m_7648_(player, index);
        } while (!moved.m_41619_() && moved.getItem() == f_38839_.get(index).m_7993_().getItem());
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
                ItemStack there = slot.m_7993_();
                boolean fits = pass == 0 ? !there.m_41619_() && there.getItem() == stack.getItem() : there.m_41619_();
                int count = Math.min(stack.m_41613_(), slot.getMaxStackSize() - there.m_41613_());
                if (fits && count > 0) {
                    if (pass == 0) {
                        there.m_41764_(there.m_41613_() + count);
                        stack.m_41764_(stack.m_41613_() - count);
                        slot.m_6654_();
                    } else {
                        slot.m_5852_(stack.split(count));
                    }
                    moved = true;
                }
            }
        }
        return moved;
    }
}
