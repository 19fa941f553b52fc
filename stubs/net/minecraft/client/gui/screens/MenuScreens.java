// Stand-in for Minecraft's MenuScreens.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void m_96206_(
            MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        // A second registration for the same type silently replaces the first here, whereas
        // Minecraft throws.
        SCREENS.put(type, constructor);
    }

    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> ScreenConstructor<M, ? extends AbstractContainerScreen<M>> getConstructor(MenuType<?> type) {
        return (ScreenConstructor<M, ? extends AbstractContainerScreen<M>>) SCREENS.get(type);
    }

    public interface ScreenConstructor<M extends AbstractContainerMenu, U> {
        U create(M menu, Inventory inventory, Component title);
    }
}
