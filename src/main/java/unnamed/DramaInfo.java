/*
 * Models one drama list entry that fastjson reads from and writes to JSON using the name in each
 * JSONField annotation. It holds a status flag, episode counts and a field with an untyped drama
 * object. copyOf makes a new entry with the same values but with its current episode set back to
 * 1. toString renders every field except that object.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 剧单
 */
public class DramaInfo {
    // 剧单ID
    @JSONField(name = "id")
    public long id;

    // 剧单名称
    @JSONField(name = "title")
    public String title;

    // 封面地址
    @JSONField(name = "coverImage")
    public String coverImage;

    /**
     * Values for status; a new entry starts as STATUS_INACTIVE unless the JSON supplies another
     * value.
     */
    public static final int STATUS_INACTIVE = 0;
    public static final int STATUS_ACTIVE = 1;

    // 播放状态
    @JSONField(name = "status")
    public int status = STATUS_INACTIVE;

    // 总剧集数
    @JSONField(name = "total")
    public int total;

    // 当前剧集数
    @JSONField(name = "current")
    public int current = 1;

    // 剧集类型
    @JSONField(name = "type")
    public String type;

    // 剧集描述
    @JSONField(name = "desc")
    public String desc;

    // 剧本名称
    @JSONField(name = "scriptName")
    public String scriptName;

    // 剧本作者
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    // csjDPDrama 对象
    @JSONField(name = "csjDPDrama")
    public Object csjDrama;

    /**
     * Copies field by field, so the source must not be null. csjDrama is the same object reference
     * in both entries rather than a duplicate, and current is reset to 1 whatever the source
     * holds.
     */
    public static DramaInfo copyOf(DramaInfo dramaInfo) {
        DramaInfo copy = new DramaInfo();
        copy.id = dramaInfo.id;
        copy.title = dramaInfo.title;
        copy.coverImage = dramaInfo.coverImage;
        copy.status = dramaInfo.status;
        copy.total = dramaInfo.total;
        copy.current = 1;
        copy.type = dramaInfo.type;
        copy.desc = dramaInfo.desc;
        copy.scriptName = dramaInfo.scriptName;
        copy.scriptAuthor = dramaInfo.scriptAuthor;
        copy.csjDrama = dramaInfo.csjDrama;
        return copy;
    }

    /**
     * 数据格式化
     */
    @Override
    public String toString() {
        return StringDecoder.decode(
                new byte[]{}, new byte[]{}) + id +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + total +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + current +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' +
                '}';
    }
}
