// Stand-in for Minecraft's Containers: drops are kept in the level.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                level.drops.add(stack.split(stack.m_41613_()));
            }
        }
    }
}
