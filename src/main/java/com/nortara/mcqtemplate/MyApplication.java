/*
 * Holds the app's analytics trackers, one per TrackerName, and creates all of them against the
 * same PROPERTY_ID.
 */
package com.nortara.mcqtemplate;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApplication extends Application {
    /**
     * Placeholder property id: the analytics stand-in sends nothing anywhere.
     */
    private static final String PROPERTY_ID = "UA-00000000-0";

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

    /**
     * One tracker per name, made on first use and shared after that.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        // The check and the put run inside the synchronized method, so two threads that ask at the
        // same time still share one Tracker instead of each creating their own.
        if (!trackers.containsKey(trackerId)) {
            trackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
        }
        return trackers.get(trackerId);
    }
}
