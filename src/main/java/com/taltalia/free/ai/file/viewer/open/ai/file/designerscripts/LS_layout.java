/*
 * Sets a scale rate of 0.3 and scales the views in the name map, leaving their positions as
 * scaled.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file.designerscripts;

public class LS_layout{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map nameLayoutMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> nameLayoutAndAnchorMap, int width, int height, float scale) throws java.lang.Exception{
// Setting the rate first makes scaleAll use 0.3.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(nameLayoutAndAnchorMap);
}
}
