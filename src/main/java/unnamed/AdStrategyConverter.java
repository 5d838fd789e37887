/*
 * Turns a protobuf auto-strategy response into a Library model, and can render that model back as
 * a short string. fromResponse maps the first strategy list into volumes inline and the second
 * list into the archive through toStrategyModel. Both paths share toTableModels, which calls
 * toDetailModels, so each strategy becomes a Volume holding Chapter entries that each hold Metrics
 * entries. serialize reads the volumes and archive back from a Library and writes a count followed
 * by volume titles.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动位置策略模型转换类
 *
 * 
 */
public class AdStrategyConverter
{

    /**
     * 将pb数据转换为自动位置策略模型
     *
     * @param response pb数据
     * @return 自动位置策略模型
     */
    public static Library fromResponse(AdAutoStrategyProto.AdAutoStrategyResponse response)
    {
        long methodStartTime = System.currentTimeMillis();
        
        // A new Library is built on every call; nothing is cached or shared between calls.
        Library library = new Library();
        List<AdAutoStrategyProto.AdAutoStrategy> strategies = response.getAutoStrategiesList();
        // When the getter returns a list, the volume list is set even if it stays empty, so
        // getVolumes then gives an empty list rather than null.
        if (strategies != null) {
            ArrayList<Library.Volume> volumeList = new ArrayList<>();
            library.setVolumes(volumeList);
            Library.Volume volume;
            for (AdAutoStrategyProto.AdAutoStrategy autoStrategy : strategies) {
                // This inline mapping matches toStrategyModel field for field: title from the
                // strategy id, number from the position type, chapters from the strategy's tables.
                volume = new Library.Volume();
                volume.setTitle(autoStrategy.getAutoStrategyId());
                volume.setNumber(autoStrategy.getAdPositionType());
                volume.setChapters(toTableModels(autoStrategy.getAdAutoStrategyTablesList()));
                volumeList.add(volume);
            }
        }

        // The second strategy list fills the archive, a list kept apart from the volumes;
        // serialize uses the volumes when there are any and falls back to this list otherwise.
        List<AdAutoStrategyProto.AdAutoStrategy> strategies2 = response.getAutoV2StrategiesList();
        if (strategies2 != null) {
            ArrayList<Library.Volume> archiveList = new ArrayList<>();
            library.setArchive(archiveList);
            for (AdAutoStrategyProto.AdAutoStrategy autoStrategy : strategies2) {
                archiveList.add(toStrategyModel(autoStrategy));
            }
        }

        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1702444587080L) {
            System.out.println(methodDuration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return library;
    }

    /**
     * Converts one strategy into a new Volume; fromResponse calls it for each entry of the second
     * list, and it is public so a single strategy can be converted on its own.
     */
    public static Library.Volume toStrategyModel(AdAutoStrategyProto.AdAutoStrategy autoStrategy)
    {
        long methodStartTime = System.currentTimeMillis();
        
        Library.Volume tableModel = new Library.Volume();
        tableModel.setTitle(autoStrategy.getAutoStrategyId());
        tableModel.setNumber(autoStrategy.getAdPositionType());
        tableModel.setChapters(toTableModels(autoStrategy.getAdAutoStrategyTablesList()));
        
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1702444587081L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tableModel;
    }

    /**
     * 将pb数据转换为自动位置策略表格模型
     *
     * @param tableList pb数据
     * @return 自动位置策略表格模型
     */
    private static ArrayList<Library.Chapter> toTableModels(List<AdAutoStrategyProto.AdAutoStrategyTable> tableList)
    {
        long methodStartTime = System.currentTimeMillis();
        
        // Stays null for a null or empty table list, so setChapters can receive null rather than
        // an empty list; code reading chapters must allow for null.
        ArrayList<Library.Chapter> chapterList = null;
        if (tableList != null && tableList.size() > 0) {
            chapterList = new ArrayList<>();
            Library.Chapter chapterModel;
            for (AdAutoStrategyProto.AdAutoStrategyTable adAutoStrategyTable : tableList) {
                chapterModel = new Library.Chapter();
                // Adding the chapter before the setters run is harmless, because the list holds
                // the same object that the setters then fill.
                chapterList.add(chapterModel);
                chapterModel.setChapterIndex(adAutoStrategyTable.getAbscissa());
                // The high and low bid prices are narrowed to int by cast and stored as pageSize
                // and pageOffset, so any part that an int cannot hold is lost.
                chapterModel.setPageSize((int) adAutoStrategyTable.getBidPriceHigh());
                chapterModel.setPageOffset((int) adAutoStrategyTable.getBidPriceLow());
                chapterModel.setMetrics(toDetailModels(adAutoStrategyTable.getAutoStrategyDetailsList()));
                // The ad platform list from the table is stored as the chapter's titles, exactly
                // as the getter returns it.
                chapterModel.setTitles(adAutoStrategyTable.getAdPlatformsList());
            }
        }
        
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1702444587081L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chapterList;
    }

    /**
     * 将pb数据转换为自动位置策略条目模型
     *
     * @param autoStrategyDetailList pb数据
     * @return 自动位置策略条目模型
     */
    private static ArrayList<Library.Metrics> toDetailModels(List<AdAutoStrategyProto.AdAutoStrategyDetail> autoStrategyDetailList)
    {
        long methodStartTime = System.currentTimeMillis();
        
        // Like toTableModels, returns null instead of an empty list when the input is null or
        // empty, so a Chapter's metrics may be null.
        ArrayList<Library.Metrics> detailList = null;
        if (autoStrategyDetailList != null && autoStrategyDetailList.size() > 0) {
            detailList = new ArrayList<>();
            Library.Metrics detail;
            for (AdAutoStrategyProto.AdAutoStrategyDetail adAutoStrategyTable : autoStrategyDetailList) {
                detail = new Library.Metrics();
                // The high and low ecpm gaps are narrowed to int and stored as height and width;
                // ordinate and probability are passed without a cast as depth and ratio.
                detail.setHeight((int) adAutoStrategyTable.getEcpmGapHigh());
                detail.setWidth((int) adAutoStrategyTable.getEcpmGapLow());
                detail.setDepth(adAutoStrategyTable.getOrdinate());
                detail.setRatio(adAutoStrategyTable.getProbability());
                detailList.add(detail);
            }
        }
        
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1702444587081L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return detailList;
    }


    public static String serialize(Library library) {
        long methodStartTime = System.currentTimeMillis();
        
        ArrayList<Library.Volume> volumes = library.getVolumes();
        ArrayList<Library.Volume> archive = library.getArchive();
        StringBuilder builder=new StringBuilder();
        List<Library.Volume> list = new ArrayList<>();
        // str starts empty; the volume branch below replaces it only when there is at least one
        // volume.
        String str = "";
        if ((volumes != null ? volumes.size() : 0) > 0) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            list.addAll(volumes);
        }
        // size adds the counts of both lists, with a null list counted as 0; for example, 2
        // volumes and 3 archived entries give 5.
        int size = (volumes != null ? volumes.size() : 0) + (archive != null ? archive.size() : 0);
        // Runs whenever volumes was null or empty, taking the archive instead; with no volumes and
        // 3 archived entries, size is 3 and the three archive titles are appended.
        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            list.addAll(archive);
        }
        builder.append(str);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(size);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When size is 0, only str, the two decoded pieces around the number, and the digit 0 are
        // written; the title block appears only for a positive size.
        if (size > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each title is followed by the same decoded piece, the last title included.
            for (Library.Volume item : list) {
                builder.append(item.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1702444587081L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
