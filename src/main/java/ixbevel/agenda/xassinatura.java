/*
 * Shows a full-screen signature panel over an activity and, on save, stores the signature image
 * and closes the linked agenda task. Initialize must run first: it builds a white panel holding a
 * clear button, a save button, a caption and a signing pad, then hides the panel until show is
 * called. The pad's signed event sets a flag, and only when that flag is set does save write a PNG
 * named after the task code into an internal folder. Save then updates the task row through the
 * starter's shared database and coordinates, calls "Sair" on the owning module and hides the
 * panel. If any step fails, the row is set back to pending instead.
 */
package ixbevel.agenda;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xassinatura extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: filled by reflection over this class on the first initialization,
     * then reused.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A non-null ba means this instance was already initialized, so no new BA is built;
        // class_globals still runs below and replaces every view field with a fresh object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ixbevel.agenda.xassinatura");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", xassinatura.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public de.torviro.SignPad _vsignpad = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabeldados = null;
/**
 * Mirrors the panel's visibility after initialize, show and hide.
 */
public boolean _xvisivel = false;
public anywheresoftware.b4a.objects.PanelWrapper _xpanel = null;
public Object _xmodulo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtlimpar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtsalvar = null;
/**
 * Task id, used both as the signature file name and as the id in the UPDATE statements.
 */
public String _codtarefa = "";
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapassinatura = null;
/**
 * Set true by the pad's signed event and false by initialize and the clear button; save writes the
 * image file only while it is true.
 */
public boolean _assinou = false;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public ixbevel.agenda.digitacaoformulario _digitacaoformulario = null;
public consultadiretrizes _consultadiretrizes = null;
public utilsatualizaversao _utilsatualizaversao = null;
public utilscomunicacao _utilscomunicacao = null;
public agenda _agenda = null;
public consultaagendadia _consultaagendadia = null;
public consultapadroes _consultapadroes = null;
public dbutils _dbutils = null;
public finalizacaotarefa _finalizacaotarefa = null;
public locationservice _locationservice = null;
public menuvendedor _menuvendedor = null;
public starter _starter = null;
public utils _utils = null;
public utilsconfiguracao _utilsconfiguracao = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_vsignpad = new de.torviro.SignPad();
_vlabeldados = new anywheresoftware.b4a.objects.LabelWrapper();
_xvisivel = false;
_xpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_xmodulo = new Object();
_vbtlimpar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vbtsalvar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_codtarefa = "";
_bitmapassinatura = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_assinou = false;
return "";
}
public String  _hide() throws Exception{
_xpanel.SendToBack();
_xpanel.setVisible(__c.False);
_xvisivel = _xpanel.getVisible();
return "";
}
/**
 * Example for a 360dip-wide screen: the clear button sits at x=240dip and save at x=300dip, each
 * 40dip square and 10dip from the top, so save ends 20dip from the right edge.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _modulo,String _codtarefa_) throws Exception{
innerInitialize(_ba);
_assinou = false;
_codtarefa = _codtarefa_;
_xmodulo = _modulo;
_vsignpad.Initialize(ba,"vSignPad");
_xpanel.Initialize(ba,"xPanel");
_xpanel.setColor(__c.Colors.White);
_vbtlimpar.Initialize(ba,"vBtLimpar");
_vbtlimpar.setBitmap(__c.LoadBitmapResize(__c.File.getDirAssets(),"btClean.png",__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)),__c.True).getObject());
_vbtlimpar.setGravity(__c.Gravity.CENTER);
_xpanel.AddView((android.view.View)(_vbtlimpar.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (120))),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_vbtsalvar.Initialize(ba,"vBtSalvar");
_vbtsalvar.setBitmap(__c.LoadBitmapResize(__c.File.getDirAssets(),"save-48.png",__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)),__c.True).getObject());
_vbtsalvar.setGravity(__c.Gravity.CENTER);
_xpanel.AddView((android.view.View)(_vbtsalvar.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (60))),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_vlabeldados.Initialize(ba,"");
_vlabeldados.setTextSize((float) (20));
_vlabeldados.setText(BA.ObjectToCharSequence("Assinatura Vendedor"));
_xpanel.AddView((android.view.View)(_vlabeldados.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (15)),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (25)));
_vsignpad.setColor(__c.Colors.LightGray);
// Pad starts 70dip down with a 5dip inset on the left and right; its height is 100%y−75dip, so it
// stops 5dip above the bottom.
_vsignpad.AddToParent((android.view.ViewGroup)(_xpanel.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (70)),__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (10)),__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (75)));
// The panel is placed at 0,0 and covers the whole activity; it starts hidden and show brings it to
// the front.
_activity.AddView((android.view.View)(_xpanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_xpanel.setVisible(__c.False);
_xvisivel = _xpanel.getVisible();
return "";
}
public String  _show() throws Exception{
_xpanel.BringToFront();
_xpanel.setVisible(__c.True);
_xvisivel = _xpanel.getVisible();
return "";
}
public String  _vbtlimpar_click() throws Exception{
// Resetting the flag means a cleared pad that is not signed again saves no image file.
_assinou = false;
_vsignpad.clear();
_vsignpad.setVisible(__c.True);
_vsignpad.Capture((boolean) (__c.True));
return "";
}
public String  _vbtsalvar_click() throws Exception{
// The bitmap is read on every save, but it is only written when the flag is set.
_bitmapassinatura = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _vsignpad.getTransparentSignatureBitmap()));
try {
// The image file is only written when something was actually signed
if (_assinou) { 
// The folder is created on the first save that writes a file.
if (__c.File.Exists(__c.File.getDirInternal(),"assinaturas")==__c.False) { 
__c.File.MakeDir(__c.File.getDirInternal(),"assinaturas");};
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outputstream = null;
_outputstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so saving again for the same task overwrites it; for task code 57 the file is
// assinaturas/57.png.
_outputstream = __c.File.OpenOutput(__c.File.getDirInternal()+"/"+"assinaturas",_codtarefa+".png",__c.False);
// PNG is lossless, so the quality value of 100 has no effect on the output.
_bitmapassinatura.WriteToStream((java.io.OutputStream)(_outputstream.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
_outputstream.Close();
 };
// The row is marked finalized even when nothing was signed. Coordinates are stored as "lat,lon"
// text; for example latitude -23.5 and longitude -46.6 give "-23.5,-46.6".
_starter._vsql.BeginTransaction();
_starter._vsql.ExecNonQuery2("UPDATE agenda_tarefa SET alterado='S', status = 'Finalizado', coordenadas = ? WHERE id = ?",__c.ArrayToList(new Object[]{BA.NumberToString(_starter._vlatitudeatual)+","+BA.NumberToString(_starter._vlongitudeatual),_codtarefa}));
_starter._vsql.TransactionSuccessful();
_starter._vsql.EndTransaction();
__c.ToastMessageShow(BA.ObjectToCharSequence("Assinatura Salva"),__c.True);
// The owning module's "Sair" runs before the panel hides, so any exception it throws also sends
// control to the catch block.
__c.CallSubNew(ba, _xmodulo, "Sair");
_hide();
 } 
catch (Exception e34) {
			// An error from the file write, the update or the "Sair" call lands here. The row is
			// set back to pending with alterado 'N', and the panel stays visible.
			ba.setLastException(e34);
_starter._vsql.BeginTransaction();
_starter._vsql.ExecNonQuery2("UPDATE agenda_tarefa SET alterado='N', status = 'Pendente' WHERE id = ?",__c.ArrayToList(new Object[]{_codtarefa}));
_starter._vsql.TransactionSuccessful();
_starter._vsql.EndTransaction();
__c.ToastMessageShow(BA.ObjectToCharSequence("Ocorreu um erro ao inserir a assinatura"),__c.False);
 };
return "";
}
public String  _vsignpad_onsigned(Object _paramsign) throws Exception{
_assinou = true;
return "";
}
/**
 * Only SHOW is dispatched by name; any other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
