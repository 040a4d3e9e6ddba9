// Stand-in for the Lovely dialogs library, which no registry serves: dialog with positive/negative buttons.
package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LovelyStandardDialog extends AbsLovelyDialog<LovelyStandardDialog> {
    public enum ButtonLayout { HORIZONTAL, VERTICAL }

    private final LinearLayout buttons;

    public LovelyStandardDialog(Context context, ButtonLayout layout) {
        super(context);
        buttons = new LinearLayout(context);
        buttons.setOrientation(layout == ButtonLayout.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        body.addView(buttons);
    }

    public LovelyStandardDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        return button(textRes, listener);
    }

    /**
     * Here each call adds one more button to a shared row in call order, while the library fills
     * fixed positive and negative slots.
     */
    public LovelyStandardDialog setNegativeButton(int textRes, View.OnClickListener listener) {
        return button(textRes, listener);
    }

    private LovelyStandardDialog button(int textRes, View.OnClickListener listener) {
        addButton(buttons, textRes, v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }
}
