// Stand-in for Minecraft's ContainerHelper.
package net.minecraft.world;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

/**
 * Slot numbers are saved as int here, where Minecraft writes a byte.
 */
public class ContainerHelper {
    public static ItemStack m_18969_(List<ItemStack> stacks, int index, int count) {
        return index >= 0 && index < stacks.size() && !stacks.get(index).m_41619_() && count > 0
                ? stacks.get(index).split(count) : ItemStack.f_41583_;
    }

    public static ItemStack m_18966_(List<ItemStack> stacks, int index) {
        return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.f_41583_) : ItemStack.f_41583_;
    }

    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> stacks) {
        List<CompoundTag> saved = new ArrayList<>();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).m_41619_()) {
                CompoundTag item = stacks.get(i).save(new CompoundTag());
                item.put("Slot", i);
                saved.add(item);
            }
        }
        tag.put("Items", saved);
        return tag;
    }

    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> stacks) {
        List<CompoundTag> saved = tag.get("Items");
        for (CompoundTag item : saved == null ? List.<CompoundTag>of() : saved) {
            int slot = item.get("Slot");
            if (slot >= 0 && slot < stacks.size()) {
                stacks.set(slot, ItemStack.of(item));
            }
        }
    }
}
