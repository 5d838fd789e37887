/*
 * Template for building debug items: a subclass creates the item in newItem, and buildItem
 * attaches the same setting to it before returning it. newItem must not return null, because
 * buildItem calls a method on the result straight away.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

    public abstract DebugModelItem<T> newItem(T setting);

    public DebugModelItem buildItem(T setting) {
        long startTime = System.currentTimeMillis();
        try{
            DebugModelItem<T> settingItem = newItem(setting);
            settingItem.setIDebugModelItemSetting(setting);
            return settingItem;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444588000L + 158) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
