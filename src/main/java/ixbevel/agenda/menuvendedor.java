/*
 * Shows the sellers stored in the local SQLite database as a list, each row carrying coloured
 * badges for recent visits, scheduled visits and automatic schedules, and opens the day-agenda
 * screen for the tapped seller. Android lifecycle callbacks are forwarded to the BA runtime, which
 * raises activity_create, activity_resume and other named events into the static underscore
 * methods further down. On create, _carregavendedores runs a grouped query into the shared cursor
 * _vcursor and signals completion. The waiting sub then calls _carregagrid, which walks that
 * cursor, fills the ListView and closes the cursor. Event subs reach the live screen through the
 * static mostCurrent, so they act on whichever instance is current, and a floating button opens a
 * dialog explaining the badge colours.
 */
package ixbevel.agenda;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields hold state that outlives any single instance: processBA is created only while
 * still null, mostCurrent points at the visible instance and is cleared on a real pause, and
 * previousOne lets a recreated instance finish the one it replaces.
 */
public class menuvendedor extends Activity implements B4AActivity{
	public static menuvendedor mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; it is passed to that event as the
	 * first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries registered through addMenuItem before the options menu is built; stays null
     * when none are added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises the pause event but keeps the screen marked as active and
     * leaves mostCurrent unchanged.
     */
    public static boolean dontPause;

public Common __c = null;
public ListViewWrapper _lv = null;
/**
 * Shared between _carregavendedores, which assigns the query result, and _carregagrid, which reads
 * it row by row and then closes it.
 */
public SQL.CursorWrapper _vcursor = null;
public ButtonWrapper _vbotaofiltro = null;
public dateutils _dateutils = null;
public main _main = null;
public digitacaoformulario _digitacaoformulario = null;
public consultadiretrizes _consultadiretrizes = null;
public utilsatualizaversao _utilsatualizaversao = null;
public utilscomunicacao _utilscomunicacao = null;
public agenda _agenda = null;
public consultaagendadia _consultaagendadia = null;
public consultapadroes _consultapadroes = null;
public dbutils _dbutils = null;
public finalizacaotarefa _finalizacaotarefa = null;
public locationservice _locationservice = null;
public starter _starter = null;
public utils _utils = null;
public utilsconfiguracao _utilsconfiguracao = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process-wide BA and device scale are set up only on the first creation; later
		// creations instead finish a leftover earlier instance so only one stays alive.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "ixbevel.agenda", "ixbevel.agenda.menuvendedor");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menuvendedor).");
				p.finish();
			}
		}
        // The screen stays marked paused until afterFirstLayout clears the flag once the views
        // exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Views can only be sized after the first layout pass, so creation continues in
		// WaitForLayout, which is posted here with a 5 ms delay only when the starter helper
		// returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout; the stale one
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixbevel.agenda", "ixbevel.agenda.menuvendedor");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ixbevel.agenda.menuvendedor", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before _globals, and _globals must run before activity_create
        // because it allocates the _lv, _vcursor and _vbotaofiltro wrappers that the create sub
        // initializes; without it they would be null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menuvendedor) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have started another screen, in which case the resume event is
		// not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menuvendedor) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection; it asks the platform to rebuild the options menu so items added
        // during create appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
		@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created lazily, so an activity that never adds items keeps menuItems null and
		// onCreateOptionsMenu returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists;
            // failures are printed and ignored so the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu entirely and the registered items are not
		// added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item's click is routed to the event named after the item's event name in lower
			// case plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home button is handled here; other items are handled by their own click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Binds a menu item to its event; the item's title is passed as the event sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class so other screens can start this one, the same way _lv_itemclick starts
     * consultaagendadia through its getObject.
     */
    public static Class<?> getObject() {
		return menuvendedor.class;
	}
    /**
     * Cached answers to whether the keypress and keyup handlers exist; null means not yet checked,
     * so the lookup happens only on the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled on a later message loop pass and
			// reported as consumed at once; HandleKeyDelayed finishes the screen itself if the
			// handler declines it.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys go to the handler synchronously, and only a consumed key stops the
				// default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result counts as consumed, the same as true; only an explicit false falls
			// through to the default handling.
			if (res == null || res == true)
				return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that started
		// the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is reported if the screen pauses before afterFirstLayout created the wrapper, or
        // if another instance is already current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menuvendedor) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menuvendedor) Pause event (activity is not paused). **");
        // The pause event is raised before mostCurrent is cleared so the handler can still reach
        // this screen's views; its argument is true when the screen is finishing.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen that is only going to the background is remembered so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference means a destroyed screen is never finished again by a later
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later message loop pass, but only if the instance that posted it
     * is still the current one; the weak reference keeps the pending message from holding on to a
     * destroyed screen.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			menuvendedor current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menuvendedor) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to the runtime first; the hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Runs _globals through the event system; afterFirstLayout calls it for each new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, in order.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Looks up the main class in this application's package by reflection and runs its process-global
 * setup; any failure, including a missing class, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}

/**
 * Starts the query sub at once and returns it wrapped, so callers can WaitFor its complete event.
 * Because state 0 runs synchronously, _vcursor is already assigned when this returns; the
 * completion value 0 is only a signal.
 */
public static Common.ResumableSubWrapper _carregavendedores() throws Exception{
ResumableSub_CarregaVendedores rsub = new ResumableSub_CarregaVendedores(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CarregaVendedores extends BA.ResumableSub {
public ResumableSub_CarregaVendedores(ixbevel.agenda.menuvendedor parent) {
this.parent = parent;
}
ixbevel.agenda.menuvendedor parent;
String _vquery = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each call runs the case for the current state; state -1 means the sub has finished.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
// one row per seller with flags for visits, scheduled visits and automatic schedules
_vquery = "select  b.id, b.nome ,\n"+"        max(case when JulianDay(current_date) - JulianDay(a.data) between 0 and 30 and a.assunto < 100 then 'Mes'\n"+"                 when JulianDay(current_date) - JulianDay(a.data) > 30 and a.assunto < 100 then 'Ant' else 0 end) VP, \n"+"        max(case when a.data >= CURRENT_DATE and a.assunto < 100 then 1 else 0 end) VF, \n"+"        max(case when JulianDay(current_date) - JulianDay(a.data) between 0 and 30 and a.assunto between 100 and 110 then 'Mes' \n"+"                 when JulianDay(current_date) - JulianDay(a.data) > 30 and a.assunto between 100 and 110 then 'Ant' else 0 end) DP,\n"+"        max(case when a.data >= CURRENT_DATE and a.assunto between 99 and 110 then 1 else 0 end) DF, \n"+"        max(case when a.data > CURRENT_DATE and a.assunto = 999 then 1 else 0 end) AT\n"+"\t\tfrom    vendedor b left join agenda_tarefa a on b.id = a.vendedor and a.id = a.idPrimaria\n"+"\t\tgroup by b.id";
// Columns come back as 0 id, 1 nome, 2 VP, 3 VF, 4 DP, 5 DF, 6 AT, and the grid reads 0, 1, 2, 3
// and 6. In VP, max picks Mes over Ant, since SQLite ranks text above the number 0 and Mes sorts
// after Ant. A seller with visits 10 and 50 days ago gets Mes, one with only the 50-day visit gets
// Ant, and one with no task rows, kept by the left join, gets 0. The query runs on the connection
// held by starter._vsql.
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery(_vquery));
Common.ReturnFromResumableSub(this, 0);
return;

            }
        }
        
    } 
}
/**
 * Raised with the first-time flag; it hands off to a resumable sub because it must wait for the
 * seller query.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(ixbevel.agenda.menuvendedor parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
ixbevel.agenda.menuvendedor parent;
boolean _firsttime;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The legend button is built in code. Placing it at 100%x minus 70dip with a 60dip size leaves a
// 10dip margin at the right and bottom edges; on a 1080-pixel-wide screen at density 3 that gives
// x = 1080 - 210 = 870 and a width of 180.
mostCurrent._vbotaofiltro.Initialize(mostCurrent.activityBA,"vBotaoFiltro");
mostCurrent._vbotaofiltro.setColor(Common.Colors.Transparent);
mostCurrent._vbotaofiltro.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(),"legenda_32.png").getObject());
mostCurrent._activity.AddView(mostCurrent._vbotaofiltro.getObject(),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (70))),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (70))),Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (60)));
// Suspends in state 1 until _carregavendedores raises complete; the value it passes arrives as
// result[0].
Common.WaitFor("complete", processBA, this, menuvendedor._carregavendedores());
this.state = 1;
return;
case 1:
this.state = -1;
_res = (Integer) result[0];
_carregagrid();
 if (true) break;

            }
        }
        
    } 
}
/**
 * Builds the list from the rows already in _vcursor, so _carregavendedores must have run first;
 * the cursor is closed at the end.
 */
public static void  _carregagrid() throws Exception{
ResumableSub_CarregaGrid rsub = new ResumableSub_CarregaGrid(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
public ResumableSub_CarregaGrid(ixbevel.agenda.menuvendedor parent) {
this.parent = parent;
}
ixbevel.agenda.menuvendedor parent;
int limit11;
int step11;
int _n = 0;
CSBuilder _cs1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Rows use the two-line layout at 60dip height: the first line holds id-name and the second holds
// the badge string.
mostCurrent._lv.Initialize(mostCurrent.activityBA,"LV");
mostCurrent._lv.getTwoLinesLayout().Label.setHeight(Common.DipToCurrent((int) (30)));
mostCurrent._lv.getTwoLinesLayout().Label.setTextColor(Common.Colors.Black);
mostCurrent._lv.getTwoLinesLayout().Label.setTextSize((float) (14));
mostCurrent._lv.getTwoLinesLayout().Label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._lv.getTwoLinesLayout().setItemHeight(Common.DipToCurrent((int) (60)));
mostCurrent._lv.setColor(Common.Colors.White);
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando Vendedores"),Common.False);
// lets the progress dialog show before the list is built
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 23;
return;
case 23:
this.state = 1;
// The list fills the screen from 1dip, 2dip and is added after the button, so it covers the button
// until BringToFront runs in state 22.
mostCurrent._activity.AddView(mostCurrent._lv.getObject(),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (2)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 if (true) break;

case 1:
this.state = 22;
step11 = 1;
// Loop bounds run n from 0 to rowCount-1 in steps of 1. With 3 rows, limit is 2 and states 24, 3
// through 21, then 25 repeat for n = 0, 1, 2. With no rows, limit is -1, the test in state 24
// fails at once and control goes straight to state 22.
limit11 = (int) (mostCurrent._vcursor.getRowCount()-1);
_n = (int) (0) ;
this.state = 24;
if (true) break;

case 24:
this.state = 22;
// The step-sign test would also serve a loop counting down; here step11 is always 1.
if ((step11 > 0 && _n <= limit11) || (step11 < 0 && _n >= limit11)) this.state = 3;
if (true) break;

case 25:
this.state = 24;
_n = _n + step11 ;
if (true) break;

case 3:
this.state = 4;
// Each row starts a fresh builder so badges from the previous seller do not carry over.
mostCurrent._vcursor.setPosition(_n);
_cs1 = new CSBuilder();
_cs1.Initialize();
 if (true) break;

case 4:
this.state = 11;
// Column 2 (VP) picks the visit badge colour: Mes gives green, Ant gives red, and anything else,
// including 0, gives light gray.
if (mostCurrent._vcursor.GetString2(2).equals("Mes")) { 
this.state = 6;
}else if(mostCurrent._vcursor.GetString2(2).equals("Ant")) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 6:
this.state = 11;
_cs1.Typeface(TypefaceWrapper.getFONTAWESOME()).Bold().Color(Common.Colors.White).BackgroundColor(Common.Colors.ARGB((int) (255),(int) (23),(int) (133),(int) (11))).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence(" V ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).PopAll();
 if (true) break;

case 8:
this.state = 11;
_cs1.Typeface(TypefaceWrapper.getFONTAWESOME()).Bold().Color(Common.Colors.White).BackgroundColor(Common.Colors.ARGB((int) (255),(int) (219),(int) (0),(int) (0))).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence(" V ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).PopAll();
 if (true) break;

case 10:
this.state = 11;
_cs1.Typeface(TypefaceWrapper.getFONTAWESOME()).Bold().Color(Common.Colors.White).BackgroundColor(Common.Colors.LightGray).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence(" V ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).PopAll();
 if (true) break;

case 11:
this.state = 16;
// Column 3 (VF) is 1 when some visit task is dated today or later; max yields the integer 1, which
// is read here as the string 1.
if (mostCurrent._vcursor.GetString2(3).equals("1")) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
_cs1.Typeface(TypefaceWrapper.getFONTAWESOME()).Bold().Color(Common.Colors.White).BackgroundColor(Common.Colors.ARGB((int) (255),(int) (23),(int) (133),(int) (11))).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence(" A ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).PopAll();
 if (true) break;

case 15:
this.state = 16;
_cs1.Typeface(TypefaceWrapper.getFONTAWESOME()).Bold().Color(Common.Colors.White).BackgroundColor(Common.Colors.LightGray).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence(" A ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).PopAll();
 if (true) break;

case 16:
this.state = 21;
// Column 6 (AT) marks an automatic schedule dated after today; the badge is green when it is set
// and light gray otherwise.
if (mostCurrent._vcursor.GetString2(6).equals("1")) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
_cs1.Typeface(TypefaceWrapper.getFONTAWESOME()).Bold().Color(Common.Colors.White).BackgroundColor(Common.Colors.ARGB((int) (255),(int) (23),(int) (133),(int) (11))).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence(" T ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).PopAll();
 if (true) break;

case 20:
this.state = 21;
_cs1.Typeface(TypefaceWrapper.getFONTAWESOME()).Bold().Color(Common.Colors.White).BackgroundColor(Common.Colors.LightGray).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence(" T ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).PopAll();
 if (true) break;

case 21:
this.state = 25;
_cs1.Typeface(TypefaceWrapper.DEFAULT).Size((int) (14)).Color(Common.Colors.Black).BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).PopAll();
// The row's return value is the id from column 0, which _lv_itemclick receives as its value.
mostCurrent._lv.AddTwoLines2(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString2(0)+"-"+mostCurrent._vcursor.GetString2(1)),BA.ObjectToCharSequence(_cs1.getObject()),mostCurrent._vcursor.GetString2(0));
 if (true) break;

case 22:
this.state = -1;
// Raises the button above the list, hides the progress dialog and closes the cursor; _vcursor
// cannot be read again until it is reloaded.
mostCurrent._vbotaofiltro.BringToFront();
Common.ProgressDialogHide();
mostCurrent._vcursor.Close();
if (true) break;

            }
        }
        
    } 
}
/**
 * Receives the id passed to AddTwoLines2, stores the number utils._getid returns for it in
 * starter._vfiltrocliente as text, and then opens consultaagendadia.
 */
public static String  _lv_itemclick(int _position,Object _value) throws Exception{
String _id = "";
_id = BA.ObjectToString(_value);
starter._vfiltrocliente = BA.NumberToString(utils._getid(mostCurrent.activityBA,_id));
Common.StartActivity(processBA,consultaagendadia.getObject());
return "";
}
/**
 * Allocates the view and cursor wrappers afresh for each new instance; they stay uninitialized
 * until activity_create and _carregagrid initialize or assign them.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new ListViewWrapper();
mostCurrent._vcursor = new SQL.CursorWrapper();
mostCurrent._vbotaofiltro = new ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Raised on each resume, including the one afterFirstLayout raises right after create.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(ixbevel.agenda.menuvendedor parent) {
this.parent = parent;
}
ixbevel.agenda.menuvendedor parent;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// the sellers are only reloaded when the cursor has not been loaded yet
this.state = 4;
if (mostCurrent._vcursor.IsInitialized()==Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Reloads and rebuilds the grid the same way activity_create does, waiting for complete before
// calling _carregagrid.
Common.WaitFor("complete", processBA, this, menuvendedor._carregavendedores());
this.state = 5;
return;
case 5:
this.state = 4;
_res = (Integer) result[0];
_carregagrid();
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
        
    } 
}
/**
 * Builds a white panel with five rows, each pairing a badge sample with its caption. The first
 * three rows show each letter in green beside its second colour, and the last two show plain green
 * and red swatches for the 30-day split. The panel is then shown in a custom dialog titled
 * Legenda.
 */
public static String  _vbotaofiltro_click() throws Exception{
PanelWrapper _p = null;
CSBuilder _cs1 = null;
LabelWrapper _lb = null;
TypefaceWrapper _mono = null;
TypefaceWrapper _normal = null;
InputDialog.CustomDialog _d = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(Common.Colors.White);
_cs1 = new CSBuilder();
_lb = new LabelWrapper();
_cs1.Initialize();
_cs1.Typeface(TypefaceWrapper.getFONTAWESOME()).Bold().Color(Common.Colors.White).BackgroundColor(Common.Colors.ARGB((int) (255),(int) (23),(int) (133),(int) (11))).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence(" V ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).BackgroundColor(Common.Colors.ARGB((int) (255),(int) (219),(int) (0),(int) (0))).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence(" V ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).PopAll();
_mono = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.MONOSPACE);
// The label first gets the builder's plain text from _crialegenda; setText then replaces it with
// the styled sequence so the colours appear.
_lb = _crialegenda(_lb,Common.Colors.White,Common.Colors.White,(int) (14),_mono,BA.ObjectToString(_cs1),Common.Gravity.CENTER);
_lb.setText(BA.ObjectToCharSequence(_cs1.getObject()));
_p.AddView(_lb.getObject(),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (55)),Common.DipToCurrent((int) (24)));
_normal = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
_lb = _crialegenda(_lb,Common.Colors.White,Common.Colors.Black,(int) (14),_normal,"Visitas realizadas",Common.Gravity.CENTER_VERTICAL+Common.Gravity.LEFT);
// Captions start at 65dip and span the screen width minus 90dip, while badge labels sit at 2dip
// and are 55dip wide.
_p.AddView(_lb.getObject(),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (0)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (30)));
_cs1.Initialize();
_cs1.Typeface(TypefaceWrapper.getFONTAWESOME()).Bold().Color(Common.Colors.White).BackgroundColor(Common.Colors.ARGB((int) (255),(int) (23),(int) (133),(int) (11))).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence(" A ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).BackgroundColor(Common.Colors.LightGray).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence(" A ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).PopAll();
_mono = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.MONOSPACE);
_lb = _crialegenda(_lb,Common.Colors.White,Common.Colors.White,(int) (14),_mono,BA.ObjectToString(_cs1),Common.Gravity.CENTER);
_lb.setText(BA.ObjectToCharSequence(_cs1.getObject()));
_p.AddView(_lb.getObject(),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (55)),Common.DipToCurrent((int) (24)));
_normal = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
_lb = _crialegenda(_lb,Common.Colors.White,Common.Colors.Black,(int) (14),_normal,"Visitas agendadas",Common.Gravity.CENTER_VERTICAL+Common.Gravity.LEFT);
_p.AddView(_lb.getObject(),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (30)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (30)));
_cs1.Initialize();
_cs1.Typeface(TypefaceWrapper.getFONTAWESOME()).Bold().Color(Common.Colors.White).BackgroundColor(Common.Colors.ARGB((int) (255),(int) (23),(int) (133),(int) (11))).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence(" T ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).BackgroundColor(Common.Colors.LightGray).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence(" T ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).PopAll();
_mono = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.MONOSPACE);
_lb = _crialegenda(_lb,Common.Colors.White,Common.Colors.White,(int) (14),_mono,BA.ObjectToString(_cs1),Common.Gravity.CENTER);
_lb.setText(BA.ObjectToCharSequence(_cs1.getObject()));
_p.AddView(_lb.getObject(),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (55)),Common.DipToCurrent((int) (24)));
_normal = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
_lb = _crialegenda(_lb,Common.Colors.White,Common.Colors.Black,(int) (14),_normal,"Agendamentos automaticos",Common.Gravity.CENTER_VERTICAL+Common.Gravity.LEFT);
_p.AddView(_lb.getObject(),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (60)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (30)));
_cs1.Initialize();
_cs1.Typeface(TypefaceWrapper.getFONTAWESOME()).Bold().Color(Common.Colors.White).BackgroundColor(Common.Colors.ARGB((int) (255),(int) (23),(int) (133),(int) (11))).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence("   ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).PopAll();
_mono = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.MONOSPACE);
_lb = _crialegenda(_lb,Common.Colors.White,Common.Colors.White,(int) (14),_mono,BA.ObjectToString(_cs1),Common.Gravity.CENTER_VERTICAL+Common.Gravity.RIGHT);
_lb.setText(BA.ObjectToCharSequence(_cs1.getObject()));
_p.AddView(_lb.getObject(),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (55)),Common.DipToCurrent((int) (24)));
_normal = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
_lb = _crialegenda(_lb,Common.Colors.White,Common.Colors.Black,(int) (14),_normal,"Nos \u00faltimos 30 dias",Common.Gravity.CENTER_VERTICAL+Common.Gravity.LEFT);
_p.AddView(_lb.getObject(),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (95)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (30)));
_cs1.Initialize();
_cs1.Typeface(TypefaceWrapper.getFONTAWESOME()).Bold().Color(Common.Colors.White).BackgroundColor(Common.Colors.ARGB((int) (255),(int) (219),(int) (0),(int) (0))).Size((int) (14)).Typeface(TypefaceWrapper.MONOSPACE).Append(BA.ObjectToCharSequence("   ")).Pop().BackgroundColor(Common.Colors.White).Append(BA.ObjectToCharSequence(" ")).PopAll();
_mono = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.MONOSPACE);
_lb = _crialegenda(_lb,Common.Colors.White,Common.Colors.White,(int) (14),_mono,BA.ObjectToString(_cs1),Common.Gravity.CENTER_VERTICAL+Common.Gravity.RIGHT);
_lb.setText(BA.ObjectToCharSequence(_cs1.getObject()));
_p.AddView(_lb.getObject(),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (125)),Common.DipToCurrent((int) (55)),Common.DipToCurrent((int) (24)));
_normal = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
_lb = _crialegenda(_lb,Common.Colors.White,Common.Colors.Black,(int) (14),_normal,"Acima de 30 dias",Common.Gravity.CENTER_VERTICAL+Common.Gravity.LEFT);
_p.AddView(_lb.getObject(),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (120)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (30)));
_d = new InputDialog.CustomDialog();
// The panel is 240dip tall and 100%x minus 20dip wide, inset 5dip inside the dialog.
_d.AddView(_p.getObject(),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (240)));
_d.Show("Legenda","","","",mostCurrent.activityBA,(Bitmap)(Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Returns a new label on each call with the given colours, typeface, text and gravity. The text
 * size is scaled by starter._vfontsize, so 14 with a factor of 1.0 stays 14 and with 1.5 becomes
 * 21.
 */
public static LabelWrapper  _crialegenda(LabelWrapper _nome,int _cornome,int _corfont,int _tamanhofont,TypefaceWrapper _fontetipo,String _valor,int _textdirection_gravity) throws Exception{
LabelWrapper _result = null;
_result = new LabelWrapper();
_result.Initialize(mostCurrent.activityBA,"");
_result.setColor(_cornome);
_result.setTextColor(_corfont);
_result.setTypeface(_fontetipo.getObject());
_result.setText(BA.ObjectToCharSequence(_valor));
_result.setTextSize((float) (_tamanhofont*starter._vfontsize));
_result.setGravity(_textdirection_gravity);
return _result;
}
public static void  _complete(int _res) throws Exception{
}

	/**
	 * Polls every 5 ms until the root layout has a nonzero width, pins its layout params to the
	 * measured size, then runs afterFirstLayout once. The flag stops repeats, and a null
	 * mostCurrent ends the polling.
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
	/**
	 * Runs the keypress event either later from the message loop, for the back key, or at once for
	 * other keys; when the handler returns false for the back key the screen is finished, matching
	 * the default back behaviour.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int kc) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
			// Only an explicit false lets the key through; a null result is treated as consumed.
			if (res == null || res == true) {
                return true;
            }
            else if (kc == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    
}
