/*
 * Scales the named views at a rate of 0.3, then centres the about-app image horizontally across
 * the width passed in.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file.designerscripts;

public class LS_frm_three{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map nameLayoutMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> nameLayoutAndAnchorMap, int width, int height, float scale) throws java.lang.Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(nameLayoutAndAnchorMap);
// getWidth()/2 is integer division, so a 201-pixel image in a 720 width gets left 360 - 100 = 260;
// the key must exist in the map or get returns null.
nameLayoutAndAnchorMap.get("img_aboutapp").vw.setLeft((int)(width*0.5d -nameLayoutAndAnchorMap.get("img_aboutapp").vw.getWidth()/2));
}
}
