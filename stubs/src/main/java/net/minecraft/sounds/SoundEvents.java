// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.sounds;

/** Sounds the mod plays. */
public enum SoundEvents { LIGHTNING_BOLT_THUNDER }
