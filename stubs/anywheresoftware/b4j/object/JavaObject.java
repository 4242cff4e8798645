// Stand-in for the JavaObject library: creates objects, reads static fields and calls methods by
// name. Nested classes may be named with dots ("android.os.StrictMode.ThreadPolicy.Builder").
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    private Class<?> cls;

    private static Class<?> forName(String name) throws ClassNotFoundException {
        while (true) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                int dot = name.lastIndexOf('.');
                if (dot < 0)
                    throw e;
                name = name.substring(0, dot) + "$" + name.substring(dot + 1);
            }
        }
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        cls = forName(className);
        setObject(cls);
    }

    public void InitializeNewInstance(String className, Object[] params) throws Exception {
        cls = forName(className);
        // The params are ignored and only a public constructor with no arguments is used, unlike
        // the JavaObject library, which passes params to a matching constructor.
        setObject(cls.getConstructor().newInstance());
    }

    public Object GetField(String field) throws Exception {
        return cls.getField(field).get(getObject() == cls ? null : getObject());
    }

    public Object RunMethod(String method, Object[] params) throws Exception {
        Object[] args = params == null ? new Object[0] : params;
        for (Method m : cls.getMethods()) {
            // Picks the first public method with this name and argument count, whatever the
            // argument types, unlike the JavaObject library, which also matches the types.
            if (m.getName().equals(method) && m.getParameterTypes().length == args.length)
                return m.invoke(getObject() == cls ? null : getObject(), args);
        }
        throw new NoSuchMethodException(method);
    }

    public JavaObject RunMethodJO(String method, Object[] params) throws Exception {
        JavaObject jo = new JavaObject();
        Object result = RunMethod(method, params);
        jo.setObject(result);
        jo.cls = result.getClass();
        return jo;
    }
}
