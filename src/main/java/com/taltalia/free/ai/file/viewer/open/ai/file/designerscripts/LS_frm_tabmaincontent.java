/*
 * Applies the library's view scaling at a rate of 0.3 to the views in the name map and moves no
 * view afterwards.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file.designerscripts;

public class LS_frm_tabmaincontent{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map nameLayoutMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> nameLayoutAndAnchorMap, int width, int height, float scale) throws java.lang.Exception{
// The rate is set before scaleAll so that the scaling call works with 0.3.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(nameLayoutAndAnchorMap);
}
}
