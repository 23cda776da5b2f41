// Stand-in for Minecraft's Language: translations read from lang files (JSON of key to text).
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> translations = new HashMap<>();

    /** getInstance */
    public static Language m_128107_() {
        return INSTANCE;
    }

    public void load(Reader langFile) {
        this.translations.putAll(new Gson().<Map<String, String>>fromJson(langFile, new TypeToken<Map<String, String>>() {}.getType()));
    }

    /** getOrDefault: the key itself when it has no translation */
    public String m_6834_(String key) {
        return this.translations.getOrDefault(key, key);
    }
}
