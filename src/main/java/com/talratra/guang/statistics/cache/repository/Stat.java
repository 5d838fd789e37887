/*
 * Room row for one statistics event, holding its session, name, content, cache time and two upload
 * flags.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One stored statistics event, waiting for upload (StatsUtils.createStat, StatDaoImpl). */
@Entity
public class Stat {
    /**
     * With autoGenerate, inserting a row whose id is 0 lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;

}
