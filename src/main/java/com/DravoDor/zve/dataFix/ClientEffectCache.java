/*
 * Keeps, for each entity id, the latest effect list received, keyed by effect id, and forgets it
 * once it is more than 5000 ms old. EffectSyncPacket fills the cache through updateEffects.
 * getEffects checks the entry's timestamp and clears stale entries as it reads them.
 */
package com.DravoDor.zve.dataFix;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ClientEffectCache {
    private static final Map<Integer, Map<ResourceLocation, EffectSyncPacket.EffectSyncData>> cache = new HashMap<>();
    private static final Map<Integer, Long> lastUpdateTimes = new HashMap<>();
    private static final long CACHE_DURATION = 5000;

    public static void updateEffects(int entityId, List<EffectSyncPacket.EffectSyncData> effects) {
        Map<ResourceLocation, EffectSyncPacket.EffectSyncData> effectMap = new HashMap<>();
        // When an effect id appears more than once in the list, the last occurrence wins.
        for (EffectSyncPacket.EffectSyncData effect : effects) {
            effectMap.put(effect.effectId(), effect);
        }
        cache.put(entityId, effectMap);
        lastUpdateTimes.put(entityId, System.currentTimeMillis());
    }

    public static Map<ResourceLocation, EffectSyncPacket.EffectSyncData> getEffects(int entityId) {
        Long lastUpdate = lastUpdateTimes.get(entityId);
        // An entry updated at time 1000 is still returned at 6000, but at 6001 it is removed and
        // reported as empty.
        if (lastUpdate == null || System.currentTimeMillis() - lastUpdate > CACHE_DURATION) {
            cache.remove(entityId);
            lastUpdateTimes.remove(entityId);
            return Collections.emptyMap();
        }
        return cache.getOrDefault(entityId, Collections.emptyMap());
    }

    public static void removeEntity(int entityId) {
        cache.remove(entityId);
        lastUpdateTimes.remove(entityId);
    }
}
