// Stand-in for the Lovely dialogs library, which no registry serves: info dialog with an OK button.
package com.yarolegovich.lovelydialog;

import android.content.Context;

public class LovelyInfoDialog extends AbsLovelyDialog<LovelyInfoDialog> {
    public LovelyInfoDialog(Context context) {
        super(context);
        addButton(body, android.R.string.ok, v -> dialog.dismiss());
    }
}
