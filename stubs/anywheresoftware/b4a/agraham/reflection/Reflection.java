// Stand-in for the Reflection library: calls methods and reads fields of its Target by name.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    public Context GetContext(BA ba) {
        return ba.context;
    }

    public Object RunMethod(String method) throws Exception {
        return find(Target.getClass(), method).invoke(Target);
    }

    /**
     * Passes arg unconverted, so only String parameters work; the library converts it.
     */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        return find(Target.getClass(), method, Class.forName(type)).invoke(Target, arg);
    }

    private static Method find(Class<?> cls, String name, Class<?>... types) throws NoSuchMethodException {
        Method m = cls.getMethod(name, types);
        m.setAccessible(true);
        return m;
    }

    /** A field of the target, declared by its class or one of its superclasses. */
    public Object GetField(String field) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }
}
