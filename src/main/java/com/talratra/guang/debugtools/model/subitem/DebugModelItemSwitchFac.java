/*
 * Creates switch items for the debug menu and defines what a switch's setting must supply: a first
 * value, whether it can be toggled, and a callback for changes. DebugMenuActivity recognises the
 * DebugModelItemSwitch type and draws it as a checkbox.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes switch items: a title and an on/off value that the setting keeps.
 */
public class DebugModelItemSwitchFac extends DebugItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> newItem(DebugModelItemSwitch.ISettingSwitch setting) {
        // Makes a fresh switch item; its type is what makes the menu draw a checkbox.
        return new DebugModelItemSwitch();
    }

    public DebugModelItem createItem(DebugModelItemSwitch.ISettingSwitch setting) {
        // Goes through the inherited buildItem of DebugItemFactory.
        return buildItem(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        /**
         * defaultValue is the first checked state, canClick enables the box, and onChangeValue
         * gets each new state.
         */
        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            boolean canClick();

            void onChangeValue(Context context, boolean isChecked);
        }
    }
}
