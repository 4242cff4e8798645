// Stand-in for the library module dbutils compiled into the app's package; the app holds it only as a
// field type.
package ixbevel.agenda;

public class dbutils {
}
