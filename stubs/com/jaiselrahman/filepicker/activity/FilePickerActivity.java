// Stand-in for the jaiselrahman FilePicker library: lists matching files under rootPath and returns the tapped one.
package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;
import java.io.File;
import java.util.ArrayList;

public class FilePickerActivity extends Activity {
    private final ArrayList<File> files = new ArrayList<>();
    private Configurations configs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configs = getIntent().getParcelableExtra("CONFIGS");
        scan(new File(configs.rootPath));
        ArrayList<String> names = new ArrayList<>();
        for (File f : files) {
            names.add(f.getName());
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<MediaFile> picked = new ArrayList<>();
            picked.add(new MediaFile(files.get(position).getPath()));
            finishWith(picked);
        });
        layout.addView(list);
        if (files.isEmpty()) {
            Button done = new Button(this);
            done.setText("Done");
            done.setOnClickListener(v -> finishWith(new ArrayList<>()));
            layout.addView(done);
        }
        setContentView(layout);
    }

    /**
     * Walks the folder tree under rootPath with listFiles, unlike the jaiselrahman library, which
     * finds files through the MediaStore; a folder that cannot be listed gives null here and is
     * skipped.
     */
    private void scan(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (configs.ignoreHiddenFile && f.isHidden()) {
                continue;
            }
            if (f.isDirectory()) {
                scan(f);
            } else if (matches(f.getName()) && !(configs.skipZeroSizeFiles && f.length() == 0)) {
                files.add(f);
            }
        }
    }

    private boolean matches(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String ext = name.substring(dot + 1);
        for (String suffix : configs.suffixes) {
            if (suffix.equalsIgnoreCase(ext)) {
                return true;
            }
        }
        return false;
    }

    private void finishWith(ArrayList<MediaFile> picked) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("MEDIA_FILES", picked));
        finish();
    }
}
