package com.renvalio.utilities.io;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;

/**
 * Keeps the values of a {@link KeyValueBaseData} in the shared preferences of the given name, each
 * under its own key.
 */
public class KeyValuePersistenceHelper<T extends KeyValueBaseData> {

    private final SharedPreferences preferences;

    public KeyValuePersistenceHelper(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * Reads each key of the data back, as the type of its current value (an int or a string). A key
     * never stored keeps its current value. Data that already has all its values is left as it is.
     */
    public void restore(T data) {
        if (data.hasAllValues()) {
            return;
        }
        for (String key : new ArrayList<>(data.getValues().keySet())) {
            Object value = data.get(key);
            if (value instanceof Integer) {
                data.setValue(key, preferences.getInt(key, (Integer) value));
            } else {
                data.setValue(key, preferences.getString(key, (String) value));
            }
        }
    }

    public void persist(T data) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, Object> entry : data.getValues().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else {
                editor.putString(entry.getKey(), (String) value);
            }
        }
        editor.apply();
    }

    public void remove(T data) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : data.getValues().keySet()) {
            editor.remove(key);
        }
        editor.apply();
    }
}
