// Stand-in for the Aesthetic dialogs library: click callback for the dialog's OK button.
package com.thecode.aestheticdialogs;

public interface OnDialogClickListener {
    void onClick(AestheticDialog.Builder dialog);
}
