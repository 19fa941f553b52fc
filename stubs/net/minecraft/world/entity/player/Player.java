// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

/**
 * Closing sets containerMenu to null, where Minecraft restores the player's inventory menu.
 */
public class Player extends Entity {
    public final Inventory inventory = new Inventory(this);
    public boolean creative;
    public AbstractContainerMenu containerMenu;

    public Player(Level level) {
        super(level);
        level.players.add(this);
    }

    public boolean m_7500_() {
        return creative;
    }

    public void m_6915_() {
        containerMenu = null;
    }
}
