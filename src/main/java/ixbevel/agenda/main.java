/*
 * Opens the app: loads the "frm_main" layout and sends its three buttons to the seller menu, the
 * communication screen and the settings screen. It also owns the process globals of every module:
 * initializeProcessGlobals runs each module's _process_globals once per process, and the other
 * screens reach it by reflection. Startup goes through onCreate, WaitForLayout and
 * afterFirstLayout, which creates the activity BA, runs the process and activity globals and
 * raises activity_create.
 */
package ixbevel.agenda;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Set by the first call to initializeProcessGlobals, so later calls from any screen skip the
     * module list.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

/**
 * Process-wide values that _process_globals fills in.
 */
public static int _dcolor = 0;
public static int _id_action_home = 0;
public static int _id_action_note = 0;
public static int _id_action_salva = 0;
public static String _vappversao = "";
public Common __c = null;
public ButtonWrapper _btvendedores = null;
public ButtonWrapper _btcomunicacao = null;
public ButtonWrapper _btconfiguracao = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "ixbevel.agenda", "ixbevel.agenda.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        // Any BA left by an earlier instance is dropped until afterFirstLayout registers the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixbevel.agenda", "ixbevel.agenda.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        // Creates fresh button wrappers before activity_create loads the layout.
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
    }
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // activityBA stays null until afterFirstLayout, so before then nothing is registered here.
        if (activityBA != null)
            processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
	}
    public static Class<?> getObject() {
		return main.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
    // The flag is set before the calls, so a nested call made during them returns at once.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        // main's values come first, then starter's database object and shared state, then
		        // the screens and utils. An exception ends the loop early, and because the flag is
		        // already true the remaining modules are not tried again.
		        main._process_globals();
starter._process_globals();
menuvendedor._process_globals();
consultaagendadia._process_globals();
digitacaoformulario._process_globals();
consultapadroes._process_globals();
consultadiretrizes._process_globals();
utilscomunicacao._process_globals();
utilsconfiguracao._process_globals();
utils._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
// The app's main colour, used by the action bars, the form labels and the buttons.
_dcolor = Common.Colors.RGB((int) (55),(int) (71),(int) (103));
// The action item ids: home is 1, note is 2 and save is 3.
_id_action_home = (int) (1);
_id_action_note = (int) (2);
_id_action_salva = (int) (3);
_vappversao = "1.0";
return "";
}
public static String  _globals() throws Exception{
mostCurrent._btvendedores = new ButtonWrapper();
mostCurrent._btcomunicacao = new ButtonWrapper();
mostCurrent._btconfiguracao = new ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frm_main",mostCurrent.activityBA);
return "";
}
public static String  _btvendedores_click() throws Exception{
// Each button opens one module's screen, and main is not finished.
Common.StartActivity(processBA,menuvendedor.getObject());
return "";
}
public static String  _btcomunicacao_click() throws Exception{
Common.StartActivity(processBA,utilscomunicacao.getObject());
return "";
}
public static String  _btconfiguracao_click() throws Exception{
Common.StartActivity(processBA,utilsconfiguracao.getObject());
return "";
}

	/**
	 * Polls every 5 ms until the layout is measured, pins its size and runs afterFirstLayout once,
	 * guarded by the static flag.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
