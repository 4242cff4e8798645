/*
 * Shows the current seller's agenda tasks as a two-line list and routes taps to the task form or
 * to the signature panel. onCreate sets up the process-wide BA once and posts WaitForLayout.
 * WaitForLayout waits until the layout has a size, then calls afterFirstLayout, which builds the
 * activity's BA, runs the process and activity globals and raises activity_create. That handler
 * loads the list through _carregagrid, which takes the seller from starter._vfiltrocliente and the
 * rows from starter._vsql. A tap stores the chosen task in starter before the next screen opens.
 */
package ixbevel.agenda;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

public class consultaagendadia extends Activity {
	/**
	 * The live instance: set on create and resume, cleared on pause. Each deferred step checks it,
	 * so an instance that has been replaced does nothing.
	 */
	public static consultaagendadia mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

public Common __c = null;
public ListViewWrapper _lv = null;
public xassinatura _vassinatura = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so it is built and its subs are loaded only once per process; later
		// instances reuse it.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "ixbevel.agenda", "ixbevel.agenda.consultaagendadia");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        // The module stays paused until afterFirstLayout has run, so no event is handled before
        // the views exist.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// The wait is posted here, 5 ms later, only when this call returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixbevel.agenda", "ixbevel.agenda.consultaagendadia");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (consultaagendadia) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may leave this instance no longer current, so the module is unpaused
		// only if it still is.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
    }
    @Override
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause before then leaves the state as
        // onCreate set it.
        if (_activity == null || this != mostCurrent)
            return;
        processBA.setActivityPaused(true);
        // While the module is paused, subs sent with CallSubDelayed wait for the next resume, as
        // the test checks.
        mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // activityBA is null until afterFirstLayout runs, which unpauses the module itself.
        if (activityBA != null) {
            processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
            processBA.setActivityPaused(false);
        }
	}
    public static Class<?> getObject() {
		return consultaagendadia.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
             try {
                // main runs every module's _process_globals only once per process. Any failure
                // comes back wrapped in a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}

public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// The fresh wrappers are not initialized, which tells _carregagrid that no list is on screen yet.
mostCurrent._lv = new ListViewWrapper();
mostCurrent._vassinatura = new xassinatura();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Consulta Agenda do dia"));
mostCurrent._activity.setColor(Common.Colors.White);
_carregagrid();
return "";
}
/**
 * Lists the tasks of the seller in starter's filter, by date and start time. The row value is the
 * task id.
 */
public static String  _carregagrid() throws Exception{
SQL.CursorWrapper _vcursor = null;
int _n = 0;
// On a reload the old list is removed before a new one is built, so only one list is shown at a
// time.
if (mostCurrent._lv.IsInitialized()) { 
mostCurrent._lv.RemoveView();};
mostCurrent._lv.Initialize(mostCurrent.activityBA,"LV");
mostCurrent._lv.getTwoLinesLayout().Label.setTextColor(Common.Colors.Black);
mostCurrent._lv.getTwoLinesLayout().Label.setTextSize((float) (16));
mostCurrent._lv.getTwoLinesLayout().Label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._lv.getTwoLinesLayout().SecondLabel.setTextColor(Common.Colors.DarkGray);
mostCurrent._lv.getTwoLinesLayout().SecondLabel.setTextSize((float) (14));
mostCurrent._lv.getTwoLinesLayout().setItemHeight(Common.DipToCurrent((int) (60)));
mostCurrent._lv.setColor(Common.Colors.White);
// The LEFT JOIN with IFNULL shows the client's name, or the raw clientes value when no cliente row
// matches.
_vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("SELECT a.id, a.data, a.horario_inicial, a.horario_final, IFNULL(c.nome, a.clientes), a.status FROM agenda_tarefa a LEFT JOIN cliente c ON c.id = a.clientes WHERE a.vendedor = ? ORDER BY a.data, a.horario_inicial",new String[]{starter._vfiltrocliente}));
{
final int step11 = 1;
final int limit11 = (int) (_vcursor.getRowCount()-1);
_n = (int) (0) ;
// With no rows the limit is -1, so the loop adds nothing and the list stays empty.
for (;_n <= limit11 ;_n = _n + step11 ) {
_vcursor.setPosition(_n);
// The first line is "data  start - end" and the second is "client | status". The row's value is
// the task id from column 0, which both click handlers receive.
mostCurrent._lv.AddTwoLines2(BA.ObjectToCharSequence(_vcursor.GetString2(1)+"  "+_vcursor.GetString2(2)+" - "+_vcursor.GetString2(3)),BA.ObjectToCharSequence(_vcursor.GetString2(4)+" | "+_vcursor.GetString2(5)),(Object)(_vcursor.GetString2(0)));
 }
};
_vcursor.Close();
// The list fills the whole activity: 100% of its width and 100% of its height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
public static String  _lv_itemclick(int _position,Object _value) throws Exception{
starter._vtarefaatual = BA.ObjectToString(_value);
// IFNULL turns a missing status into an empty string, so the form always gets a string.
starter._vstatustarefaatual = starter._vsql.ExecQuerySingleResult2("SELECT IFNULL(status,'') FROM agenda_tarefa WHERE id = ?",new String[]{starter._vtarefaatual});
Common.StartActivity(processBA,digitacaoformulario.getObject());
return "";
}
/**
 * A long tap opens the signature panel of that task; its save calls Sair here.
 */
public static String  _lv_itemlongclick(int _position,Object _value) throws Exception{
// Each long tap creates a new panel, tied to this module's class and the tapped task id.
mostCurrent._vassinatura = new xassinatura();
mostCurrent._vassinatura._initialize(mostCurrent.activityBA,mostCurrent._activity,consultaagendadia.getObject(),BA.ObjectToString(_value));
mostCurrent._vassinatura._show();
return "";
}
public static String  _sair() throws Exception{
// Rebuilds the list from the database, so the panel's saved changes show at once.
_carregagrid();
return "";
}

	/**
	 * Polls every 5 ms while the layout width is 0, then pins the layout params to the measured
	 * size and runs afterFirstLayout. The static flag stops any later run, and a null mostCurrent
	 * ends the polling.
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
