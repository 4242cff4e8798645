// Stand-in for the generator runtime's ConcreteViewWrapper: any view, seen through ViewWrapper.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
