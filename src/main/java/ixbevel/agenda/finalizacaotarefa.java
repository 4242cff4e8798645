package ixbevel.agenda;

// A module of the app that the present code holds only as a field type.
public class finalizacaotarefa {
}
