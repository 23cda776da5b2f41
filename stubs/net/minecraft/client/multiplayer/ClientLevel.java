// Stand-in for Minecraft's ClientLevel: the client's copy of the world (ClientLevelMixin's target).
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    public void addEntity(int id, Entity entity) {
        this.entities.put(id, entity);
    }

    public void removeEntity(int id, Entity.RemovalReason reason) {
        this.entities.remove(id);
    }

    /** entitiesForRendering */
    public Iterable<Entity> m_104735_() {
        return this.entities.values();
    }
}
