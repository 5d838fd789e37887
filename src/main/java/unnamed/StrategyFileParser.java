package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class StrategyFileParser {
    private static RecordBatch.Record createAddressConfig(AdAutoStrategyFileProto.AutoStrategyAddress autoStrategyAddress) {
        long timeMillis = System.currentTimeMillis();
        RecordBatch.Record configBean = new RecordBatch.Record();
        configBean.setStrategyId(autoStrategyAddress.getAutoStrategyId());
        configBean.setPositionType(autoStrategyAddress.getAdPositionType());

        configBean.setGroups(null);

        configBean.setUrl(autoStrategyAddress.getUrl());

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1702444587080L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configBean;
    }

    private static ArrayList<RecordBatch.Metrics> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> adAutoStrategyItems) {
        long initTime = System.currentTimeMillis();
        ArrayList<RecordBatch.Metrics> itemConfig;
        if (adAutoStrategyItems != null && adAutoStrategyItems.size() > 0) {
            itemConfig = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : adAutoStrategyItems) {
                RecordBatch.Metrics tempitem = new RecordBatch.Metrics();
                tempitem.setEcpmGapHigh((int) item.getEcpmGapHigh());
                tempitem.setEcpmGapLow((int) item.getEcpmGapLow());
                tempitem.setOrdinate(item.getOrdinate());
                tempitem.setProbability(item.getProbability());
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

    public static String serialize(RecordBatch recordBatch) {
        long timeMillis = System.currentTimeMillis();
        ArrayList<RecordBatch.Record> moduleConfigList = recordBatch.getModuleConfigs();
        ArrayList<RecordBatch.Record> addressConfigList = recordBatch.getAddressConfigs();
        StringBuilder resultBuilder = new StringBuilder();
        int moduleSize = 0;
        if (moduleConfigList != null) {
            moduleSize = moduleConfigList.size();
        }
        int addressSize = 0;
        if (addressConfigList != null) {
            addressSize = addressConfigList.size();
        }
        int totalSize = addressSize + moduleSize;
        resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        resultBuilder.append(totalSize);
        resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        resultBuilder.append(moduleSize);
        resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (moduleSize > 0) {
            resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (RecordBatch.Record moduleConfigBean : moduleConfigList) {
                resultBuilder.append(moduleConfigBean.getSummary());
                resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        resultBuilder.append(addressSize);
        resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (addressSize > 0) {
            resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (RecordBatch.Record addressConfig : addressConfigList) {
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

    private static ArrayList<RecordBatch.Chapter> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> adAutoStrategyGroups) {
        long initTime = System.currentTimeMillis();
        ArrayList<RecordBatch.Chapter> gridConfig;
        if (adAutoStrategyGroups != null && adAutoStrategyGroups.size() > 0) {
            gridConfig = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup adAutoStrategyGroup : adAutoStrategyGroups) {
                RecordBatch.Chapter grid = new RecordBatch.Chapter();
                grid.setAbscissa(adAutoStrategyGroup.getAbscissa());
                grid.setBidPriceHigh((int) adAutoStrategyGroup.getBidPriceHigh());
                grid.setBidPriceLow((int) adAutoStrategyGroup.getBidPriceLow());
                grid.setItems(convertItems(adAutoStrategyGroup.getAutoStrategyDetailsList()));
                grid.setAdPlatforms(adAutoStrategyGroup.getAdPlatformsList_2()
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

    public static RecordBatch parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse adAutoStrategyFileResponse) {
        long timeMillis = System.currentTimeMillis();
        RecordBatch strategyConfigBean = new RecordBatch();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> configList = adAutoStrategyFileResponse.getFlashList();
        if (configList != null) {
            ArrayList<RecordBatch.Record> moduleConfigList = new ArrayList<>();
            strategyConfigBean.setModuleConfigs(moduleConfigList);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig adAutoStrategyConfig : configList) {

                RecordBatch.Record moduleConfigBean = new RecordBatch.Record();
                moduleConfigBean.setStrategyId(adAutoStrategyConfig.getAutoStrategyId());
                moduleConfigBean.setPositionType(adAutoStrategyConfig.getAdPositionType());
                moduleConfigBean.setGroups(convertGroups(adAutoStrategyConfig.getAdAutoStrategyTablesList()
                ));
                moduleConfigList.add(moduleConfigBean);
            }
        }
        List<AdAutoStrategyFileProto.AutoStrategyAddress> autoStrategyAddresses = adAutoStrategyFileResponse.getAddrList();
        if (autoStrategyAddresses != null) {
            ArrayList<RecordBatch.Record> addressConfigList = new ArrayList<>();
            strategyConfigBean.setAddressConfigs(addressConfigList);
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
