// Stand-in for the JavaObject library (outside code): reaches Java members by name through
// reflection, and turns an interface's calls into B4A events.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** The module's current activity, else its service, else the application. */
    public void InitializeContext(BA ba) {
        Object c = ba.currentActivity();
        setObject(c != null ? c : ba.service != null ? ba.service : BA.applicationContext);
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
    }

    public Object GetField(String field) throws Exception {
        Object o = getObject();
        return o instanceof Class ? ((Class<?>) o).getField(field).get(null) : o.getClass().getField(field).get(o);
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        Object o = getObject();
        for (Method m : (o instanceof Class ? (Class<?>) o : o.getClass()).getMethods()) {
            if (m.getName().equals(method) && fits(m.getParameterTypes(), args)) {
                try {
                    return m.invoke(o, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        }
        throw new NoSuchMethodException(method);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null ? types[i].isPrimitive() : !box(types[i]).isInstance(args[i]))
                return false;
        }
        return true;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive())
            return c;
        return c == boolean.class ? Boolean.class : c == int.class ? Integer.class : c == long.class ? Long.class
                : c == float.class ? Float.class : c == double.class ? Double.class : c == char.class ? Character.class
                : c == byte.class ? Byte.class : Short.class;
    }

    /** An object of the interface whose calls raise <eventName>_event(methodName, args). */
    public Object CreateEvent(final BA ba, String interfaceName, String eventName, final Object defaultReturn) throws ClassNotFoundException {
        final String event = eventName.toLowerCase(BA.cul) + "_event";
        return Proxy.newProxyInstance(JavaObject.class.getClassLoader(), new Class<?>[] {Class.forName(interfaceName)},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getDeclaringClass() == Object.class)
                            return method.getName().equals("equals") ? proxy == args[0]
                                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : event;
                        Object r = ba.raiseEvent(proxy, event, method.getName(), args);
                        return r != null ? r : defaultReturn;
                    }
                });
    }
}
