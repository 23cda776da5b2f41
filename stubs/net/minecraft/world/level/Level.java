// Stand-in for Minecraft's Level: a world's entities, on the client or the server side.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class Level {
    /** isClientSide */
    public final boolean f_46443_;
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /** isClientSide */
    public boolean m_5776_() {
        return this.f_46443_;
    }

    /** getEntity */
    public Entity m_6815_(int id) {
        return this.entities.get(id);
    }
}
