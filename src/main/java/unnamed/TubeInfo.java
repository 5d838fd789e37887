/*
 * Holds one tube's metadata for fastjson binding, with each field mapped to a JSON key by
 * @JSONField. copy builds a new instance field by field, and toString concatenates the field
 * values between decoded label pieces.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {
    /**
     * Copies every field except detailParam, which stays null in the result. The String fields
     * share references, which causes no aliasing problems because String is immutable. A null from
     * throws NullPointerException.
     */
    public static TubeInfo copy(final TubeInfo from) {
        final TubeInfo to = new TubeInfo();
        to.authorId = from.authorId;
        to.authorName = from.authorName;
        to.tubeId = from.tubeId;
        to.tubeName = from.tubeName;
        to.totalEpisodeCount = from.totalEpisodeCount;
        to.playCount = from.playCount;
        to.coverUrl = from.coverUrl;
        to.isFinished = from.isFinished;
        to.freeEpisodeCount = from.freeEpisodeCount;
        to.unlockEpisodeCount = from.unlockEpisodeCount;
        return to;
    }

    @JSONField(name = "authorId")
    public String authorId;
    @JSONField(name = "authorName")
    public String authorName;
    @JSONField(name = "tubeId")
    public long tubeId;
    @JSONField(name = "tubeName")
    public String tubeName;
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;
    @JSONField(name = "playCount")
    public long playCount;
    @JSONField(name = "coverUrl")
    public String coverUrl;
    @JSONField(name = "isFinished")
    public boolean isFinished;
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;
    /**
     * The JSON key differs from the field name, so renaming the field keeps binding intact, while
     * changing the name attribute breaks it.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object detailParam;

    /**
     * Each String value is followed by a quote character, and the result ends with '}'. A null
     * field prints as "null".
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + isFinished + StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + detailParam + '}';
    }
}
