// Stand-in for the developer FilePicker library: the angads25 properties plus show_hidden_files (which angads25 1.1.1 cannot use).
package com.developer.filepicker.model;

public class DialogProperties extends com.github.angads25.filepicker.model.DialogProperties {
    public boolean show_hidden_files;
}
