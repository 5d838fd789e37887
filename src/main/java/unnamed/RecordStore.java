/*
 * Keeps reading records, one Library.Volume per book, in an MMKV store. Each volume is saved as
 * JSON under its title, and a separate entry under recordsKey holds all titles joined by a decoded
 * separator. getRecords serves a Library from a soft-referenced in-memory cache and falls back to
 * rebuilding it from that title list. putRecords caches a whole Library and hands persistRecords
 * to ThreadUtils2.removeCallbacks; persistRecords rewrites the title list and timestamp, then
 * removeStaleKeys deletes entries whose titles dropped out. saveRecord and updateRecord write
 * single volumes through encodeRecord, and each method prints its elapsed milliseconds only above
 * a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 阅读记录存取功能封装类
 */
public class RecordStore {
    /**
     * 阅读记录使用的mmkv文件唯一id
     */
    public static final String mmkvId = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 每次存入阅读记录时清除的key
    private static final String batchKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * RecordBatch缓存的key
     */
    public static final String memoryCacheKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 阅读记录最后时间的key
     */
    public static final String lastUpdateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * MMKV中保存阅读记录的所有keys
     */
    private final static String recordsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 使用软引用的缓存，记录缓存中的数据可以被GC回收
     */
    private final static Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    /**
     * 保存一本书的阅读记录
     */
    public static void saveRecord(Library.Volume record) {
        long startT = System.currentTimeMillis();
        // Only the volume's own JSON entry is written here. The title list under recordsKey and
        // the in-memory cache are left as they are, so the loader finds this entry only if its
        // title is already listed.
        ThreadUtils2.removeCallbacks(() -> {
            long startT2 = System.currentTimeMillis();
            MMKV mmkv = KvStore.openStore(mmkvId);
            encodeRecord(mmkv, record);
            long diffT2 = System.currentTimeMillis() - startT2;
            if (diffT2 > 1702444587274L)
                System.out.println(diffT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        // The log line reads the title and the chapter list directly, so both must be non-null
        // here.
        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getChapters().size());
        long diffT = System.currentTimeMillis() - startT;
        if (diffT > 1702444587274L)
            System.out.println(diffT + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取所有的阅读记录
     */
    public static Library getRecords() {
        long startT = System.currentTimeMillis();
        // A cache hit returns the very same Library instance, so a caller that mutates it changes
        // what later callers see.
        SoftReference<Object> reference = memoryCache.get(memoryCacheKey);
        Object value = reference != null ? reference.get() : null;
        if (value instanceof Library) {
            Library recordBatch = (Library) value;
            long diffT = System.currentTimeMillis() - startT;
            if (diffT > 1702444587274L)
                System.out.println(diffT + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return recordBatch;
        } else {
            // A miss happens on the first call or after the GC clears the soft reference. A null
            // result (no title list) is not cached, so every later call rereads MMKV.
            Library batch = loadRecordsFromMmkv();
            if (batch != null) {
                memoryCache.put(memoryCacheKey, new SoftReference<>(batch));
            }
            long diffT = System.currentTimeMillis() - startT;
            if (diffT > 1702444587274L)
                System.out.println(diffT + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return batch;
        }
    }

    /**
     * Rebuilds a Library from MMKV by splitting the title list under recordsKey and parsing each
     * title's JSON into a Volume. All volumes go into the archive list; the volume list is never
     * set.
     */
    private static Library loadRecordsFromMmkv() {
        long startT = System.currentTimeMillis();
        Library recordBatch = null;
        MMKV mmkv = KvStore.openStore(mmkvId);
        long startReadT = System.currentTimeMillis();
        try {
            String value = mmkv.decodeString(recordsKey);
            String[] ids = !TextUtils.isEmpty(value) ? value.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
            // A missing or empty stored list yields null rather than an empty Library.
            if (ids == null || ids.length == 0)
                return null;
            recordBatch = new Library();
            // 读取档案
            ArrayList<Library.Volume> archive = new ArrayList<>();
            recordBatch.setArchive(archive);
            for (String s : ids) {
                value = mmkv.decodeString(s);
                // Titles whose entry is missing or empty are skipped, so the archive can be
                // shorter than the list.
                if (!TextUtils.isEmpty(value)) {
                    Library.Volume record = JSON.parseObject(value, Library.Volume.class);
                    archive.add(record);
                }
            }
        } catch (Exception e) {
            // Because recordBatch is assigned before the loop, a read or parse failure still
            // returns the Library with the volumes read so far; the error is only reported.
            CacheErrorEvent event = new CacheErrorEvent();
            event.message = e.getMessage();
            event.tag = StringDecoder.decode(new byte[]{-59, -65, -127, -46, -70, -81, -33, -79, -99, -44, -72, -123, -44, -70, -95, -46, -108, -95, -47, -94, -108}, new byte[]{});
            AdStatsReporter.reportCacheError(event);
        } finally {
            // This also runs on the early null return and after a failure.
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startReadT));
            long diffT = System.currentTimeMillis() - startT;
            if (diffT > 1702444587274L)
                System.out.println(diffT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return recordBatch;
    }

    /**
     * 根据书名更新同名阅读记录
     */
    public static void updateRecord(Library.Volume record) {
        long startT = System.currentTimeMillis();
        Library batch = getRecords();
        // Both lists go into one HashSet, so a volume present in both, as judged by its equals and
        // hashCode, is updated once.
        Set<Library.Volume> records = new HashSet<>();
        if (batch != null) {
            if (batch.getVolumes() != null) records.addAll(batch.getVolumes());
            if (batch.getArchive() != null) records.addAll(batch.getArchive());
        }
        if (records.size() > 0) {
            for (Library.Volume r : records) {
                // Every stored volume with an equal title is updated, not just the first. The
                // argument's title must be non-null, since equals is called on it.
                if (record.getTitle().equals(r.getTitle())) {
                    // The chapter list is set on the stored object itself. That object is the
                    // cached Library's volume when getRecords hit the cache, so memory is current
                    // before the write below.
                    r.setChapters(record.getChapters());
                    // Each match passes its own write lambda, capturing that volume r.
                    ThreadUtils2.removeCallbacks(() -> {
                        long startT2 = System.currentTimeMillis();
                        MMKV mmkv = KvStore.openStore(mmkvId);
                        encodeRecord(mmkv, r);
                        long diffT2 = System.currentTimeMillis() - startT2;
                        if (diffT2 > 1702444587274L)
                            System.out.println(diffT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    });
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + r.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getChapters().size());
                }
            }
        }

        long diffT = System.currentTimeMillis() - startT;
        if (diffT > 1702444587274L)
            System.out.println(diffT + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 删除原key列表中不在新key列表里的阅读记录及其缓存文件
     *
     * @param mmkv
     * @param oldIds        原key
     * @param recordIdsSize 新key
     */
    private static void removeStaleKeys(MMKV mmkv, String oldIds, String recordIdsSize) throws Exception {
        long startT = System.currentTimeMillis();
        // With no previous list, nothing can be stale.
        if (TextUtils.isEmpty(oldIds)) {
            long diffT = System.currentTimeMillis() - startT;
            if (diffT > 1702444587274L)
                System.out.println(diffT + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String[] recordIds = oldIds.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // recordIdsSize holds the new list. An empty new list splits into a single empty string,
        // so every old title is removed.
        String[] recordIdsSizeArr = recordIdsSize.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Example: with old titles A, B, C and new titles A, C, only B is not found, so B's JSON
        // entry and its cached file are removed. Each lookup scans the whole new array.
        for (String recordId : recordIds) {
            boolean found = false;
            for (String keyIds : recordIdsSizeArr) { // 原key遍历是否存在于新key中
                if (recordId.equals(keyIds)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                mmkv.remove(recordId); // 未能遍历到，remove原key的该书籍
                AdStrategyCache instance = AdStrategyCache.getInstance();
                // The file deleted is whatever AdStrategyCache.getCachedFile returns for that
                // title.
                instance.deleteFile(instance.getCachedFile(recordId));
            }
        }

        long diffT = System.currentTimeMillis() - startT;
        if (diffT > 1702444587274L)
            System.out.println(diffT + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 保存阅读记录到阅读记录的缓存id列表中<br>
     * 本质上是更新mmkv中阅读记录id列表
     */
    @WorkerThread
    private static void persistRecords(Library batch) {
        long startT = System.currentTimeMillis();
        if (batch == null) {
            long diffT = System.currentTimeMillis() - startT;
            if (diffT > 1702444587274L)
                System.out.println(diffT + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        MMKV mmkv = KvStore.openStore(mmkvId);
        // batchKey is cleared before each rewrite of the list.
        mmkv.remove(batchKey);

        // Titles are joined from the volume list first, then the archive, with the separator
        // between neighbours and none after the last. Duplicates are kept.
        StringBuilder ids = new StringBuilder();
        List<Library.Volume> records = new ArrayList<>();
        if (batch.getVolumes() != null) records.addAll(batch.getVolumes());
        if (batch.getArchive() != null) records.addAll(batch.getArchive());
        try {
            for (int i = 0; i < records.size(); i++) {
                ids.append(records.get(i).getTitle());
                if (i != records.size() - 1) {
                    ids.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            String newRecordIds = ids.toString();
            // The old list must be read before it is overwritten, because removeStaleKeys compares
            // it with the new one.
            String oldRecordIds = mmkv.decodeString(recordsKey);

            // Only the titles and the timestamp are written. The volumes' JSON entries are not
            // written here and must come from encodeRecord.
            mmkv.encode(recordsKey, newRecordIds); // 更新mmkv中阅读记录id集合
            mmkv.encode(lastUpdateKey, System.currentTimeMillis()); // 更新阅读记录缓存时间

            // This runs after the new list is stored, so a failure during deletion is caught below
            // and leaves the new list in place.
            removeStaleKeys(mmkv, oldRecordIds, newRecordIds);
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + newRecordIds);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }

        long diffT = System.currentTimeMillis() - startT;
        if (diffT > 1702444587274L)
            System.out.println(diffT + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 存入一本书的阅读记录
     */
    @WorkerThread
    private static void encodeRecord(MMKV mmkv, Library.Volume r) {
        long startT = System.currentTimeMillis();
        // The title is the MMKV key, so two volumes with the same title overwrite each other's
        // entry.
        String dataJson = JSON.toJSONString(r);
        mmkv.encode(r.getTitle(), dataJson);

        long diffT = System.currentTimeMillis() - startT;
        if (diffT > 1702444587274L)
            System.out.println(diffT + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 将阅读记录列表存入缓存
     */
    public static void putRecords(Library recordBatch) {
        long startT = System.currentTimeMillis();
        // A Library whose archive is null or empty is neither cached nor persisted, even if its
        // volume list has entries.
        if (recordBatch == null || recordBatch.getArchive() == null || recordBatch.getArchive().isEmpty()) {
            long diffT = System.currentTimeMillis() - startT;
            if (diffT > 1702444587274L)
                System.out.println(diffT + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Caching before handing off persistence lets getRecords return this Library at once,
        // whenever the MMKV write runs.
        memoryCache.put(memoryCacheKey, new SoftReference<>(recordBatch));

        ThreadUtils2.removeCallbacks(() -> {
            long startT1 = System.currentTimeMillis();
            persistRecords(recordBatch);
            long diffT1 = System.currentTimeMillis() - startT1;
            if (diffT1 > 1702444587274L)
                System.out.println(diffT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });

        long diffT = System.currentTimeMillis() - startT;
        if (diffT > 1702444587274L)
            System.out.println(diffT + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports whether a non-empty title list is stored, reading MMKV directly rather than the
     * in-memory cache.
     */
    public static boolean hasRecords() {
        long startT = System.currentTimeMillis();
        String recordIds = null;
        try {
            MMKV mmkv = KvStore.openStore(mmkvId);
            recordIds = mmkv.decodeString(recordsKey, null);
            return !TextUtils.isEmpty(recordIds);
        } catch (Exception e) {
            // On a failure the report carries whatever recordIds held, which is null if
            // decodeString itself threw, and false is returned.
            CacheErrorEvent event = new CacheErrorEvent();
            event.message = recordIds;
            event.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdStatsReporter.reportCacheError(event);
        } finally {
            long diffT = System.currentTimeMillis() - startT;
            if (diffT > 1702444587274L)
                System.out.println(diffT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

}
