// Stand-in for the developer FilePicker library: the served angads25 FilePickerDialog under this name.
package com.developer.filepicker.view;

import android.content.Context;
import com.developer.filepicker.model.DialogProperties;

public class FilePickerDialog extends com.github.angads25.filepicker.view.FilePickerDialog {
    public FilePickerDialog(Context context, DialogProperties properties) {
        super(context, properties);
    }
}
