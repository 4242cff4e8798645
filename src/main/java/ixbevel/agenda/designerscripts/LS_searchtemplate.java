/*
 * Designer script for the search template layout, scaling all views in vaw with a scale rate of
 * 0.3.
 */
package ixbevel.agenda.designerscripts;

public class LS_searchtemplate {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vaw, int gap, int totalNumberOfChanges, float activityScale) throws Exception{
// Set before scaleAll so the scaling uses this rate.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vaw);

}
}
