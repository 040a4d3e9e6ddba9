/*
 * The dialog is a translucent panel that holds the content. It is added to the parent on show and
 * removed on close. Visibility is read from whether that panel is still attached, so no separate
 * flag is kept.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

// Shows custom content over a parent view, on a dimmed background, until closed; it stays above the
// views that the parent receives after it.
public class b4xdialog {
public BA ba;
public B4XViewWrapper _mparent = null;
public B4XViewWrapper _background = null;
public String  _initialize(BA _ba,B4XViewWrapper _parent) throws Exception{
ba = _ba;
_mparent = _parent;
return "";
}
public String  _showcustom(B4XViewWrapper _content,Object _yes,Object _no,Object _cancel) throws Exception{
// Each show builds a new backing panel and replaces the old reference.
_background = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI().CreatePanel(ba,"");
_background.getObject().setBackgroundColor(0xAA000000);
_content.getObject().setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
((android.view.ViewGroup) _background.getObject()).addView(_content.getObject());
((android.view.ViewGroup) _mparent.getObject()).addView(_background.getObject());
_background.getObject().setZ(1000);
return "";
}
public boolean  _getvisible() throws Exception{
// This is false before the first show. After close the panel object remains but has no parent, so
// this also turns false.
return _background != null && _background.getObject().getParent() != null;
}
public String  _close(int _result) throws Exception{
// Checking first makes a second close, or a close before any show, do nothing.
if (_getvisible()) { 
((android.view.ViewGroup) _mparent.getObject()).removeView(_background.getObject());
 };
return "";
}
}
