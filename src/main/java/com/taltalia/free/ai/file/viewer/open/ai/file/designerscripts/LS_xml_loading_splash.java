/*
 * Scales the named views at a rate of 0.3, then centres the loading indicator and the logo image
 * horizontally in the width passed in.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file.designerscripts;

public class LS_xml_loading_splash{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map nameLayoutMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> nameLayoutAndAnchorMap, int width, int height, float scale) throws java.lang.Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(nameLayoutAndAnchorMap);
// Uses the width after scaling; width 720 and indicator width 100 give left 360 - 50 = 310.
nameLayoutAndAnchorMap.get("b4xloadingindicator1").vw.setLeft((int)(width*0.5d -nameLayoutAndAnchorMap.get("b4xloadingindicator1").vw.getWidth()/2));
// Centred on its own width, so the logo and indicator share one vertical centre line whatever
// their sizes.
nameLayoutAndAnchorMap.get("img_logoapp").vw.setLeft((int)(width*0.5d -nameLayoutAndAnchorMap.get("img_logoapp").vw.getWidth()/2));
}
}
