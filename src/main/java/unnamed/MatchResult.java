/*
 * Holds one experiment match result that fastjson reads or writes, where the JSON key isMatch maps
 * to the integer matchFlag. toString prints matchFlag, owner and testName in that order.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 实验命中结果
 */
public class MatchResult {
    /**
     * 命中状态
     */
    @JSONField(name = "isMatch")
    public int matchFlag;

    /**
     * 实验名称
     */
    @JSONField(name = "testName")
    public String testName;

    /**
     * 归属者
     */
    @JSONField(name = "owner")
    public String owner;

    @Override
    public String toString() {
        return StringDecoder.decode(
                new byte[]{}, new byte[]{}) + matchFlag +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + testName + '\'' +
                '}';
    }
}
