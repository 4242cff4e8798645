/*
 * Designer script for the main layout that sets a scale rate of 0.3 and scales every view in vaw
 * by it.
 */
package ixbevel.agenda.designerscripts;

public class LS_frm_main {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vaw, int gap, int totalNumberOfChanges, float activityScale) throws Exception{
// The rate is set first so scaleAll applies it.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vaw);

}
}
