/*
 * Converts an auto-strategy protobuf response into a Library and renders a Library into a summary
 * string. parseResponse maps each strategy config to a Volume whose chapters come from
 * convertGroups, which fills each Chapter's metrics through convertItems, and maps each address
 * entry to a Volume through createAddressConfig. Config volumes go into volumes and address
 * volumes into archive. serialize reads those same two lists back, writing counts and then each
 * volume's summary.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class StrategyFileParser {
    /**
     * Address entries reuse Volume: the strategy id becomes the title, the position type the
     * number, and the URL the summary that serialize later writes out.
     */
    private static Library.Volume createAddressConfig(AdAutoStrategyFileProto.AutoStrategyAddress autoStrategyAddress) {
        long timeMillis = System.currentTimeMillis();
        Library.Volume configBean = new Library.Volume();
        configBean.setTitle(autoStrategyAddress.getAutoStrategyId());
        configBean.setNumber(autoStrategyAddress.getAdPositionType());

        // Chapters are set to null explicitly for address volumes.
        configBean.setChapters(null);

        configBean.setSummary(autoStrategyAddress.getUrl());

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1702444587080L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configBean;
    }

    private static ArrayList<Library.Metrics> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> adAutoStrategyItems) {
        long initTime = System.currentTimeMillis();
        ArrayList<Library.Metrics> itemConfig;
        // Null or empty input yields null rather than an empty list, so a Chapter's metrics can be
        // null.
        if (adAutoStrategyItems != null && adAutoStrategyItems.size() > 0) {
            itemConfig = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : adAutoStrategyItems) {
                Library.Metrics tempitem = new Library.Metrics();
                // High gap maps to height and low gap to width; the cast to int drops what an int
                // cannot hold, such as a fractional part if the field is floating-point (12.9
                // becomes 12).
                tempitem.setHeight((int) item.getEcpmGapHigh());
                tempitem.setWidth((int) item.getEcpmGapLow());
                // Ordinate and probability are copied unchanged into depth and ratio.
                tempitem.setDepth(item.getOrdinate());
                tempitem.setRatio(item.getProbability());
                itemConfig.add(tempitem);
            }
        } else {
            itemConfig = null;
        }

        long usedTime = System.currentTimeMillis() - initTime;
        if (usedTime > 1702444587080L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemConfig;
    }

    public static String serialize(Library recordBatch) {
        long timeMillis = System.currentTimeMillis();
        // Volumes hold the config entries and archive the address entries, matching how
        // parseResponse fills them.
        ArrayList<Library.Volume> moduleConfigList = recordBatch.getVolumes();
        ArrayList<Library.Volume> addressConfigList = recordBatch.getArchive();
        StringBuilder resultBuilder = new StringBuilder();
        int moduleSize = 0;
        // A null list counts as zero, so serialize works on a Library with either list unset.
        if (moduleConfigList != null) {
            moduleSize = moduleConfigList.size();
        }
        int addressSize = 0;
        if (addressConfigList != null) {
            addressSize = addressConfigList.size();
        }
        // For example, 2 config volumes and 1 address volume give a total of 3, written before the
        // two separate counts.
        int totalSize = addressSize + moduleSize;
        resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        resultBuilder.append(totalSize);
        resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        resultBuilder.append(moduleSize);
        resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The opening and closing markers are written only for a non-empty list, so an empty or
        // null list contributes just its count.
        if (moduleSize > 0) {
            resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Library.Volume moduleConfigBean : moduleConfigList) {
                // Each summary is followed by a separator, including the last one, before the
                // closing marker.
                resultBuilder.append(moduleConfigBean.getSummary());
                resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        resultBuilder.append(addressSize);
        resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The address section follows the same layout as the module section: count, then markers
        // and summaries only if non-empty.
        if (addressSize > 0) {
            resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Library.Volume addressConfig : addressConfigList) {
                resultBuilder.append(addressConfig.getSummary());
                resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String fullConfigJson = resultBuilder.toString();
        long usedTime = System.currentTimeMillis() - timeMillis;
        if (usedTime > 1702444587080L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullConfigJson;
    }

    private static ArrayList<Library.Chapter> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> adAutoStrategyGroups) {
        long initTime = System.currentTimeMillis();
        ArrayList<Library.Chapter> gridConfig;
        // Like convertItems, null or empty input yields null.
        if (adAutoStrategyGroups != null && adAutoStrategyGroups.size() > 0) {
            gridConfig = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup adAutoStrategyGroup : adAutoStrategyGroups) {
                Library.Chapter grid = new Library.Chapter();
                // Abscissa becomes the chapter index, and the high and low bid prices, cast to int
                // like the gap values, become page size and page offset.
                grid.setChapterIndex(adAutoStrategyGroup.getAbscissa());
                grid.setPageSize((int) adAutoStrategyGroup.getBidPriceHigh());
                grid.setPageOffset((int) adAutoStrategyGroup.getBidPriceLow());
                // Each group's detail list becomes that chapter's metrics, which is null when the
                // group has no details.
                grid.setMetrics(convertItems(adAutoStrategyGroup.getAutoStrategyDetailsList()));
                // The group's ad platform list becomes the chapter's titles.
                grid.setTitles(adAutoStrategyGroup.getAdPlatformsList()
                );
                gridConfig.add(grid);
            }
        } else {
            gridConfig = null;
        }

        long usedTime = System.currentTimeMillis() - initTime;
        if (usedTime > 1702444587080L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gridConfig;

    }

    public static Library parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse adAutoStrategyFileResponse) {
        long timeMillis = System.currentTimeMillis();
        Library strategyConfigBean = new Library();
        // Only a null config list leaves volumes unset; a non-null but empty list still produces
        // an empty volumes list.
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> configList = adAutoStrategyFileResponse.getFlashList();
        if (configList != null) {
            ArrayList<Library.Volume> moduleConfigList = new ArrayList<>();
            // The list is attached before the loop fills it, so the Library holds every volume
            // added below.
            strategyConfigBean.setVolumes(moduleConfigList);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig adAutoStrategyConfig : configList) {

                Library.Volume moduleConfigBean = new Library.Volume();
                moduleConfigBean.setTitle(adAutoStrategyConfig.getAutoStrategyId());
                moduleConfigBean.setNumber(adAutoStrategyConfig.getAdPositionType());
                // Config volumes get chapters but no summary, unlike address volumes, which get a
                // summary but no chapters.
                moduleConfigBean.setChapters(convertGroups(adAutoStrategyConfig.getAdAutoStrategyTablesList()
                ));
                moduleConfigList.add(moduleConfigBean);
            }
        }
        // Address entries are handled the same way: a non-null list always produces an archive
        // list, even if empty.
        List<AdAutoStrategyFileProto.AutoStrategyAddress> autoStrategyAddresses = adAutoStrategyFileResponse.getAddrList();
        if (autoStrategyAddresses != null) {
            ArrayList<Library.Volume> addressConfigList = new ArrayList<>();
            strategyConfigBean.setArchive(addressConfigList);
            for (AdAutoStrategyFileProto.AutoStrategyAddress autoStrategyAddress : autoStrategyAddresses) {
                addressConfigList.add(createAddressConfig(autoStrategyAddress));
            }
        }
        long usedTime = System.currentTimeMillis() - timeMillis;
        if (usedTime > 1702444587080L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyConfigBean;
    }

}
