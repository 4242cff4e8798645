package ixbevel.agenda;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Starter module: its process globals hold the app's database and the current task and seller,
 * and Service_Create opens the database once per process, creating it from the schema in the
 * assets on the first run.
 */
public class starter {
public static anywheresoftware.b4a.sql.SQL _vsql = null;
public static String _vtarefaatual = "";
public static String _vstatustarefaatual = "";
public static String _vfiltrocliente = "";
public static double _vfontsize = 0;
public static double _vlatitudeatual = 0;
public static double _vlongitudeatual = 0;
public Common __c = null;

public static String  _process_globals() throws Exception{
_vsql = new anywheresoftware.b4a.sql.SQL();
_vtarefaatual = "";
_vstatustarefaatual = "";
_vfiltrocliente = "";
_vfontsize = 1;
_vlatitudeatual = 0;
_vlongitudeatual = 0;
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.collections.List _vschema = null;
String _vcomando = "";
int _i = 0;
_vsql = new anywheresoftware.b4a.sql.SQL();
// True creates agenda.db in the internal folder when it does not exist yet.
_vsql.Initialize(Common.File.getDirInternal(),"agenda.db",Common.True);
// The schema is run only while the database has no tables yet.
if ((_vsql.ExecQuerySingleResult("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name='configuracoes'")).equals(BA.NumberToString(0))) { 
_vschema = Common.File.ReadList(Common.File.getDirAssets(),"schema.sql");
// All statements run in one transaction. Without TransactionSuccessful, EndTransaction rolls them
// back.
_vsql.BeginTransaction();
{
final int step7 = 1;
// An empty schema file runs nothing, so configuracoes stays missing and the schema is tried again
// on the next start.
final int limit7 = (int) (_vschema.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
// One statement a line; blank lines are skipped.
_vcomando = BA.ObjectToString(_vschema.Get(_i)).trim();
if (_vcomando.length()>0) { 
_vsql.ExecNonQuery(_vcomando);};
 }
};
_vsql.TransactionSuccessful();
_vsql.EndTransaction();
 };
return "";
}
}
