/*
 * Groups debug-menu items under a title, with an optional tap action, and stamps each model with a
 * timestamp when it is created. The stamp comes from a class-wide counter under a lock, so models
 * made on any thread get distinct, strictly increasing stamps.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of debug-menu items under one title.
 */
public class DebugModel {
    private final String title;
    private final long timestamp;
    private final List<DebugModelItem> items = new ArrayList<>();
    private Runnable action;
    /**
     * Shared by all instances and guarded by the class lock; holds the last stamp handed out.
     */
    private static long lastTimestamp;

    private DebugModel(String title) {
        this.title = title;
        synchronized (DebugModel.class) {
            // Two models created in the same millisecond 1000 get 1000 and 1001; if the clock
            // moves back, stamps still keep rising by one.
            lastTimestamp = Math.max(lastTimestamp + 1, System.currentTimeMillis());
            this.timestamp = lastTimestamp;
        }
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title);
    }

    /** A model whose title, when tapped in the debug menu, runs the action. */
    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        DebugModel model = new DebugModel(title);
        model.action = action;
        return model;
    }

    public Runnable getAction() {
        return action;
    }

    /**
     * Returns this so calls can be chained.
     */
    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the live list, so items appended later also show up here.
     */
    public List<DebugModelItem> getItems() {
        return items;
    }
}
