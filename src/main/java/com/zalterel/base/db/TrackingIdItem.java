package com.zalterel.base.db;

/**
 * A saved tracking id with the package name the user gave it.
 */
public class TrackingIdItem {
    public String name;
    public String track_id;
    public String data;
    public String track_sumary;
    public String created_date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }

    /** The text a list row shows. */
    @Override
    public String toString() {
        return name;
    }
}
