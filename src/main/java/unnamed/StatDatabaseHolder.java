/*
 * Lazily builds one Room StatDatabase per process and exposes it and its StatDao through static
 * accessors. The database name is a fixed prefix plus the process name, or the package name when
 * that is unavailable, after two regex replacements. getDatabase uses double-checked locking on a
 * volatile field so one holder is constructed, and getStatDao goes through it.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {
    private final StatDatabase database;
    /**
     * volatile makes a holder published inside the lock visible, fully constructed, to threads
     * doing the unlocked null check.
     */
    private static volatile StatDatabaseHolder instance;

    private StatDatabaseHolder() {
        Context context = AppBootstrap.getApplication();
        String processName = AppUtils2.getProcessName(context);
        // getProcessName may return null, in which case the package name is used.
        String processSuffix = (processName != null) ? processName : context.getPackageName();

        String sanitizedProcessSuffix = processSuffix
                .replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}))
                .replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));

        // one database per process
        String dbName = StringDecoder.decode(new byte[] {}, new byte[] {}) + sanitizedProcessSuffix;
        // Room's build does not open the database file; that happens on first use.
        this.database = Room.databaseBuilder(context, StatDatabase.class, dbName).build();
    }

    public static StatDatabase getDatabase() {
        long ts = System.currentTimeMillis();
        StatDatabase db;
        if (instance == null) {
            // If construction throws, the exception is rethrown after the timing check and
            // instance stays null, so the next call tries again.
            try {
                synchronized(StatDatabaseHolder.class) {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                }
            } catch (RuntimeException | Error e) {
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1702444587729L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                throw e;
            }
        }
        db = instance.database;
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587729L) {
            System.out.println(ts + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return db;
    }

    public static StatDao getStatDao() {
        long ts = System.currentTimeMillis();
        StatDao dao = getDatabase().statDao();
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587729L) {
            System.out.println(ts + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return dao;
    }
}
