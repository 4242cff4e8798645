/*
 * Edits the app's connection settings, which are stored in the configuracoes table. After the
 * start path (onCreate, WaitForLayout, then afterFirstLayout, which runs the globals and raises
 * activity_create), activity_create reads configuracoes through starter._vsql. It builds one
 * labelled text field for each value, plus a save button. The button writes the three fields back,
 * shows a toast and closes the screen. The field wrappers come from _globals and are initialized
 * by _criacampo, so _globals must run before activity_create.
 */
package ixbevel.agenda;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

public class utilsconfiguracao extends Activity {
	public static utilsconfiguracao mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

public Common __c = null;
/**
 * Created empty in _globals. _criacampo initializes these same objects, so the save handler reads
 * what was typed.
 */
public EditTextWrapper _vtextusuario = null;
public EditTextWrapper _vtextsenha = null;
public EditTextWrapper _vtextendereco = null;
public ButtonWrapper _vbtsalvar = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "ixbevel.agenda", "ixbevel.agenda.utilsconfiguracao");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        // The module stays paused until afterFirstLayout has built the views.
        processBA.setActivityPaused(true);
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
		activityBA = new BA(this, layout, processBA, "ixbevel.agenda", "ixbevel.agenda.utilsconfiguracao");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (utilsconfiguracao) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Unpaused only if this instance is still current after the create handler.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
    }
    public static Class<?> getObject() {
		return utilsconfiguracao.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
             try {
                // main runs each module's _process_globals once per process; this module's is
                // empty.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}

public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._vtextusuario = new EditTextWrapper();
mostCurrent._vtextsenha = new EditTextWrapper();
mostCurrent._vtextendereco = new EditTextWrapper();
mostCurrent._vbtsalvar = new ButtonWrapper();
return "";
}
/**
 * One field a setting of configuracoes: user code, password and the server's address (the prefix
 * of its pages, ending in "/").
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _vcursor = null;
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Configuração"));
mostCurrent._activity.setColor(Common.Colors.White);
// starter opens this database and runs its schema only while configuracoes is missing.
_vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT CD_USUARIO, DS_SENHA, END_ACESSO FROM configuracoes"));
// Only row 0 is read, so the form shows the values of the first row.
_vcursor.setPosition((int) (0));
// The tops are 10, 80 and 150 dip. Each block is a 20 dip label at its top and a 45 dip field at
// top+20, so the first block ends at 75. The last block ends at 215, above the button at 230.
_criacampo(mostCurrent._vtextusuario,"Usuário",_vcursor.GetString("CD_USUARIO"),(int) (10));
_criacampo(mostCurrent._vtextsenha,"Senha",_vcursor.GetString("DS_SENHA"),(int) (80));
_criacampo(mostCurrent._vtextendereco,"Endereço do servidor",_vcursor.GetString("END_ACESSO"),(int) (150));
_vcursor.Close();
// The password variation masks the typed text; the URI variation asks for an address keyboard.
mostCurrent._vtextsenha.setInputType((int) (android.text.InputType.TYPE_CLASS_TEXT|android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD));
mostCurrent._vtextendereco.setInputType((int) (android.text.InputType.TYPE_CLASS_TEXT|android.text.InputType.TYPE_TEXT_VARIATION_URI));
// The event name "vBtSalvar" is what ties clicks to _vbtsalvar_click.
mostCurrent._vbtsalvar.Initialize(mostCurrent.activityBA,"vBtSalvar");
mostCurrent._vbtsalvar.setText(BA.ObjectToCharSequence("Salvar"));
// Full width less 10 dip on each side, 50 dip tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbtsalvar.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (230)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (50)));
return "";
}
/**
 * Adds a black title label at the given top, then initializes the passed field as a single-line
 * edit text 20 dip below it, holding the value. Both views are full width less 20 dip. Their empty
 * event names mean neither raises events.
 */
public static String  _criacampo(EditTextWrapper _campo,String _titulo,String _valor,int _topo) throws Exception{
LabelWrapper _l = null;
_l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(_titulo));
_l.setTextColor(Common.Colors.Black);
mostCurrent._activity.AddView((android.view.View)(_l.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent(_topo),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (20)));
_campo.Initialize(mostCurrent.activityBA,"");
_campo.setSingleLine(Common.True);
_campo.setText(BA.ObjectToCharSequence(_valor));
mostCurrent._activity.AddView((android.view.View)(_campo.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (_topo+20)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (45)));
return "";
}
public static String  _vbtsalvar_click() throws Exception{
// There is no WHERE clause, so every configuracoes row gets the same values. User and address are
// trimmed, while the password is kept as typed. ID_AMBIENTE is set to 'N' on each save.
starter._vsql.ExecNonQuery2("UPDATE configuracoes SET CD_USUARIO = ?, DS_SENHA = ?, END_ACESSO = ?, ID_AMBIENTE = 'N'",Common.ArrayToList(new Object[]{mostCurrent._vtextusuario.getText().trim(),mostCurrent._vtextsenha.getText(),mostCurrent._vtextendereco.getText().trim()}));
// False makes the toast short.
Common.ToastMessageShow(BA.ObjectToCharSequence("Configuração salva"),Common.False);
mostCurrent._activity.Finish();
return "";
}

	/**
	 * Polls every 5 ms until the layout has a width, fixes the layout params to the measured size
	 * and calls afterFirstLayout once.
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
