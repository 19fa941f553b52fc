// Stand-in for Minecraft's RenderSystem: no renderer, so no-ops.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.*;

public class RenderSystem {
    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
    }
}
