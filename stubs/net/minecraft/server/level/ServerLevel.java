// Stand-in for Minecraft's ServerLevel: the integrated server's world.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    /**
     * Returns nothing; Minecraft's addFreshEntity returns whether the entity was added.
     */
    public void addFreshEntity(Entity entity) {
        this.entities.put(entity.m_142049_(), entity);
    }

    /** getPlayers */
    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : this.entities.values()) {
            if (entity instanceof ServerPlayer player && filter.test(player)) players.add(player);
        }
        return players;
    }
}
