/*
 * Excludes an entity when its m_7755_ string contains a dot, because the first dot-split piece
 * then differs from the whole string.
 */
package com.DravoDor.zve.HP;

import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class EntityChecker {
    public static boolean isExcludedEntity(Entity entity) {
        // 名称中含有点号（未翻译的键）时返回 true
        String[] nameParts = entity.m_7755_().getString().split("\\.");
        return !Objects.equals(nameParts[0], entity.m_7755_().getString());
    }
}
