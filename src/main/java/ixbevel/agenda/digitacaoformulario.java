package ixbevel.agenda;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class digitacaoformulario extends Activity implements B4AActivity{
	/**
	 * Instance whose views the static handlers use. Set in onCreate and onResume, and cleared in
	 * onPause unless dontPause is set, so handlers that run while no instance is current find it
	 * null.
	 */
	public static digitacaoformulario mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a laid-out view. onCreate resets it so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag and cleared after the first create in the
	 * process, so _activity_create initializes _vr only once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by later instances. Events, waits
	 * and hooks all go through it, so it outlives any single activity instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, created in afterFirstLayout. It is null until the first layout pass, and
	 * onResume relies on that to avoid raising a resume before create has run.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and read by onCreateOptionsMenu. It stays null when no item is
     * added, and the menu is then not shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * it so two instances do not coexist.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;

    /**
     * Item id taken from the part of the key after the first "-" of the question open in
     * _panelresposta. The rating save uses it in its DELETE and INSERT.
     */
    public static String _vitemformularioselecionado = "";
    /**
     * Written once per row in _carregaperguntas (true when formulario_vendedor is 1), so it ends
     * with the value of the last row read. It decides whether a label tap opens the rating overlay
     * and which action bar buttons are added.
     */
    public static boolean _formvendedor = false;
    /**
     * True while the rating overlay from _panelresposta is shown. Back then closes the overlay
     * instead of the activity. The text and summary overlays do not set it.
     */
    public static boolean _panelrespostaativo = false;
    /**
     * Set when any row has formulario_vendedor 3, and reset only by _globals. The note button then
     * opens the directives screen.
     */
    public static boolean _vformdiretrizes = false;
    /**
     * Set when any row has formulario_vendedor 2, and reset only by _globals. The note button then
     * opens the standards screen, and this check comes before the directives one.
     */
    public static boolean _vformpadroes = false;
    /**
     * Speech recognizer shared by the process. It is created in _process_globals and initialized
     * with event prefix "vr" on the first create, so its results arrive as vr_result and resume
     * ResumableSub_RecognizeVoice.
     */
    public static anywheresoftware.b4a.phone.Phone.VoiceRecognition _vr = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _noteicon = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursortarefa = null;
/**
 * Answer code per key "idFormulario-idItem". -1 marks a question with no answer yet, and
 * _salvar_dados writes every entry, placeholders included.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapresp = null;
/**
 * Free text per key for TXT questions. It defaults to "", is filled from saved rows or the text
 * overlay, and is read by _salvar_dados through GetDefault.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapresptxt = null;
/**
 * Question type per key, copied from column tipo. The label click compares it with "TXT" to choose
 * the text overlay over the SIM/NÃO list.
 */
public anywheresoftware.b4a.objects.collections.Map _vmaptiporesp = null;
/**
 * Holds the question list inside the scroll view after _carregaperguntas. _panelresposta and
 * _panelresumo remove it and reinitialize it as a full-screen overlay, so the list has to be
 * rebuilt afterwards.
 */
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
/**
 * Separate overlay for text answers. Because it is a different panel, opening it leaves the
 * question list in place.
 */
public anywheresoftware.b4a.objects.PanelWrapper _vpanelresptxt = null;
/**
 * Edit field shared by the text-answer overlay and the summary overlay, whichever was opened last.
 * Voice results are appended to it.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _vtextresumo = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabeldados = null;
/**
 * Habilidade switch of the rating overlay. With _vswitchmot it forms the 0..3 answer code.
 */
public selmeza.selmeZa _vswitchhab = null;
public selmeza.selmeZa _vswitchmot = null;
/**
 * Reinitialized by each overlay with a different event prefix, so a click goes to the save or
 * close handler of the overlay opened last.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaosalva = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaovoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabelestilo = null;
public b4a.example.dateutils _dateutils = null;
public ixbevel.agenda.main _main = null;
public ixbevel.agenda.consultadiretrizes _consultadiretrizes = null;
public ixbevel.agenda.utilsatualizaversao _utilsatualizaversao = null;
public ixbevel.agenda.utilscomunicacao _utilscomunicacao = null;
public ixbevel.agenda.agenda _agenda = null;
public ixbevel.agenda.consultaagendadia _consultaagendadia = null;
public ixbevel.agenda.consultapadroes _consultapadroes = null;
public ixbevel.agenda.dbutils _dbutils = null;
public ixbevel.agenda.finalizacaotarefa _finalizacaotarefa = null;
public ixbevel.agenda.locationservice _locationservice = null;
public ixbevel.agenda.menuvendedor _menuvendedor = null;
public ixbevel.agenda.starter _starter = null;
public ixbevel.agenda.utils _utils = null;
public ixbevel.agenda.utilsconfiguracao _utilsconfiguracao = null;
public ixbevel.agenda.httputils2service _httputils2service = null;
public ixbevel.agenda.xuiviewsutils _xuiviewsutils = null;

// State machine for the form label click: opens the answer panel or asks SIM/NÃO.
public static class ResumableSub_vLabelForm_Click extends BA.ResumableSub {
public ResumableSub_vLabelForm_Click(ixbevel.agenda.digitacaoformulario parent) {
this.parent = parent;
}
/**
 * Null when started from _vlabelform_click. The body reaches the activity through mostCurrent and
 * static members instead.
 */
ixbevel.agenda.digitacaoformulario parent;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.collections.List _vlista = null;
/**
 * Position chosen in the input list. It is filled when the inputlist_result event resumes this sub
 * in state 26.
 */
int _index = 0;

/**
 * Each call runs states until a wait returns. "if (true) break" leaves the switch so the while
 * loop enters the state just stored. State -1 ends the sub, and a wait stores the state to
 * continue from before returning.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_vlista = new anywheresoftware.b4a.objects.collections.List();
// The tapped label is taken from Sender. Its tag is the "idFormulario-idItem" key set in
// _carregaperguntas, which links the label to the three maps.
_l = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_vlista.Initialize();
if (true) break;

case 1:
this.state = 24;
// Vendor-form questions are rated with two switches in an overlay rather than picked from a list.
if (_formvendedor) { 
this.state = 3;
}else {
this.state = 5;
}
if (true) break;

case 3:
this.state = 24;
_panelresposta(BA.ObjectToString(_l.getTag()));
 if (true) break;

case 5:
this.state = 6;
if (true) break;

case 6:
this.state = 23;
// The type is looked up by the label's tag. TXT questions open the text overlay and every other
// type gets the SIM/NÃO list.
if ((mostCurrent._vmaptiporesp.Get(_l.getTag()).equals((Object)("TXT")))) { 
this.state = 8;
}else {
this.state = 10;
}
if (true) break;

case 8:
this.state = 23;
_panelrespostatxt(_l);
 if (true) break;

case 10:
this.state = 11;
_vlista.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"SIM","NÃO"}));
// The list has no item preselected (-1). WaitFor makes the inputlist_result event resume this same
// object, and state 26 is stored before returning so the resumed call reads the choice.
anywheresoftware.b4a.keywords.Common.InputListAsync(_vlista,BA.ObjectToCharSequence("Seleccione"),(int) (-1),digitacaoformulario.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", digitacaoformulario.processBA, this, null);
this.state = 26;
return;
case 26:
this.state = 11;
// result[0] carries the index passed with inputlist_result.
_index = (int) (((Number)result[0]).intValue());
if (true) break;

case 11:
this.state = 22;
// Cancel returns without changing the label or the map, so the earlier answer stays.
if (_index==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 13;
}else {
this.state = 14;
}
if (true) break;

case 13:
this.state = 22;
return;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 21;
// switchObjectToInt turns the index into the position of the matching value among 0, 1 and 2,
// which selects the colour branch.
switch (BA.switchObjectToInt(_index,(int) (0),(int) (1),(int) (2))) {
case 0:
this.state = 17;
break;
case 1:
this.state = 19;
break;
case 2:
this.state = 20;
break;
}
if (true) break;

case 17:
this.state = 21;
// Index 0 is "SIM", shown on green. Index 1 ("NÃO") is red in the next branch.
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (167),(int) (76)));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 19:
this.state = 21;
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 20:
this.state = 21;
_l.setColor(mostCurrent._main._dcolor);
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 21:
this.state = 22;
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The label shows the chosen list text and the map stores the index, so SIM becomes 0 and NÃO
// becomes 1. _carregaperguntas reads saved answers with the same codes. Nothing reaches the
// database until _salvar_dados.
_l.setText(BA.ObjectToCharSequence(_vlista.Get(_index)));
mostCurrent._vmapresp.Put(_l.getTag(),(Object)(_index));
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = -1;
if (true) break;
}
}
}
}
// Appends the recognized speech to the text field.
public static class ResumableSub_vBotaoVoz_Click extends BA.ResumableSub {
public ResumableSub_vBotaoVoz_Click(ixbevel.agenda.digitacaoformulario parent) {
this.parent = parent;
}
ixbevel.agenda.digitacaoformulario parent;
String _result = "";

/**
 * Runs the voice flow as a resumable sub so the activity stays responsive while speech is
 * captured.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
// Starts _recognizevoice and waits on the wrapper it returns. The sub resumes in state 6 when the
// recognizer sub calls ReturnFromResumableSub, with its string in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", digitacaoformulario.processBA, this, _recognizevoice());
this.state = 6;
return;
case 6:
this.state = 1;
_result = (String) result[0];
if (true) break;

case 1:
this.state = 4;
// An empty result means nothing was recognized, and the field is left unchanged.
if (_result.equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The recognized text is appended after a space. Example: "visita" plus "ok" gives "visita ok",
// and an empty field plus "ok" gives " ok".
mostCurrent._vtextresumo.setText(BA.ObjectToCharSequence(mostCurrent._vtextresumo.getText()+" "+_result));
 if (true) break;

case 4:
this.state = -1;
if (true) break;
}
}
}
}
// Listens for speech and returns the first recognized text, or "" when nothing was recognized.
public static class ResumableSub_RecognizeVoice extends BA.ResumableSub {
public ResumableSub_RecognizeVoice(ixbevel.agenda.digitacaoformulario parent) {
this.parent = parent;
}
ixbevel.agenda.digitacaoformulario parent;
boolean _success = false;
anywheresoftware.b4a.objects.collections.List _texts = null;

/**
 * Waits for one vr_result event and hands the first candidate text back to whichever sub is
 * waiting on it.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
// Listen starts the recognizer. The vr_result event then resumes this sub with a success flag and
// a list of candidate texts.
_vr.Listen(digitacaoformulario.processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("vr_result", digitacaoformulario.processBA, this, null);
this.state = 6;
return;
case 6:
this.state = 1;
_success = (Boolean) result[0];
_texts = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 1:
this.state = 4;
// Both a success flag and at least one candidate are needed. Otherwise the flow reaches state 4
// and returns "".
if (_success && _texts.getSize()>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) {
// Only the first candidate of the list is used.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_texts.Get((int) (0)));return;}
 if (true) break;

case 4:
this.state = -1;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"");return;}
if (true) break;
}
}
}
}
/**
 * Finds the main class through the package name and runs its process-global setup by reflection.
 * Any failure is rethrown unchecked, which stops afterFirstLayout before the globals event is
 * raised.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Raises one activity_permissionresult event per requested permission, passing its name and
 * whether it was granted.
 */
@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

    /**
     * The first instance in the process builds processBA, loads the sub table and sets the device
     * scale. Later instances instead finish a paused earlier instance. The activity stays marked
     * paused and shows an empty BALayout until WaitForLayout finds a measured layout.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "ixbevel.agenda", "ixbevel.agenda.digitacaoformulario");
            
            processBA.loadHtSubs(this.getClass());
                float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
                BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaoformulario).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared reference is cleared so nothing reaches the old activity's BA before
        // afterFirstLayout creates the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper, and when the helper returns true the layout poll is
        // posted here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

    }
    /**
     * Reposts itself every 5 ms until the layout has a width. It then pins the layout size and
     * calls afterFirstLayout once. It stops early if layout already finished or no instance is
     * current.
     */
    static class WaitForLayout implements Runnable {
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
     * Creates the activity BA, raises globals before activity_create (so _globals allocates the
     * wrappers _carregaperguntas uses), then raises resume. The second mostCurrent check skips
     * resume when create led to another instance taking over.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixbevel.agenda", "ixbevel.agenda.digitacaoformulario");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the counter of view ids for the new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: raises SHELL once, then CREATE with the runtime objects, and rebinds
        // _activity to the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ixbevel.agenda.digitacaoformulario", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaoformulario) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoformulario) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu by reflection so menu items added during activity_create
        // appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
    /**
     * Collects menu items that onCreateOptionsMenu later turns into real menu entries.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
    /**
     * Turns on the home button only when an activity_actionbarhomeclick handler exists. A hook may
     * take over the whole menu. Each collected item gets a listener that raises
     * "<eventname>_click" with the event name in lower case.
     */
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick and consumes the press. Other items go to
  * the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 /**
  * Lets a hook adjust the menu each time before it is shown.
  */
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Holds the lower-cased event name of one menu item and raises its click event with the item
     * title.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(android.view.MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    public static Class<?> getObject() {
		return digitacaoformulario.class;
	}
    /**
     * Whether activity_keypress exists is looked up on the first key press and cached per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * With a keypress handler present, back on API 18 and above is posted to run after this
	 * callback returns, and other keys are handled at once. A hook can consume the key before
	 * either path.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress means handled. A false result for back
		 * finishes the activity, so back with no rating overlay open closes this screen. Other
		 * keys with false go on to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same rule as key down but for activity_keyup: a null or true result consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so later getIntent calls see it, then runs the hook.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Ignores instances that never finished create or are no longer current. It raises
     * activity_pause with whether the activity is finishing. Unless dontPause is set, it marks the
     * activity paused and clears mostCurrent. A paused instance that is not finishing is
     * remembered so the next onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaoformulario) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaoformulario) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	/**
	 * Clears the remembered instance so onCreate has nothing to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * During the first create activityBA is still null, and afterFirstLayout raises resume itself.
     * Otherwise the resume event is posted so it runs after Android's own resume.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * When run, it checks that the instance it was made for is still current, and it keeps only a
     * weak reference, so a resume queued for a replaced instance is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaoformulario) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes the result to processBA, which delivers it to the wrapper that started the request,
	 * then runs the hook with the codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals and allocates this instance's view and map
     * wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
/**
 * Handles action bar taps by id from main. Home closes the screen. Note opens the standards
 * screen, else the directives screen, else the summary overlay. Save writes every answer through
 * _salvar_dados.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,mostCurrent._main._id_action_home,mostCurrent._main._id_action_note,mostCurrent._main._id_action_salva)) {
case 0:
mostCurrent._activity.Finish();
 break;
case 1:
if (_vformpadroes) { 
anywheresoftware.b4a.keywords.Common.StartActivity(digitacaoformulario.processBA,(Object)(mostCurrent._consultapadroes.getObject()));
 }else if(_vformdiretrizes) { 
anywheresoftware.b4a.keywords.Common.StartActivity(digitacaoformulario.processBA,(Object)(mostCurrent._consultadiretrizes.getObject()));
 }else {
_panelresumo();
 };
 break;
case 2:
_salvar_dados();
 break;
}
;
return "";
}
/**
 * Questions load first because _carregaactionbar reads the flags they set. _vr is process-wide, so
 * it is initialized only on the first create.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_carregaperguntas();
_carregaactionbar();
if (_firsttime) { 
_vr.Initialize("vr");
 };
return "";
}
/**
 * Back closes an open answer overlay and is consumed there; otherwise returning false leaves the
 * rest of back handling to the caller.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _panelrespostaativo==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._vpanel.RemoveView();
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.True);
_panelrespostaativo = anywheresoftware.b4a.keywords.Common.False;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Icons come from assets. The note button appears only for vendor, standards or directives forms.
 * The save button is hidden when the task is "Finalizado" or the form is a vendor form, whose
 * ratings are saved one by one from their overlay. The bar is 60dip tall, and the scroll view is
 * placed at 62dip below it.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"salva_48.png").getObject()));
mostCurrent._noteicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"note-36.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Consulta Agenda do dia"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
if (_formvendedor || _vformpadroes || _vformdiretrizes) { 
mostCurrent._acb.AddAction(mostCurrent._main._id_action_note,(android.graphics.drawable.Drawable)(mostCurrent._noteicon.getObject()));
 };
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._vstatustarefaatual.equalsIgnoreCase("Finalizado")) && anywheresoftware.b4a.keywords.Common.Not(_formvendedor)) { 
mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
 };
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Builds the question list from scratch and resets the maps, so it is also called after an overlay
 * save to redraw rows with stored answers. Row height grows in _topo, and the final value sizes
 * the scroll content.
 */
public static String  _carregaperguntas() throws Exception{
int _topo = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
String _cod_form_item = "";
int _lres = 0;
String _descgrupopadrao = "";
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lform = null;
selmeza.selmeZa[] _vswitch = null;
int _lastindex = 0;
_descgrupopadrao = "";
// Removes the earlier scroll view so repeated loads do not stack copies on the activity.
if (mostCurrent._sv.IsInitialized()) { 
mostCurrent._sv.RemoveView();};
mostCurrent._sv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),"SV");
// Joins the task's subject form with its items and groups for the current task, ordered by the
// fourth column (Grupo). The ordering keeps rows of a group together, which the header check below
// needs.
mostCurrent._vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("select a.formulario as 'idFormulario', a.item as 'idItem', b.nome as 'Formulario', f.descr"+"icao as 'Grupo', e.descricao as 'Pergunta', b.formulario_vendedor, e.tipo as 'tipo' FRO"+"M agenda_formulario_item a, agenda_formulario b, agenda_assunto c, agenda_tarefa d, agenda_i"+"tem e, agenda_grupo f where a.formulario=b.id and b.id=c.formulario and d.assunto=c"+".id and d.id="+mostCurrent._starter._vtarefaatual+" and a.item=e.id and f.id=e.grupo"+" order by 4"))));
// Reads every saved answer of the task. For each question this whole cursor is scanned again to
// find the row with the same item.
mostCurrent._vcursortarefa = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("select * FROM agenda_resposta_formulario WHERE tarefa="+mostCurrent._starter._vtarefaatual))));
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The three maps start empty on every load, so no entry from an earlier build survives.
mostCurrent._vmapresp.Initialize();
mostCurrent._vmapresptxt.Initialize();
mostCurrent._vmaptiporesp.Initialize();
// One switch per query row, created up front so _vswitch[_i] matches cursor row _i.
_vswitch = new selmeza.selmeZa[mostCurrent._vcursor.getRowCount()];
{
int d0 = _vswitch.length;
for (int i0 = 0;i0 < d0;i0++) {
_vswitch[i0] = new selmeza.selmeZa();
}
}
;
_lastindex = (int) (mostCurrent._vcursor.getRowCount()-1);
{
final int step38 = 1;
final int limit38 = _lastindex;
_i = (int) (0) ;
for (;_i <= limit38 ;_i = _i + step38 ) {
mostCurrent._vcursor.setPosition(_i);
// A header label is added whenever the group changes.
if (anywheresoftware.b4a.keywords.Common.Not(_descgrupopadrao.equals(mostCurrent._vcursor.GetString("Grupo")))) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._utils._crialabel(mostCurrent.activityBA,_l,"",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (41),(int) (127),(int) (186)),anywheresoftware.b4a.keywords.Common.Colors.White,16,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT)),mostCurrent._vcursor.GetString("Grupo"),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_topo-1,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_descgrupopadrao = mostCurrent._vcursor.GetString("Grupo");
 };
// Example: form 7, item 42 gives "7-42". The key is set as the tag of the question label, the
// answer label and the switch so every handler can find the map entries.
_cod_form_item = mostCurrent._vcursor.GetString("idFormulario")+"-"+mostCurrent._vcursor.GetString("idItem");
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// Stored question text may hold literal "\r\n" sequences, which become real line breaks here.
_l = mostCurrent._utils._crialabel(mostCurrent.activityBA,_l,"",anywheresoftware.b4a.keywords.Common.Colors.White,mostCurrent._main._dcolor,12,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT)),mostCurrent._vcursor.GetString("Pergunta").replace("\\r\\n","\n"),(int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_l.setTag((Object)(_cod_form_item));
mostCurrent._vpanel.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_topo,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_lform = new anywheresoftware.b4a.objects.LabelWrapper();
// The answer label uses event prefix vLabelForm, so its taps go to _vlabelform_click. It starts
// hidden and is shown later according to type.
_lform = mostCurrent._utils._crialabel(mostCurrent.activityBA,_lform,"vLabelForm",anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.Black,16,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT)),"?",anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lform.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
_lform.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lform.setTag((Object)(_cod_form_item));
// Every row switch uses event prefix "Switch", so a change on any of them reaches
// _switch_switch_changed.
_vswitch[_i].Initialize(mostCurrent.activityBA,"Switch");
_vswitch[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
_vswitch[_i].setTag((Object)(_cod_form_item));
// TXT rows show an icon-font glyph on the label. Other types get the switch colour scheme.
if (mostCurrent._vcursor.GetString("tipo").equals("TXT")) { 
_lform.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_lform.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lform.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf016))));
_lform.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_vswitch[_i].setStateOffRightColor(-2763307);
_vswitch[_i].setStateOnLeftColor(-12081870);
_vswitch[_i].setBigCircleInnerColor(-4144960);
_vswitch[_i].setDisableBorderColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vswitch[_i].setBigCircleOutlineOffColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vswitch[_i].setBigCircleOutlineOnColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
// Defaults for every row: code -1 (no answer), the row's type, and empty text. Saved answers below
// overwrite the first and last.
mostCurrent._vmapresp.Put((Object)(_cod_form_item),(Object)(-1));
mostCurrent._vmaptiporesp.Put((Object)(_cod_form_item),(Object)(mostCurrent._vcursor.GetString("tipo")));
mostCurrent._vmapresptxt.Put((Object)(_cod_form_item),(Object)(""));
// Vendor rows show a rating label. A saved code maps to C1 for 0, C2 for 2, C3 for 1 and C4 for 3,
// the same pairing _vlabelformestilo uses, and the code goes into the map.
if (mostCurrent._vcursor.GetInt("formulario_vendedor")==1) { 
_formvendedor = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._vcursortarefa.getRowCount()>0) { 
{
final int step79 = 1;
final int limit79 = (int) (mostCurrent._vcursortarefa.getRowCount()-1);
_lres = (int) (0) ;
for (;_lres <= limit79 ;_lres = _lres + step79 ) {
mostCurrent._vcursortarefa.setPosition(_lres);
// The item id string is parsed as a number before comparison. Example: "42" becomes 42.0, which
// equals the stored item 42.
if (mostCurrent._vcursortarefa.GetInt("item")==(double)(Double.parseDouble(mostCurrent._vcursor.GetString("idItem")))) { 
if (mostCurrent._vcursortarefa.GetInt("resposta")==0) { 
_lform.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (242),(int) (0),(int) (0)));
_lform.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lform.setText(BA.ObjectToCharSequence("C1"));
_lform.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (242),(int) (0),(int) (0))).getObject()));
 }else if (mostCurrent._vcursortarefa.GetInt("resposta")==2) { 
_lform.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (215),(int) (215),(int) (0)));
_lform.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lform.setText(BA.ObjectToCharSequence("C2"));
_lform.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (215),(int) (215),(int) (0))).getObject()));
 }else if (mostCurrent._vcursortarefa.GetInt("resposta")==1) { 
_lform.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (151),(int) (68)));
_lform.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lform.setText(BA.ObjectToCharSequence("C3"));
_lform.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (151),(int) (68))).getObject()));
 }else if (mostCurrent._vcursortarefa.GetInt("resposta")==3) { 
_lform.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (90),(int) (157)));
_lform.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lform.setText(BA.ObjectToCharSequence("C4"));
_lform.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (90),(int) (157))).getObject()));
 };
_lform.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vmapresp.Put((Object)(_cod_form_item),(Object)(mostCurrent._vcursortarefa.GetInt("resposta")));
 };
 }
};
 };
// Vendor rows show the label and keep the switch hidden whatever answer was found.
_lform.setVisible(anywheresoftware.b4a.keywords.Common.True);
_vswitch[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_formvendedor = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._vcursortarefa.getRowCount()>0) { 
{
final int step106 = 1;
final int limit106 = (int) (mostCurrent._vcursortarefa.getRowCount()-1);
_lres = (int) (0) ;
for (;_lres <= limit106 ;_lres = _lres + step106 ) {
mostCurrent._vcursortarefa.setPosition(_lres);
// SEL rows restore the label text and the switch: 0 is SIM (unchecked), 1 is NÃO (checked) and 2
// is N/A. This matches _switch_switch_changed, which stores 1 for checked.
if (mostCurrent._vcursor.GetString("tipo").equals("SEL")) { 
if (mostCurrent._vcursortarefa.GetInt("item")==(double)(Double.parseDouble(mostCurrent._vcursor.GetString("idItem")))) { 
if (mostCurrent._vcursortarefa.GetInt("resposta")==0) { 
_lform.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (69),(int) (167),(int) (76)));
_lform.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lform.setText(BA.ObjectToCharSequence("SIM"));
_vswitch[_i].setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else if (mostCurrent._vcursortarefa.GetInt("resposta")==1) { 
_lform.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_lform.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lform.setText(BA.ObjectToCharSequence("NÃO"));
_vswitch[_i].setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else if (mostCurrent._vcursortarefa.GetInt("resposta")==2) { 
_lform.setColor(mostCurrent._main._dcolor);
_lform.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lform.setText(BA.ObjectToCharSequence("N/A"));
 };
_lform.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vmapresp.Put((Object)(_cod_form_item),(Object)(mostCurrent._vcursortarefa.GetInt("resposta")));
 };
 }else {
// TXT rows restore the saved text into _vmapresptxt. Code 0 (text given, as
// _vbotaosalvarespostatxt_click stores it) shows a green glyph, and codes 1 and 2 show the grey
// one.
if (mostCurrent._vcursortarefa.GetInt("item")==(double)(Double.parseDouble(mostCurrent._vcursor.GetString("idItem")))) { 
_lform.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
mostCurrent._vmapresptxt.Put((Object)(_cod_form_item),(Object)(mostCurrent._vcursortarefa.GetString("resposta_txt")));
if (mostCurrent._vcursortarefa.GetInt("resposta")==0) { 
_lform.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (151),(int) (68)));
_lform.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lform.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf15c))));
 }else if (mostCurrent._vcursortarefa.GetInt("resposta")==1) { 
_lform.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lform.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf016))));
 }else if (mostCurrent._vcursortarefa.GetInt("resposta")==2) { 
_lform.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lform.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf016))));
 };
mostCurrent._vmapresp.Put((Object)(_cod_form_item),(Object)(mostCurrent._vcursortarefa.GetInt("resposta")));
 };
 };
}
};
 };
// SEL rows show only the switch, so the label text set above stays hidden. Other types show only
// the label.
if (mostCurrent._vcursor.GetString("tipo").equals("SEL")) { 
_lform.setVisible(anywheresoftware.b4a.keywords.Common.False);
_vswitch[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_lform.setVisible(anywheresoftware.b4a.keywords.Common.True);
_vswitch[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// For a finished task the row's controls are disabled.
if (mostCurrent._starter._vstatustarefaatual.equalsIgnoreCase("Finalizado")) { 
_lform.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vswitch[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Codes 2 and 3 mark standards and directives forms for the action bar. For 3 the label is enabled
// again even when the task is finished.
if (mostCurrent._vcursor.GetInt("formulario_vendedor")==2) { 
_vformpadroes = anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._vcursor.GetInt("formulario_vendedor")==3) { 
_vformdiretrizes = anywheresoftware.b4a.keywords.Common.True;
_lform.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Label and switch share one spot 60dip from the right edge and 20dip below the row top. Only one
// of them is visible.
mostCurrent._vpanel.AddView((android.view.View)(_lform.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._vpanel.AddView((android.view.View)(_vswitch[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Each question takes 100dip plus a 1dip separator. Example: one group of three rows ends at 35 +
// 3 × 101 = 338dip.
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// Thin separator line between questions.
_l = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._utils._crialabel(mostCurrent.activityBA,_l,"",mostCurrent._main._dcolor,anywheresoftware.b4a.keywords.Common.Colors.Black,14,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT)),"",(int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_topo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }
};
// The question panel goes into the scroll view's inner panel. Both are then sized to the content
// plus 200dip of extra room.
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vpanel.setHeight((int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._sv.getPanel().setHeight((int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
// The scroll view starts at 62dip, just under the 60dip action bar, and fills the rest of the
// screen height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62))));
// Both cursors are closed here. Later handlers work only from the maps and the views.
mostCurrent._vcursor.Close();
mostCurrent._vcursortarefa.Close();
return "";
}
public static void  _complete(String _result) throws Exception{
}
/**
 * Runs through the globals event before activity_create and gives this instance fresh wrappers and
 * cleared flags.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._salvaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._noteicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._sv = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursortarefa = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vmapresp = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vmapresptxt = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vmaptiporesp = new anywheresoftware.b4a.objects.collections.Map();
_formvendedor = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vpanelresptxt = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vtextresumo = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlabeldados = new anywheresoftware.b4a.objects.LabelWrapper();
_vitemformularioselecionado = "";
mostCurrent._vswitchhab = new selmeza.selmeZa();
mostCurrent._vswitchmot = new selmeza.selmeZa();
mostCurrent._vbotaosalva = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vbotaovoz = new anywheresoftware.b4a.objects.ButtonWrapper();
_panelrespostaativo = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._vlabelestilo = new anywheresoftware.b4a.objects.LabelWrapper();
_vformpadroes = false;
_vformdiretrizes = false;
return "";
}
public static void  _inputlist_result(int _index) throws Exception{
}
/**
 * Opens the two-switch rating overlay for one vendor question. It replaces _vpanel with a dimmed
 * full-screen overlay holding the item description, the Habilidade and Motivação switches, the
 * style label and a save button, then hides the scroll view and restores any saved rating.
 */
public static String  _panelresposta(String _cod_form_item) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _c1 = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _data = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _topo = 0;
anywheresoftware.b4a.objects.CSBuilder _c2 = null;
_c1 = new anywheresoftware.b4a.objects.CSBuilder();
_c2 = new anywheresoftware.b4a.objects.CSBuilder();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_topo = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15));
// Marks the overlay as open so back closes it through _activity_keypress.
_panelrespostaativo = anywheresoftware.b4a.keywords.Common.True;
// Keeps the text after the first "-". Example: "7-42" gives item "42".
_vitemformularioselecionado = _cod_form_item.substring((int) (_cod_form_item.indexOf("-")+1));
_data = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("select * FROM agenda_item WHERE id = "+_vitemformularioselecionado))));
_data.setPosition((int) (0));
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Removing _vpanel takes the question list out of the scroll view, so the list must be rebuilt
// once this overlay is done.
if (mostCurrent._vpanel.IsInitialized()) { 
mostCurrent._vpanel.RemoveView();};
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
// A black fill with alpha 128 dims the screen behind the white inner panel.
mostCurrent._vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
mostCurrent._vlabeldados.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabeldados.setColor(mostCurrent._main._dcolor);
mostCurrent._vlabeldados.setText(BA.ObjectToCharSequence("Resposta: "+_data.GetString("descricao")));
_data.Close();
mostCurrent._vlabeldados.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlabeldados.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabeldados.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Builds a bold 18-size title followed by the description in the default typeface.
_c1.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Bold().Size(18).Append(BA.ObjectToCharSequence("HABILIDADE: ")).Pop().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Append(BA.ObjectToCharSequence("EXPERIÊNCIA, TREINAMENTO, COMPREENSÃO CLARA CARGO FUNÇÃO, CONHECIMENTO")).PopAll();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = mostCurrent._utils._crialabel(mostCurrent.activityBA,_l,"",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,12,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT)),BA.ObjectToString(_c1),(int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// crialabel received the plain string, so the styled CSBuilder text is set again to keep its
// formatting.
_l.setText(BA.ObjectToCharSequence(_c1.getObject()));
_p.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),_topo,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_p.AddView((android.view.View)(mostCurrent._utils._crialabel(mostCurrent.activityBA,_l,"",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,12,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT)),"Não",(int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)).getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_topo,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_p.AddView((android.view.View)(mostCurrent._utils._crialabel(mostCurrent.activityBA,_l,"",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,12,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT)),"Sim",(int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)).getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_topo,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._vswitchhab.Initialize(mostCurrent.activityBA,"vHabilidade");
mostCurrent._vswitchhab.setStateOffRightColor(-2763307);
mostCurrent._vswitchhab.setStateOnLeftColor(-12081870);
mostCurrent._vswitchhab.setBigCircleInnerColor(-4144960);
mostCurrent._vswitchhab.setDisableBorderColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._vswitchhab.setBigCircleOutlineOffColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vswitchhab.setBigCircleOutlineOnColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_p.AddView((android.view.View)(mostCurrent._vswitchhab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA),(int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_c2.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Bold().Size(18).Append(BA.ObjectToCharSequence("MOTIVAÇÃO: ")).Pop().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Append(BA.ObjectToCharSequence("CONSTÂNCIA, ENTUSIASMO, ATITUDE, INTERESSE - FAZ PORQUE ESTÁ A FIM")).PopAll();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = mostCurrent._utils._crialabel(mostCurrent.activityBA,_l,"",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,12,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT)),BA.ObjectToString(_c2),(int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_l.setText(BA.ObjectToCharSequence(_c2.getObject()));
_p.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),_topo,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_p.AddView((android.view.View)(mostCurrent._utils._crialabel(mostCurrent.activityBA,_l,"",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,12,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT)),"Não",(int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)).getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_topo,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_p.AddView((android.view.View)(mostCurrent._utils._crialabel(mostCurrent.activityBA,_l,"",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,12,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT)),"Sim",(int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)).getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_topo,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._vswitchmot.Initialize(mostCurrent.activityBA,"vMotivacao");
mostCurrent._vswitchmot.setStateOffRightColor(-2763307);
mostCurrent._vswitchmot.setStateOnLeftColor(-12081870);
mostCurrent._vswitchmot.setBigCircleInnerColor(-4144960);
mostCurrent._vswitchmot.setDisableBorderColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._vswitchmot.setBigCircleOutlineOffColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vswitchmot.setBigCircleOutlineOnColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_p.AddView((android.view.View)(mostCurrent._vswitchmot.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA),(int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
if (mostCurrent._vlabelestilo.IsInitialized()) { 
mostCurrent._vlabelestilo.RemoveView();};
mostCurrent._vlabelestilo.Initialize(mostCurrent.activityBA,"");
// Event prefix verEstilo sends taps on the style label to _verestilo_click.
mostCurrent._vlabelestilo = mostCurrent._utils._crialabel(mostCurrent.activityBA,mostCurrent._vlabelestilo,"verEstilo",anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.Black,16,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT)),"?",anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vlabelestilo.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
_p.AddView((android.view.View)(mostCurrent._vlabelestilo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_topo,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Event prefix vBotaoSalvaResposta sends the click to _vbotaosalvaresposta_click, which saves this
// item alone.
mostCurrent._vbotaosalva.Initialize(mostCurrent.activityBA,"vBotaoSalvaResposta");
mostCurrent._vbotaosalva.setColor(-12081870);
mostCurrent._vbotaosalva.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vbotaosalva.setText(BA.ObjectToCharSequence("Salvar"));
_p.AddView((android.view.View)(mostCurrent._vbotaosalva.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (89),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),_topo,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._vbotaosalva.BringToFront();
// The inner panel sits 4% from the left and 140dip below 3% of the height. Its height is the
// content height plus 20dip.
mostCurrent._vpanel.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._vpanel.BringToFront();
mostCurrent._vpanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_p.BringToFront();
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Looks up a saved answer for this task and item only.
_data = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("select * FROM agenda_resposta_formulario WHERE tarefa="+mostCurrent._starter._vtarefaatual+" AND item = "+_vitemformularioselecionado))));
_data.setPosition((int) (0));
// The stored answer encodes both switches: 1 = habilidade, 2 = motivacao.
if (_data.getRowCount()>0) { 
// The saved code is the sum of 1 for Habilidade and 2 for Motivação. Example: 3 checks both
// switches.
switch (_data.GetInt("resposta")) {
case 0:
mostCurrent._vswitchhab.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vswitchmot.setChecked(anywheresoftware.b4a.keywords.Common.False);
 break;
case 1:
mostCurrent._vswitchhab.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vswitchmot.setChecked(anywheresoftware.b4a.keywords.Common.False);
 break;
case 2:
mostCurrent._vswitchhab.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vswitchmot.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break;
case 3:
mostCurrent._vswitchhab.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vswitchmot.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
 };
_data.Close();
// Called directly so the style label matches the restored switches. Example: only Habilidade
// checked gives code 1, which paints C3.
_vhabilidade_switch_changed(mostCurrent._vswitchhab.isChecked());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Opens the free-text overlay for a TXT question on its own panel, so the list stays. It is
 * prefilled from _vmapresptxt. While the task is open it offers voice input and Salvar, with the
 * tapped label kept in the button tag. For a finished task it offers only Fechar.
 */
public static String  _panelrespostatxt(anywheresoftware.b4a.objects.LabelWrapper _l) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _topo = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_topo = 0;
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (mostCurrent._vpanelresptxt.IsInitialized()) { 
mostCurrent._vpanelresptxt.RemoveView();};
mostCurrent._vpanelresptxt.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanelresptxt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
mostCurrent._vlabeldados.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabeldados.setColor(mostCurrent._main._dcolor);
mostCurrent._vlabeldados.setText(BA.ObjectToCharSequence("Resposta"));
mostCurrent._vlabeldados.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlabeldados.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vpanelresptxt.AddView((android.view.View)(mostCurrent._vlabeldados.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._vtextresumo.Initialize(mostCurrent.activityBA,"");
// Font size is 16 scaled by the starter font factor. Example: a factor of 1.25 gives 20.
mostCurrent._vtextresumo.setTextSize((float) (16*mostCurrent._starter._vfontsize));
mostCurrent._vtextresumo.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_p.AddView((android.view.View)(mostCurrent._vtextresumo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_topo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vtextresumo.getObject()))),mostCurrent._main._dcolor,(int) (5));
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._vstatustarefaatual.equalsIgnoreCase("Finalizado"))) { 
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._vbotaovoz.Initialize(mostCurrent.activityBA,"vBotaoVoz");
mostCurrent._vbotaovoz.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (41),(int) (127),(int) (186)));
mostCurrent._vbotaovoz.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vbotaovoz.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._vbotaovoz.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8c8))));
_p.AddView((android.view.View)(mostCurrent._vbotaovoz.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_topo,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Event prefix vBotaoSalvaRespostaTXT sends the click to _vbotaosalvarespostatxt_click, which
// reads the label back from the tag.
mostCurrent._vbotaosalva.Initialize(mostCurrent.activityBA,"vBotaoSalvaRespostaTXT");
mostCurrent._vbotaosalva.setTag(_l.getObject());
mostCurrent._vbotaosalva.setColor(-12081870);
mostCurrent._vbotaosalva.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vbotaosalva.setText(BA.ObjectToCharSequence("Salvar"));
_p.AddView((android.view.View)(mostCurrent._vbotaosalva.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (89),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),_topo,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 }else {
// For a finished task the button only closes the overlay through _vbotaocancelarrespostatxt_click,
// so nothing changes.
mostCurrent._vbotaosalva.Initialize(mostCurrent.activityBA,"vBotaoCancelarRespostaTXT");
mostCurrent._vbotaosalva.setTag(_l.getObject());
mostCurrent._vbotaosalva.setColor(-12081870);
mostCurrent._vbotaosalva.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vbotaosalva.setText(BA.ObjectToCharSequence("Fechar"));
_p.AddView((android.view.View)(mostCurrent._vbotaosalva.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (89),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),_topo,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 };
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._vbotaosalva.BringToFront();
mostCurrent._vpanelresptxt.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._vpanelresptxt.BringToFront();
mostCurrent._vpanelresptxt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_p.BringToFront();
// GetDefault returns "" for a key with no stored text, so the field is never filled with null.
mostCurrent._vtextresumo.setText(BA.ObjectToCharSequence(mostCurrent._vmapresptxt.GetDefault(_l.getTag(),(Object)(""))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanelresptxt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Opens the task summary overlay on _vpanel with voice input and Salvar, and prefills the field
 * from agenda_tarefa.resumo. These buttons appear whether or not the task is finished.
 */
public static String  _panelresumo() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _topo = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _data = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_topo = 0;
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Removing _vpanel takes the question list out of the scroll view, which is why
// _vbotaosalvaresumo_click rebuilds it.
if (mostCurrent._vpanel.IsInitialized()) { 
mostCurrent._vpanel.RemoveView();};
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
mostCurrent._vlabeldados.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabeldados.setColor(mostCurrent._main._dcolor);
mostCurrent._vlabeldados.setText(BA.ObjectToCharSequence("Resumo das atividades"));
mostCurrent._vlabeldados.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlabeldados.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabeldados.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._vtextresumo.Initialize(mostCurrent.activityBA,"");
mostCurrent._vtextresumo.setTextSize((float) (16*mostCurrent._starter._vfontsize));
mostCurrent._vtextresumo.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vtextresumo.setText(BA.ObjectToCharSequence(""));
_p.AddView((android.view.View)(mostCurrent._vtextresumo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_topo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vtextresumo.getObject()))),mostCurrent._main._dcolor,(int) (5));
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)));
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._vbotaovoz.Initialize(mostCurrent.activityBA,"vBotaoVoz");
mostCurrent._vbotaovoz.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (41),(int) (127),(int) (186)));
mostCurrent._vbotaovoz.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vbotaovoz.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._vbotaovoz.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8c8))));
_p.AddView((android.view.View)(mostCurrent._vbotaovoz.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_topo,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vbotaosalva.Initialize(mostCurrent.activityBA,"vBotaoSalvaResumo");
mostCurrent._vbotaosalva.setColor(-12081870);
mostCurrent._vbotaosalva.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vbotaosalva.setText(BA.ObjectToCharSequence("Salvar"));
_p.AddView((android.view.View)(mostCurrent._vbotaosalva.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (89),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),_topo,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_topo = (int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._vbotaosalva.BringToFront();
mostCurrent._vpanel.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (_topo+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._vpanel.BringToFront();
mostCurrent._vpanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_p.BringToFront();
// IFNULL turns a missing summary into "", so the field shows empty text rather than null.
_data = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("select IFNULL(resumo,'') FROM agenda_tarefa WHERE id = "+mostCurrent._starter._vtarefaatual))));
_data.setPosition((int) (0));
if (_data.getRowCount()>0) { 
mostCurrent._vtextresumo.setText(BA.ObjectToCharSequence(_data.GetString2((int) (0))));};
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Creates the recognizer once per process. _activity_create initializes it on the first create.
 */
public static String  _process_globals() throws Exception{
_vr = new anywheresoftware.b4a.phone.Phone.VoiceRecognition();
return "";
}
/**
 * Starts the recognizer sub, runs it up to its first wait, and returns a wrapper that the caller
 * waits on for the "complete" result.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _recognizevoice() throws Exception{
ResumableSub_RecognizeVoice rsub = new ResumableSub_RecognizeVoice(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Replaces all stored answers of the task in one transaction. It deletes the old rows, then
 * inserts one row per map entry, -1 placeholders included, with enviado 'N'. It then asks the
 * day's agenda to reload its grid and closes this screen.
 */
public static String  _salvar_dados() throws Exception{
int _i = 0;
String[] _l = null;
mostCurrent._starter._vsql.BeginTransaction();
mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM agenda_resposta_formulario WHERE tarefa = "+mostCurrent._starter._vtarefaatual);
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._vmapresp.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_l = new String[(int) (2)];
Arrays.fill(_l,"");
// Keys are "idFormulario-idItem".
_l = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(mostCurrent._vmapresp.GetKeyAt(_i)));
// The item id is the second part of the split key. Example: "7-42" gives item "42". Values are
// bound as parameters.
mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO agenda_resposta_formulario (tarefa , item, resposta, resposta_txt, enviado) VALUES (?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._starter._vtarefaatual,_l[(int) (1)],BA.ObjectToString(mostCurrent._vmapresp.GetValueAt(_i)),BA.ObjectToString(mostCurrent._vmapresptxt.GetDefault(mostCurrent._vmapresp.GetKeyAt(_i),"")),"N"}));
 }
};
// formDigitado is set only when the form had at least one question. With an empty map the delete
// still runs and commits.
if (mostCurrent._vmapresp.getSize()>0) { 
mostCurrent._starter._vsql.ExecNonQuery("UPDATE agenda_tarefa SET formDigitado = 'S' WHERE id = "+mostCurrent._starter._vtarefaatual);
 };
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
// CallSubDelayed queues the CarregaGrid call, so it runs after this handler returns and the screen
// is closing.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(digitacaoformulario.processBA,(Object)(mostCurrent._consultaagendadia.getObject()),"CarregaGrid");
mostCurrent._activity.Finish();
return "";
}
/**
 * Fires for any question switch. Rather than using the switch that changed, it rereads every
 * shown switch in the scroll panel and writes 1 or 0 under its tag, overwriting any -1 placeholders of
 * switch rows.
 */
public static String  _switch_switch_changed(boolean _state) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
// A finished task only triggers a warning toast. The map is still updated below.
if (mostCurrent._starter._vstatustarefaatual.equalsIgnoreCase("Finalizado")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Agendamento já finalizado, as alterações não serão gravadas."),anywheresoftware.b4a.keywords.Common.False);
 };
// Stores the state of every shown switch in the list as 1 (checked) or 0; rows of other types hold
// a hidden one whose state is no answer.
{
// GetAllViewsRecursive covers the whole scroll content, so switches in overlays added to the
// activity are not included.
final anywheresoftware.b4a.BA.IterableList group9 = mostCurrent._sv.getPanel().GetAllViewsRecursive();
final int groupLen9 = group9.getSize()
;int index9 = 0;
;
for (; index9 < groupLen9;index9++){
_vw = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group9.Get(index9))));
if (_vw.getObjectOrNull() instanceof vn.luongvo.widget.iosswitchview.SwitchView && _vw.getVisible()) { 
_r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r2.Target = _vw.getObject();
// The switch's checked state is read from its isChecked field through Reflection.
if ((_r2.GetField("isChecked")).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
mostCurrent._vmapresp.Put(_vw.getTag(),(Object)(1));
 }else {
mostCurrent._vmapresp.Put(_vw.getTag(),(Object)(0));
 };
 };
 }
};
return "";
}
/**
 * Closes the text overlay without touching the maps, so the earlier answer stays.
 */
public static String  _vbotaocancelarrespostatxt_click() throws Exception{
mostCurrent._vpanelresptxt.RemoveView();
return "";
}
/**
 * Builds the code as 1 for Habilidade plus 2 for Motivação, so both checked gives 3. It then
 * replaces this item's row, marks the task form as typed, closes the overlay and rebuilds the list
 * that _panelresposta removed.
 */
public static String  _vbotaosalvaresposta_click() throws Exception{
int _resposta = 0;
_resposta = 0;
if (mostCurrent._vswitchhab.isChecked()) { 
_resposta = (int) (1);
 }else {
_resposta = (int) (_resposta+0);
 };
if (mostCurrent._vswitchmot.isChecked()) { 
_resposta = (int) (_resposta+2);
 }else {
_resposta = (int) (_resposta+0);
 };
mostCurrent._starter._vsql.BeginTransaction();
// Only this task and item are deleted, so the other stored answers remain.
mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM agenda_resposta_formulario WHERE tarefa = "+mostCurrent._starter._vtarefaatual+" AND item="+_vitemformularioselecionado);
mostCurrent._starter._vsql.ExecNonQuery("INSERT INTO agenda_resposta_formulario (tarefa , item, resposta, enviado) VALUES ("+mostCurrent._starter._vtarefaatual+","+_vitemformularioselecionado+","+BA.NumberToString(_resposta)+", 'N')");
mostCurrent._starter._vsql.ExecNonQuery("UPDATE agenda_tarefa SET formDigitado = 'S' WHERE id = "+mostCurrent._starter._vtarefaatual);
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
mostCurrent._vpanel.RemoveView();
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.True);
_panelrespostaativo = anywheresoftware.b4a.keywords.Common.False;
_carregaperguntas();
return "";
}
/**
 * Saves the typed text into the maps and updates the tapped label. Non-empty text gives code 0 and
 * the green glyph. Empty text gives code 1 and the grey glyph. The text is stored even when empty,
 * and the database changes only in _salvar_dados.
 */
public static String  _vbotaosalvarespostatxt_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
// The button's tag holds the form label being answered.
_l = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_b.getTag())));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._vtextresumo.getText().equals(""))) { 
mostCurrent._vmapresp.Put(_l.getTag(),(Object)(0));
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (151),(int) (68)));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf15c))));
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
 }else {
mostCurrent._vmapresp.Put(_l.getTag(),(Object)(1));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf016))));
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
 };
mostCurrent._vmapresptxt.Put(_l.getTag(),(Object)(mostCurrent._vtextresumo.getText()));
mostCurrent._vpanelresptxt.RemoveView();
return "";
}
/**
 * Writes the summary with bound parameters, closes the overlay and rebuilds the question list that
 * _panelresumo had removed from the scroll view.
 */
public static String  _vbotaosalvaresumo_click() throws Exception{
mostCurrent._starter._vsql.BeginTransaction();
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE agenda_tarefa SET resumo = ? WHERE id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._vtextresumo.getText(),mostCurrent._starter._vtarefaatual}));
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
mostCurrent._vpanel.RemoveView();
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.True);
_carregaperguntas();
return "";
}
/**
 * Starts the voice resumable sub. The click returns at once, and the text is appended when
 * recognition ends.
 */
public static void  _vbotaovoz_click() throws Exception{
ResumableSub_vBotaoVoz_Click rsub = new ResumableSub_vBotaoVoz_Click(null);
rsub.resume(processBA, null);
}
/**
 * Maps the shown style label back to the stored value (C1→0, C2→2, C3→1, C4→3) and shows the
 * matching texts from the result table.
 */
public static String  _verestilo_click() throws Exception{
int _estiloven = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _data = null;
_estiloven = (int) (-1);
if (mostCurrent._vlabelestilo.getText().equals("C1")) { 
_estiloven = (int) (0);
 }else if(mostCurrent._vlabelestilo.getText().equals("C2")) { 
_estiloven = (int) (2);
 }else if(mostCurrent._vlabelestilo.getText().equals("C3")) { 
_estiloven = (int) (1);
 }else if(mostCurrent._vlabelestilo.getText().equals("C4")) { 
_estiloven = (int) (3);
 };
if (_estiloven!=-1) { 
// Only the first matching row of the result table is used. Nothing is shown when the label holds
// no known code or no row matches.
_data = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("select * FROM agenda_resultado_desenvolvimento_equipe WHERE resposta="+BA.NumberToString(_estiloven)))));
if (_data.getRowCount()>0) { 
_data.setPosition((int) (0));
// Both message boxes open without waiting. Literal "\n" sequences are removed and literal "\r"
// sequences become line breaks.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_data.GetString("capacidade").replace("\\n","").replace("\\r","\n")),BA.ObjectToCharSequence("Capacidade"),digitacaoformulario.processBA);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_data.GetString("estilo_lideranca").replace("\\n","").replace("\\r","\n")),BA.ObjectToCharSequence("Estilo de Liderança"),digitacaoformulario.processBA);
 };
 };
return "";
}
/**
 * Turns the pair of switches into the style code: both checked give 3, only Habilidade gives 1,
 * only Motivação gives 2, and neither gives 0. It then repaints the style label.
 */
public static String  _vhabilidade_switch_changed(boolean _state) throws Exception{
int _estiloven = 0;
_estiloven = (int) (-1);
if (mostCurrent._vswitchhab.isChecked()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._vswitchmot.isChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_estiloven = (int) (3);
 }else if(mostCurrent._vswitchhab.isChecked()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._vswitchmot.isChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_estiloven = (int) (1);
 }else if(mostCurrent._vswitchhab.isChecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._vswitchmot.isChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_estiloven = (int) (2);
 }else if(mostCurrent._vswitchhab.isChecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._vswitchmot.isChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_estiloven = (int) (0);
 };
_vlabelformestilo(_estiloven);
return "";
}
public static void  _vlabelform_click() throws Exception{
ResumableSub_vLabelForm_Click rsub = new ResumableSub_vLabelForm_Click(null);
rsub.resume(processBA, null);
}
/**
 * Paints the style label for codes 0 to 3 (C1, C3, C2, C4 in that order). Any other value leaves
 * the label unchanged.
 */
public static String  _vlabelformestilo(int _estiloven) throws Exception{
if (_estiloven==0) { 
mostCurrent._vlabelestilo.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (242),(int) (0),(int) (0)));
mostCurrent._vlabelestilo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlabelestilo.setText(BA.ObjectToCharSequence("C1"));
mostCurrent._vlabelestilo.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (242),(int) (0),(int) (0))).getObject()));
 }else if(_estiloven==1) { 
mostCurrent._vlabelestilo.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (151),(int) (68)));
mostCurrent._vlabelestilo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlabelestilo.setText(BA.ObjectToCharSequence("C3"));
mostCurrent._vlabelestilo.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (151),(int) (68))).getObject()));
 }else if(_estiloven==2) { 
mostCurrent._vlabelestilo.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (215),(int) (215),(int) (0)));
mostCurrent._vlabelestilo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlabelestilo.setText(BA.ObjectToCharSequence("C2"));
mostCurrent._vlabelestilo.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (215),(int) (215),(int) (0))).getObject()));
 }else if(_estiloven==3) { 
mostCurrent._vlabelestilo.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (90),(int) (157)));
mostCurrent._vlabelestilo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlabelestilo.setText(BA.ObjectToCharSequence("C4"));
mostCurrent._vlabelestilo.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (90),(int) (157))).getObject()));
 };
return "";
}
/**
 * Shares the Habilidade handler because the code depends on both switches together.
 */
public static String  _vmotivacao_switch_changed(boolean _state) throws Exception{
_vhabilidade_switch_changed(_state);
return "";
}
public static void  _vr_result(boolean _success,anywheresoftware.b4a.objects.collections.List _texts) throws Exception{
}
}
