/*
 * A LinkedHashMap with a chainable append and two typed factories, for building request parameters
 * and file uploads.
 */
package com.nortanex.httpclient.model;

import java.util.LinkedHashMap;

/**
 * Request parameters in the order they are appended; values may be null.
 */
public class TioMap<K, V> extends LinkedHashMap<K, V> {

    public static TioMap<String, String> getParamMap() {
        return new TioMap<>();
    }

    public static TioMap<String, java.io.File> getFileMap() {
        return new TioMap<>();
    }

    /**
     * Returns this so calls chain; a repeated key replaces the value but keeps its first position.
     */
    public TioMap<K, V> append(K key, V value) {
        put(key, value);
        return this;
    }
}
