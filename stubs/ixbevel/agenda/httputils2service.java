// Stand-in for the library module httputils2service compiled into the app's package; the app holds it only as a
// field type.
package ixbevel.agenda;

public class httputils2service {
}
