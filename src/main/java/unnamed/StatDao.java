/*
 * Inserts one or many rows, reads all or counts them, and deletes everything, the uploaded rows,
 * or rows by id.
 */
package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/** The statistics table (StatDaoImpl is its Room implementation). */
public interface StatDao {
    void insertStat(Stat stat);

    void insertAll(List<Stat> list);

    List<Stat> getAll();

    int count();

    void deleteAll();

    void deleteUploaded();

    void deleteByIds(List<String> ids);

    void deleteByIdList(List<String> idList);
}
