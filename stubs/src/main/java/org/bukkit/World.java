// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Bukkit's World is an interface.
 */
public class World {
    public enum Environment { NORMAL, NETHER, THE_END }
    private final Environment environment;
    public World(Environment environment) { this.environment = environment; }
    public Environment getEnvironment() { return environment; }
}
