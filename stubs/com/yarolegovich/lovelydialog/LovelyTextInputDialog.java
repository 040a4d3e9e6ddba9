// Stand-in for the Lovely dialogs library, which no registry serves: text input dialog with a checked confirm button.
package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.widget.EditText;

public class LovelyTextInputDialog extends AbsLovelyDialog<LovelyTextInputDialog> {
    public interface TextFilter {
        boolean check(String text);
    }

    public interface OnTextInputConfirmListener {
        void onTextInputConfirmed(String text);
    }

    private final EditText input;
    private String errorText;
    private TextFilter filter;

    /**
     * The theme argument is ignored in this stub, while the Lovely dialogs library builds its
     * dialog with that theme.
     */
    public LovelyTextInputDialog(Context context, int theme) {
        super(context);
        input = new EditText(context);
        body.addView(input);
    }

    public LovelyTextInputDialog setInputFilter(String errorText, TextFilter filter) {
        this.errorText = errorText;
        this.filter = filter;
        return this;
    }

    public LovelyTextInputDialog setConfirmButton(int textRes, OnTextInputConfirmListener listener) {
        addButton(body, textRes, v -> {
            String text = input.getText().toString();
            if (filter != null && !filter.check(text)) {
                input.setError(errorText);
                return;
            }
            listener.onTextInputConfirmed(text);
            dialog.dismiss();
        });
        return this;
    }
}
