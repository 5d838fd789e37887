/*
 * Looks up a privacy description for a category and saves it to a KvStore. The call returns at
 * once when the policy is revoked or the category is empty. Otherwise a pool thread reads a JSON
 * array from assets, finds the first entry whose categoryIn matches, and formats its categoryOut
 * and content into one string. Nothing is written when no entry matches.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    public static void saveCategoryConfig(String category){
        if (PrivacyPolicyManager.getInstance().isRevoked()) {
            return;
        }

        if (TextUtils.isEmpty(category)) {
            return;
        }
        TaskExecutor2.runOnPool(() -> {
            String config = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (config != null) {
                try {
                    List<PrivacyConfigBean> list = JSON.parseArray(config, PrivacyConfigBean.class);
                    for (PrivacyConfigBean bean : list) {
                        // Null entries are skipped; equals is called on category, which is
                        // non-empty here, so a null categoryIn just fails to match.
                        if (bean != null && category.equals(bean.categoryIn)) {
                            String desc = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.categoryOut, bean.content);
                            KvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), desc);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
