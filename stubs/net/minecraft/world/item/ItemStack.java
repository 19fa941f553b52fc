// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

/**
 * Empty stacks give a null item, where Minecraft gives air; saving stores an int count and no tag,
 * unlike Minecraft's byte count and tag.
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static ItemStack of(CompoundTag tag) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.<String>get("id"))), tag.<Integer>get("Count"));
    }

    public CompoundTag save(CompoundTag tag) {
        tag.put("id", ForgeRegistries.ITEMS.getKey(item).toString());
        tag.put("Count", count);
        return tag;
    }

    public Item getItem() {
        return m_41619_() ? null : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == ForgeRegistries.ITEMS.getValue(new ResourceLocation("air")) || count <= 0;
    }

    public ItemStack m_41777_() {
        return m_41619_() ? f_41583_ : new ItemStack(item, count);
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, m_41613_());
        count -= taken;
        return taken > 0 ? new ItemStack(item, taken) : f_41583_;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(getItem());
    }
}
