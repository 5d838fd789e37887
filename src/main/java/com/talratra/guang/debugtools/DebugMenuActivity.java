/*
 * Builds the debug menu in code, without a layout file. It walks the models from DebugModelStore
 * in the order the store returns them and adds each title, followed by one row per item. A title
 * is clickable only if its model has an action. Switch items become checkboxes tied to their
 * setting, and every other item is a plain text row.
 */
package com.talratra.guang.debugtools;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac.DebugModelItemSwitch;

import unnamed.DebugModelStore;

/**
 * The debug menu: lists the models that DebugModelStore holds, each with its items.
 */
public class DebugMenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (DebugModel model : DebugModelStore.getInstance(this).getModels()) {
            TextView title = new TextView(this);
            title.setText(model.getTitle());
            title.setTextSize(18);
            if (model.getAction() != null) {
                // The action is read again on each click rather than captured, so it runs whatever
                // the model holds at that moment.
                title.setOnClickListener(view -> model.getAction().run());
            }
            list.addView(title);
            for (DebugModelItem item : model.getItems()) {
                // The row kind is picked by runtime type: only DebugModelItemSwitch gets a
                // checkbox.
                list.addView(item instanceof DebugModelItemSwitch ? switchRow((DebugModelItemSwitch) item) : textRow(item));
            }
        }
        // Wrapping the list in a ScrollView lets a long menu scroll past the screen height.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    private TextView textRow(DebugModelItem item) {
        TextView row = new TextView(this);
        row.setText(item.getTitle());
        return row;
    }

    private CheckBox switchRow(DebugModelItemSwitch item) {
        final DebugModelItemSwitch.ISettingSwitch setting = item.getIDebugModelItemSetting();
        CheckBox row = new CheckBox(this);
        row.setText(setting.showTitle());
        // defaultValue is read once, when the row is built; the checkbox does not reread it later.
        row.setChecked(setting.defaultValue());
        row.setEnabled(setting.canClick());
        // The listener is attached after setChecked, so setting the first state never calls
        // onChangeValue; only later toggles reach the setting.
        row.setOnCheckedChangeListener((button, checked) -> setting.onChangeValue(this, checked));
        return row;
    }
}
