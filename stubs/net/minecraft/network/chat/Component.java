// Stand-in for Minecraft's Component: text from the lang files.
package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import com.google.gson.*;

/**
 * Keys resolve from the en_us.json of the namespace named by their second dot part, not from
 * Minecraft's loaded language.
 */
public class Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public static Component m_237119_() {
        return m_237113_("");
    }

    public String getString() {
        String[] parts = text.split("\\.");
        if (!translatable || parts.length < 2) {
            return text;
        }
        Map<?, ?> language = LANGUAGES.computeIfAbsent(parts[1], namespace -> {
            InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        });
        return String.valueOf(language.containsKey(text) ? language.get(text) : text);
    }
}
