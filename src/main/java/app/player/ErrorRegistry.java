package app.player;

import android.content.Context;
import android.content.SharedPreferences;

import app.fetch.ErrorMessage;
import common.EventListener;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Texts of the player's chosen language: error messages by code and UI strings by key. A
 * language's texts are saved as JSON under "errors_message" + language; keys that are numbers are
 * error codes.
 */
public final class ErrorRegistry {
    /**
     * Read without a lock by getInstance(), which returns null until getInstance(context) has run.
     */
    public static volatile ErrorRegistry instance;

    public final HashMap<Integer, ErrorMessage> errors = new HashMap<>();
    public final HashMap<String, String> strings = new HashMap<>();
    public String language;

    public static ErrorRegistry getInstance() {
        return instance;
    }

    /**
     * Synchronized so that only one instance is built; the saved language is loaded once, at
     * creation.
     */
    public static synchronized ErrorRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new ErrorRegistry();
            SharedPreferences prefs = (SharedPreferences) EventListener.getPrefsInstance(context).delegate;
            String active = prefs.getString("errors_language", null);
            if (active != null) {
                // The saved code is used as both code and language.
                instance.update(context, active, active);
            }
        }
        return instance;
    }

    /** The text for key, or def when the language has none. */
    public String getString(String key, String def) {
        // A missing key, or no loaded language, gives def.
        String text = strings.get(key);
        return text != null ? text : def;
    }

    /** Loads the saved texts of language; unsaved or unreadable texts leave the registry as it is. */
    public synchronized void update(Context context, String code, String language) {
        SharedPreferences prefs = (SharedPreferences) EventListener.getPrefsInstance(context).delegate;
        // Example: language "fr" is read from "errors_messagefr".
        String saved = prefs.getString("errors_message" + language, null);
        if (saved == null) {
            return;
        }
        try {
            JSONObject texts = new JSONObject(saved);
            // Cleared only after the JSON parses, so an unreadable save never empties the maps.
            errors.clear();
            strings.clear();
            for (Iterator<String> keys = texts.keys(); keys.hasNext(); ) {
                String key = keys.next();
                try {
                    // For example, "404" goes to errors and "retry" goes to strings.
                    errors.put(Integer.parseInt(key), new ErrorMessage(texts.getString(key)));
                } catch (NumberFormatException e) {
                    strings.put(key, texts.getString(key));
                }
            }
            this.language = language;
        } catch (JSONException e) {
            // the texts of the previous language stay
        }
    }

    /** Makes code the language loaded at the next start. */
    public void activate(Context context, String code) {
        SharedPreferences prefs = (SharedPreferences) EventListener.getPrefsInstance(context).delegate;
        // apply() writes in the background and nothing is reloaded here; call update for an
        // immediate change.
        prefs.edit().putString("errors_language", code).apply();
    }
}
