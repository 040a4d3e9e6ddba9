// Stand-in for the Aesthetic dialogs library: small working replacement on AlertDialog (style, type and animation ignored).
package com.thecode.aestheticdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class AestheticDialog {
    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private boolean cancelable = true;
        private boolean darkMode;
        private int gravity = android.view.Gravity.CENTER;
        private OnDialogClickListener listener;
        private AlertDialog dialog;

        /**
         * The dialogStyle and dialogType arguments are ignored here, whereas the library lays out
         * and colours its dialog by them.
         */
        public Builder(Activity activity, String dialogStyle, String dialogType) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDarkMode(boolean darkMode) {
            this.darkMode = darkMode;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * The animation value is dropped here, unlike the library, which animates the dialog with
         * it.
         */
        public Builder setAnimation(int animation) {
            return this;
        }

        public Builder setOnClickListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public void show() {
            int theme = darkMode ? android.R.style.Theme_Material_Dialog_Alert : android.R.style.Theme_Material_Light_Dialog_Alert;
            dialog = new AlertDialog.Builder(activity, theme).setTitle(title).setMessage(message)
                    .setCancelable(cancelable).setPositiveButton("OK", null).show();
            dialog.getWindow().setGravity(gravity);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(this);
                } else {
                    dismiss();
                }
            });
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
