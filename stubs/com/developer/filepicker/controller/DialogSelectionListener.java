// Stand-in for the developer FilePicker library: hands on to the served angads25 filepicker listener.
package com.developer.filepicker.controller;

public interface DialogSelectionListener extends com.github.angads25.filepicker.controller.DialogSelectionListener {
}
