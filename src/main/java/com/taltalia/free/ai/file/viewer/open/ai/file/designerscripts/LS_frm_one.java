/*
 * Scales the named views in the map with a scale rate of 0.3, then centres the open button
 * horizontally in the width passed in.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file.designerscripts;

public class LS_frm_one{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map nameLayoutMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> nameLayoutAndAnchorMap, int width, int height, float scale) throws java.lang.Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(nameLayoutAndAnchorMap);
// Runs after scaleAll so the scaled width is used, e.g. width 720 and button width 200 give left
// 360 - 100 = 260.
nameLayoutAndAnchorMap.get("nobo_buttonopen").vw.setLeft((int)(width*0.5d -nameLayoutAndAnchorMap.get("nobo_buttonopen").vw.getWidth()/2));
}
}
