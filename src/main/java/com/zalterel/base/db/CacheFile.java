package com.zalterel.base.db;

/**
 * A cached entry: the name its row shows, and its content.
 */
public class CacheFile {
    public String name;
    public String content;

    /** The text a list row shows. */
    @Override
    public String toString() {
        return name;
    }
}
