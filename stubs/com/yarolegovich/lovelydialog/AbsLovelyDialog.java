// Stand-in for the Lovely dialogs library, which no registry serves: common base built on AlertDialog.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbsLovelyDialog<T extends AbsLovelyDialog<T>> {
    protected final Context context;
    protected final LinearLayout body;
    protected AlertDialog dialog;
    private final LinearLayout top;
    private final ImageView icon;
    private final TextView topTitle;
    private final TextView title;
    private final TextView message;

    /**
     * Views are built in code with fixed pixel padding here, in place of the layout that the
     * library inflates.
     */
    protected AbsLovelyDialog(Context context) {
        this.context = context;
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER);
        top.setPadding(24, 24, 24, 24);
        top.setVisibility(View.GONE);
        icon = new ImageView(context);
        topTitle = new TextView(context);
        top.addView(icon);
        top.addView(topTitle);
        body.addView(top);
        title = new TextView(context);
        title.setTextSize(20);
        title.setPadding(32, 24, 32, 8);
        body.addView(title);
        message = new TextView(context);
        message.setPadding(32, 8, 32, 8);
        body.addView(message);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setTopColor(int color) {
        top.setBackgroundColor(color);
        top.setVisibility(View.VISIBLE);
        return self();
    }

    public T setTopTitleColor(int color) {
        topTitle.setTextColor(color);
        return self();
    }

    public T setIcon(Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
        top.setVisibility(View.VISIBLE);
        return self();
    }

    public T setTopTitle(CharSequence text) {
        topTitle.setText(text);
        top.setVisibility(View.VISIBLE);
        return self();
    }

    public T setTitle(CharSequence text) {
        title.setText(text);
        return self();
    }

    public T setMessage(CharSequence text) {
        message.setText(text);
        return self();
    }

    protected void addButton(ViewGroup parent, int textRes, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(textRes);
        button.setOnClickListener(listener);
        parent.addView(button);
    }

    public void show() {
        // The AlertDialog is created only here, so dialog stays null until show() runs; the
        // library creates it in its constructor.
        dialog = new AlertDialog.Builder(context).setView(body).show();
    }
}
