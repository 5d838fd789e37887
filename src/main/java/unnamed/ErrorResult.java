/*
 * Carries an error type and result detail, which fastjson binds from the keys error_type and
 * result_info.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.talratra.guang.base.net.BaseModel;

public class ErrorResult extends BaseModel {
    @JSONField(name = "error_type")
    public String errorType;
    @JSONField(name = "result_info")
    public String resultInfo;
}
