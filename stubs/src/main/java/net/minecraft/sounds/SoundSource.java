// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.sounds;

/** Sound categories the mod uses. */
public enum SoundSource { WEATHER }
