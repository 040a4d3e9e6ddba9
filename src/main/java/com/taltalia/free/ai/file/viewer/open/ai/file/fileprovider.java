/*
 * Builds the shared folder path inside internal storage and creates the folder at initialize.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

// Prepares the folder whose files the app shares with other apps.
public class fileprovider {
public BA ba;
public String _sharedfolder = "";
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
_sharedfolder = File.getDirInternal()+"/shared";
// mkdirs also creates missing parents and changes nothing when the folder already exists.
new java.io.File(_sharedfolder).mkdirs();
return "";
}
}
