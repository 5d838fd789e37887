/*
 * Adds a debug-tools entry with one on/off switch whose state is stored as text in
 * MediaStoreSettings. isDebugEnabled reads and parses that text. The switch starts from that
 * value, and each toggle writes the new value back through setDebugValue and then shows a message.
 * createDebugModel wraps the switch in a DebugModel tied to the application.
 */
package com.syvetor.answer.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AccountHelper;
import unnamed.MediaStoreSettings;
import unnamed.StringDecoder;
import unnamed.AppHelper;

/**
 *  desc   : 配置类Debug测试工具
 */
public class AnswerDebug {
    private static final String DEBUG_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEBUG_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so a missing or
     * different stored value reads as false.
     */
    public static boolean isDebugEnabled() {
        return Boolean.parseBoolean(MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static DebugModel createDebugModel() {
        DebugModelItem itemT = new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                // The switch's initial state comes from the persisted value, so reopening the tool
                // shows the last toggle.
                return isDebugEnabled();
            }

            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public void onChangeValue(Context context, boolean isChecked) {
                // Boolean.toString gives "true" or "false", which is exactly what isDebugEnabled
                // parses back.
                setDebugValue(Boolean.toString(isChecked));
                AccountHelper.showMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        return DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(itemT);
    }

    /**
     * Public entry point that stores the value unchanged, so callers outside the switch can set
     * the same flag.
     */
    public static void setDebugValue(String value) {
        saveDebugValue(value);
    }

    private static void saveDebugValue(String value) {
        MediaStoreSettings.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }
}
