/*
 * Stores lists in the default shared preferences as one string per key. Items are joined with
 * SEPARATOR when written and split on it when read, so an item must not contain that character.
 * The int methods use the same string form.
 */
package com.nortara.mcqtemplate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps lists in the default SharedPreferences, each as one string joined by SEPARATOR.
 */
public class TinyDB {
    private static final String SEPARATOR = "\u001F";
    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The stored list, or an empty one when nothing is stored under key.
     */
    public ArrayList<String> getList(String key) {
        // An empty stored string splits into no items. A list saved as a single empty string
        // therefore also reads back empty.
        return new ArrayList<String>(Arrays.asList(TextUtils.split(preferences.getString(key, ""), SEPARATOR)));
    }

    public ArrayList<Integer> getListInt(String key) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (String item : getList(key)) {
            // Throws NumberFormatException if any stored item is not an integer, for example after
            // putList wrote words.
            list.add(Integer.parseInt(item));
        }
        return list;
    }

    public void putList(String key, ArrayList<String> list) {
        preferences.edit().putString(key, TextUtils.join(SEPARATOR, list)).apply();
    }

    public void putListInt(String key, ArrayList<Integer> list) {
        preferences.edit().putString(key, TextUtils.join(SEPARATOR, list)).apply();
    }
}
