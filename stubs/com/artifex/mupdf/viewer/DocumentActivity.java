// Stand-in for the document viewer library's activity (a renderer is not rebuilt): shows the opened file's name and size.
package com.artifex.mupdf.viewer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import java.io.File;

public class DocumentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getIntent().getData().getPath());
        TextView text = new TextView(this);
        text.setText(file.getName() + " (" + file.length() + " bytes)");
        setContentView(text);
    }
}
