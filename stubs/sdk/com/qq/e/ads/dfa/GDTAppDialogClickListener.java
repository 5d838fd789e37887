// Stand-in for the GDT ad SDK's listener of its open-or-install app dialog.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int buttonType);
}
