/*
 * Static helpers used across the app's screens: view backgrounds and borders, label and edit-field
 * setup, string padding and slicing, digit-by-digit amount entry, date conversion and day
 * differences, a key–value PARAMETRO table in SQLite, and checks on network and on a stored last
 * date. The methods keep no state of their own. They share DateTime's process-wide date format,
 * which _datenod and _valida_conexao read and _convertdate swaps and then restores. The primary
 * colour and the database handle are read from other modules through mostCurrent. _valida_conexao
 * formats two dates and feeds them back into _datenod, and _drawborder3 picks each square's colour
 * through _se.
 */
package ixbevel.agenda;

import anywheresoftware.b4a.BA;

public class utils {
	/**
	 * Shared instance through which the static methods reach _main._dcolor and _starter._vsql.
	 * Those module references start null here, so they must be set before _abcolor,
	 * _get_parametro, _set_parametro or _valida_conexao run, or those calls throw
	 * NullPointerException.
	 */
	private static utils mostCurrent = new utils();
	
    public anywheresoftware.b4a.keywords.Common __c = null;
	public b4a.example.dateutils _dateutils = null;
	public ixbevel.agenda.main _main = null;
	public ixbevel.agenda.digitacaoformulario _digitacaoformulario = null;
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
	public ixbevel.agenda.utilsconfiguracao _utilsconfiguracao = null;
	public ixbevel.agenda.httputils2service _httputils2service = null;
	public ixbevel.agenda.xuiviewsutils _xuiviewsutils = null;

/**
 * Always throws, because a code module has no instance object to hand out.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Builds a state list where both states use _main._dcolor: a corner-less ColorDrawable when
 * pressed, and a two-stop gradient with the same colour at both ends (so a flat fill) when enabled
 * or in any other state. The pressed entry is added first because a state list takes the first
 * matching entry, and a pressed view is also enabled.
 */
public static anywheresoftware.b4a.objects.drawable.StateListDrawable  _abcolor(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _r2 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sa = null;
_r = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_r.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{mostCurrent._main._dcolor,mostCurrent._main._dcolor});
_r2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_r2.Initialize(mostCurrent._main._dcolor,(int) (0));
_sa = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sa.Initialize();
_sa.AddState(_sa.State_Pressed,(android.graphics.drawable.Drawable)(_r2.getObject()));
_sa.AddState(_sa.State_Enabled,(android.graphics.drawable.Drawable)(_r.getObject()));
_sa.AddCatchAllState((android.graphics.drawable.Drawable)(_r.getObject()));
return _sa;
}
/**
 * Reaches ConnectivityManager through reflection on the process context. A null
 * getActiveNetworkInfo means there is no active network and gives false; otherwise the result is
 * isConnectedOrConnecting, so a link still being set up already counts as connected.
 */
public static boolean  _checkconnection(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r1.Target = _r1.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_r1.Target = _r1.RunMethod2("getSystemService","connectivity",BA.ObjectToString("java.lang.String"));
_r1.Target = _r1.RunMethod("getActiveNetworkInfo");
if (_r1.Target!= null) { 
if (true) return BA.ObjectToBoolean(_r1.RunMethod("isConnectedOrConnecting"));
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Re-formats a date string by parsing it with pattern _formatoe and printing the parsed ticks with
 * pattern _formatos. Any parse failure is logged and yields "". Because DateTime's format is
 * global, the previous pattern is saved first, and the restore at the end keeps callers such as
 * _datenod parsing with their own pattern.
 */
public static String  _convertdate(anywheresoftware.b4a.BA _ba,String _data,String _formatoe,String _formatos) throws Exception{
String _formato_anterior = "";
long _data_long = 0L;
_formato_anterior = "";
_data_long = 0L;
_formato_anterior = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_formatoe);
try { 
_data_long = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_data);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_formatos);
_data = anywheresoftware.b4a.keywords.Common.DateTime.Date(_data_long);
 } 
       catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_formatos);
anywheresoftware.b4a.keywords.Common.LogImpl("214155787",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
_data = "";
 };
// The caller's date format is restored on both paths.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_formato_anterior);
return _data;
}
/**
 * Solid colour with corners rounded by 50 dip, converted to pixels for the current screen density.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _corner(anywheresoftware.b4a.BA _ba,int _color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return _cd;
}
/**
 * Same as _corner, but _radius is passed straight through in pixels with no dip conversion.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _corner2(anywheresoftware.b4a.BA _ba,int _color,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_color,_radius);
return _cd;
}
/**
 * _texto goes to Initialize, which in B4A takes the event-name prefix, while the visible text is
 * _novotexto. _alinea is a Gravity value and _tamanho a text size. The same wrapper is returned so
 * the caller can add it to a parent.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _crialabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _label1,String _texto,int _cor,int _corfonte,int _tamanho,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tipodaletra,String _novotexto,int _alinea) throws Exception{
_label1.Initialize(_ba,_texto);
_label1.setColor(_cor);
_label1.setTextColor(_corfonte);
_label1.setTypeface(_tipodaletra.getObject());
_label1.setText(BA.ObjectToCharSequence(_novotexto));
_label1.setTextSize((int) (_tamanho));
_label1.setGravity(_alinea);
return _label1;
}
/**
 * Both strings are parsed with the current DateTime format, so they must match it. The result is
 * the first date minus the second, in days, truncated toward zero by the int cast. A first date 36
 * hours later gives 1.5, which becomes 1; 36 hours earlier gives -1.5, which becomes -1.
 */
public static int  _datenod(anywheresoftware.b4a.BA _ba,String _datamenor,String _datamaior) throws Exception{
long _seg_dataa = 0L;
long _seg_datab = 0L;
double _nro_diasaux = 0;
_seg_dataa = 0L;
_seg_datab = 0L;
_nro_diasaux = 0;
_seg_dataa = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datamenor);
_seg_datab = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datamaior);
_nro_diasaux = _seg_dataa-_seg_datab;
// Milliseconds to whole days.
_nro_diasaux = _nro_diasaux/(double)(anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
return (int) (_nro_diasaux);
}
/**
 * Builds a ThreadPolicy with permitAll and installs it, which lifts StrictMode's thread checks so
 * network or disk calls on the calling thread are not flagged. The SDK version is read through
 * JavaObject at run time.
 */
public static String  _disablestrictmode(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _version = null;
anywheresoftware.b4j.object.JavaObject _builder = null;
anywheresoftware.b4j.object.JavaObject _policy = null;
anywheresoftware.b4j.object.JavaObject _strictmode = null;
_version = new anywheresoftware.b4j.object.JavaObject();
_builder = new anywheresoftware.b4j.object.JavaObject();
_policy = new anywheresoftware.b4j.object.JavaObject();
_strictmode = new anywheresoftware.b4j.object.JavaObject();
_version.InitializeStatic("android.os.Build.VERSION");
// The policy is changed only when SDK_INT is above GINGERBREAD. On lower versions nothing is done.
if (BA.ObjectToNumber(_version.GetField("SDK_INT"))>android.os.Build.VERSION_CODES.GINGERBREAD) { 
_builder.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_policy = _builder.RunMethodJO("permitAll",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_strictmode.InitializeStatic("android.os.StrictMode");
_strictmode.RunMethod("setThreadPolicy",new Object[]{_policy.getObject()});
 };
return "";
}
/**
 * Traces a rectangle along the view's own edges on a Canvas bound to the view and strokes it in
 * LightGray with width _espessura+1. _drawborder2 is the same path drawn in the caller's _cor.
 * Invalidate is needed for the canvas drawing to appear.
 */
public static String  _drawborder(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _cor,int _espessura) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _p = null;
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cs.Initialize((android.view.View)(_view.getObject()));
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_p.Initialize((float) (0),(float) (0));
_p.LineTo((float) (_view.getWidth()),(float) (0));
_p.LineTo((float) (_view.getWidth()),(float) (_view.getHeight()));
_p.LineTo((float) (0),(float) (_view.getHeight()));
_p.LineTo((float) (0),(float) (0));
_cs.DrawPath((android.graphics.Path)(_p.getObject()),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,(float) (_espessura+1));
_view.Invalidate();
return "";
}
/**
 * Same rectangle as _drawborder, stroked in _cor with width _espessura+1.
 */
public static String  _drawborder2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _cor,int _espessura) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _p = null;
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cs.Initialize((android.view.View)(_view.getObject()));
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_p.Initialize((float) (0),(float) (0));
_p.LineTo((float) (_view.getWidth()),(float) (0));
_p.LineTo((float) (_view.getWidth()),(float) (_view.getHeight()));
_p.LineTo((float) (0),(float) (_view.getHeight()));
_p.LineTo((float) (0),(float) (0));
_cs.DrawPath((android.graphics.Path)(_p.getObject()),_cor,anywheresoftware.b4a.keywords.Common.False,(float) (_espessura+1));
_view.Invalidate();
return "";
}
/**
 * _param must hold at least four entries, or indexing it throws. _fill chooses a filled square or
 * an outline. _line1 (bold) and _line2 are drawn at x = 60 dip with baselines at 25 and 50 dip, to
 * the right of the squares.
 */
public static String  _drawborder3(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _cor,int _espessura,boolean _fill,String[] _param,String _line1,String _line2) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _p = null;
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cs.Initialize((android.view.View)(_view.getObject()));
// Four status squares (P, C, T, R), coloured when the matching flag in _param is "1".
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
// The squares are 25 dip on each side with 3 dip gaps: columns 0–25 and 28–53, rows 5–30 and 33–58
// dip. The letters sit at x 8 or 35 dip, with baselines 23 or 51 dip.
_p.Initialize((float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_p.LineTo((float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_p.LineTo((float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// _se only deals in strings, so the colour ints, which are negative because of their alpha byte,
// are turned into text and parsed back with parseDouble before the cast to int.
_cs.DrawPath((android.graphics.Path)(_p.getObject()),(int)(Double.parseDouble(_se(_ba,_param[(int) (0)].equals("1"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (71),(int) (103))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray)))),_fill,(float) (_espessura+1));
_cs.DrawText(_ba,"P",(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (23))),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (14),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_p.Initialize((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_cs.DrawPath((android.graphics.Path)(_p.getObject()),(int)(Double.parseDouble(_se(_ba,_param[(int) (1)].equals("1"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (188),(int) (146),(int) (66))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray)))),_fill,(float) (_espessura+1));
_cs.DrawText(_ba,"C",(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (23))),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (14),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_p.Initialize((float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58))));
_p.LineTo((float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58))));
_p.LineTo((float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33))));
_cs.DrawPath((android.graphics.Path)(_p.getObject()),(int)(Double.parseDouble(_se(_ba,_param[(int) (2)].equals("1"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray)))),_fill,(float) (_espessura+1));
_cs.DrawText(_ba,"T",(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (51))),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (14),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_p.Initialize((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33))));
_cs.DrawPath((android.graphics.Path)(_p.getObject()),(int)(Double.parseDouble(_se(_ba,_param[(int) (3)].equals("1"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (151),(int) (118))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray)))),_fill,(float) (_espessura+1));
_cs.DrawText(_ba,"R",(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (51))),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (14),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_cs.DrawText(_ba,_line1,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (16),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_cs.DrawText(_ba,_line2,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (16),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_view.Invalidate();
return "";
}
/**
 * Handles point-of-sale style amount entry, where _campo is the text before the edit and _valor
 * the text after it. With more than two decimals after a typed digit, the point shifts right. With
 * fewer than two after a deletion, it shifts left. With exactly two, _valor is returned unchanged,
 * and _tamanho is not read.
 */
public static String  _formata_numero(anywheresoftware.b4a.BA _ba,String _campo,String _valor,int _tamanho) throws Exception{
String _texto = "";
_texto = "";
_texto = _valor;
// Moves the decimal point of _valor according to the current field text _campo.
if (_valor.substring((int) (_valor.indexOf(".")+1)).length()>2) { 
// Traces: _campo "0.00" with _valor "0.005" gives "0.05"; _campo "0.05" with "0.051" gives "0.51";
// _campo "0.51" with "0.513" gives "5.13"; _campo "5.13" with "5.134" gives "51.34". A _campo
// other than "0.00" that is shorter than three characters makes substring(0,3) throw.
if ((_campo).equals("0.00")) { 
_texto = "0.0"+BA.ObjectToString(_valor.charAt((int) (_valor.length()-1)));
 }else if((_campo.substring((int) (0),(int) (3))).equals("0.0")) { 
_texto = "0."+_valor.substring((int) (_valor.length()-2));
 }else if((_campo.substring((int) (0),(int) (2))).equals("0.")) { 
_texto = _valor.replace(".","");
_texto = _texto.substring((int) (1),(int) (2))+"."+_texto.substring((int) (_texto.length()-2));
 }else {
_texto = _valor.replace(".","");
_texto = _texto.substring((int) (0),(int) (_texto.length()-2))+"."+_texto.substring((int) (_texto.length()-2));
 };
 }else if(_valor.substring((int) (_valor.indexOf(".")+1)).length()<2) { 
// Deletion traces: _campo "51.34" with _valor "51.3" becomes "513", and the point moves one place
// left of its old index, giving "5.13". _campo "5.13" with "5.1" gives "0.51", and _campo "0.05"
// with "0.0" gives "0.00".
_texto = _valor.replace(".","");
if (_campo.indexOf(".")>1) { 
_texto = _texto.substring((int) (0),(int) (_campo.indexOf(".")-1))+"."+_texto.substring((int) (_campo.indexOf(".")-1));
 }else if(_campo.indexOf(".")==1) { 
_texto = "0."+_texto.substring((int) (0));
 }else if((_campo).equals("0.")) { 
_texto = "0."+_texto;
 }else if((_campo).equals("0.0")) { 
_texto = "0.00";
 };
 };
return _texto;
}
/**
 * The key is trimmed and upper-cased the same way _set_parametro stores it, so lookups ignore case
 * and padding. The result is column index 1 of the first matching row. A missing key gives "", and
 * a query error is logged and also gives "". A null _nome throws before the try.
 */
public static String  _get_parametro(anywheresoftware.b4a.BA _ba,String _nome) throws Exception{
String _result = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_nome = _nome.trim().toUpperCase();
_result = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try { 
_c.setObject((android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("SELECT * FROM PARAMETRO WHERE CHAVE=?",new String[]{_nome})));
if (_c.getRowCount()==0) { 
 }else {
_c.setPosition((int) (0));
_result = _c.GetString2((int) (1));
 };
_c.Close();
 } 
       catch (Exception e12) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("214221325",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
return _result;
}
/**
 * Pixels divided by Scale give dip, and dip divided by 160 gives inches. For example, 1080×1920 px
 * at scale 3 is 360×640 dip, or 2.25×4 inches, and the diagonal is sqrt(21.0625) ≈ 4.59.
 */
public static float  _get_tipoaparelho(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba);
// Screen diagonal in inches.
return (float) (anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(_lv.Height/(double)_lv.Scale/(double)160,2)+anywheresoftware.b4a.keywords.Common.Power(_lv.Width/(double)_lv.Scale/(double)160,2)));
}
/**
 * Reads the leading number from text like "12 - Name" and returns 12. Without a "-",
 * substring(0,-1) throws, and the whole string is parsed instead, so "12" gives 12 and "12.7"
 * gives 12. If that second parse fails, its exception escapes to the caller.
 */
public static int  _getid(anywheresoftware.b4a.BA _ba,String _campo) throws Exception{
try { 
if (true) return (int) (Double.parseDouble(_campo.substring((int) (0),_campo.indexOf("-")).trim()));
 } 
       catch (Exception e3) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e3);
if (true) return (int) (Double.parseDouble(_campo));
 };
return 0;
}
/**
 * Alignment codes are E (left), D (right), C (centre), LC (left, vertically centred) and RC
 * (right, vertically centred). Data types are N (numbers), D (decimals), C (text) and X (no
 * keyboard). An unknown code leaves that setting as it was. _cor is narrowed from long to int, so
 * an ARGB value written as a long keeps its low 32 bits.
 */
public static String  _inicializar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _texto,int _tamanho,String _alinea,String _tipodedado,long _cor,boolean _habilitado) throws Exception{
_texto.setTextSize((int) (_tamanho));
_texto.setColor((int) (_cor));
_texto.setEnabled(_habilitado);
if ((_alinea).equals("E")) { 
_texto.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);};
if ((_alinea).equals("D")) { 
_texto.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);};
if ((_alinea).equals("C")) { 
_texto.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);};
if ((_alinea).equals("LC")) { 
_texto.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));};
if ((_alinea).equals("RC")) { 
_texto.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));};
if ((_tipodedado).equals("N")) { 
_texto.setInputType(_texto.INPUT_TYPE_NUMBERS);
 }else if((_tipodedado).equals("D")) { 
_texto.setInputType(_texto.INPUT_TYPE_DECIMAL_NUMBERS);
 }else if((_tipodedado).equals("C")) { 
_texto.setInputType(_texto.INPUT_TYPE_TEXT);
 }else if((_tipodedado).equals("X")) { 
_texto.setInputType(_texto.INPUT_TYPE_NONE);
 };
return "";
}
/**
 * Returns _tamanho characters from _ini. For example, _mid("abcdef",1,3) gives "bcd".
 */
public static String  _mid(anywheresoftware.b4a.BA _ba,String _texto,int _ini,int _tamanho) throws Exception{
try { 
// When the text is not longer than _tamanho, it is returned whole. A range that runs past the end
// throws and gives "".
if (_texto.length()>_tamanho) { 
// _mid("abcdef",4,3) asks for characters 4 to 7 and lands in the catch. A negative _ini ends the
// same way.
if (true) return _texto.substring(_ini,(int) (_tamanho+_ini));};
if (true) return _texto;
 } 
       catch (Exception e5) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e5);
if (true) return "";
 };
return "";
}
/**
 * Left-pads with zeros to _tm characters. The length check uses _texto untrimmed, while the
 * padding applies to the trimmed copy. So _padl("42",5) gives "00042", and _padl(" 42 ",4) returns
 * " 42 " unchanged. A _tm of zero or less always returns _texto as is.
 */
public static String  _padl(anywheresoftware.b4a.BA _ba,String _texto,int _tm) throws Exception{
String _t = "";
int _inti = 0;
_t = "";
_t = _texto.trim();
if (_texto.length()>=_tm) { 
if (true) return _texto;};
{
final int step6 = 1;
final int limit6 = (int) (_tm-1);
_inti = (int) (0) ;
// Each pass adds one zero and stops as soon as the length reaches _tm. A start of at least zero
// characters gets there within _tm passes, so the loop bound is never the limit.
for (;_inti <= limit6 ;_inti = _inti + step6 ) {
_t = "0"+_t;
if (_t.length()==_tm) { 
if (true) break;};
 }
};
return _t;
}
/**
 * The last _iqt characters, with the count clamped to the length: _right("abcdef",2) gives "ef"
 * and _right("abc",10) gives "abc". A negative _iqt puts the start past the end and throws.
 */
public static String  _right(anywheresoftware.b4a.BA _ba,String _strsource,long _iqt) throws Exception{
if ((_iqt>_strsource.length())) { 
_iqt = _strsource.length();
 };
return (_strsource.substring(((int)_strsource.length())-((int)(_iqt))));
}
/**
 * Inline if for strings. Both values are evaluated by the caller before the call, whichever one is
 * returned.
 */
public static String  _se(anywheresoftware.b4a.BA _ba,boolean _e,String _va,String _vb) throws Exception{
if (_e) { 
if (true) return _va;};
return _vb;
}
/**
 * Upsert of one key: the count decides between INSERT and UPDATE. Doing both inside one
 * transaction keeps the check and the write together. TransactionSuccessful must come before
 * EndTransaction, or the write is rolled back.
 */
public static String  _set_parametro(anywheresoftware.b4a.BA _ba,String _nome,String _valor) throws Exception{
_nome = _nome.trim().toUpperCase();
mostCurrent._starter._vsql.BeginTransaction();
if ((mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT COUNT(*) FROM PARAMETRO WHERE CHAVE=?",new String[]{_nome})).equals(BA.NumberToString(0))) { 
mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO PARAMETRO (CHAVE,VALOR) VALUES (?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_nome,_valor}));
 }else {
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE PARAMETRO SET VALOR = ? WHERE CHAVE=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_valor,_nome}));
 };
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
return "";
}
/**
 * Both dates go through DateTime.Date and back through DateParse in _datenod, which drops the time
 * of day, so only calendar days are compared. A null ULTIMA_DATA becomes tick 0, the start of the
 * epoch, which today is later than, so the check fails.
 */
public static boolean  _valida_conexao(anywheresoftware.b4a.BA _ba) throws Exception{
String _data_atu = "";
String _data_ultima = "";
_data_atu = "";
_data_ultima = "";
_data_atu = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_data_ultima = anywheresoftware.b4a.keywords.Common.DateTime.Date((long)(0+Double.parseDouble(mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT IFNULL(ULTIMA_DATA,0) FROM configuracoes"))));
// Valid while today is not after the stored last date.
if (_datenod(_ba,_data_atu,_data_ultima)>0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
}
