package org.melvonix.version.plugin.api;

/**
 * Particles that createPacket can spawn, named as the server names them.
 */
public enum EnumParticles {
  FLAME, HEART, VILLAGER_HAPPY, CLOUD
}
