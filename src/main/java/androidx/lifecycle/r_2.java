/*
 * Works out, for each observer class, whether it is served by generated adapter constructors (type
 * 2) or not (type 1), and records the answer in map a and the constructor lists in map b. Method c
 * first tries to load a class named after the observer with a _LifecycleAdapter suffix in the same
 * package. Failing that, it scans the declared methods for the v annotation. With none found, it
 * merges the lists of qualifying supertypes by recursing into c for each. Method a builds an
 * adapter from one cached constructor, and method b forms the adapter's simple name; both maps are
 * static HashMaps shared by every caller.
 */
package androidx.lifecycle;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class r_2 {
    /**
     * Memo of c's result per class; every return path of c stores into it, so each class is
     * resolved only once unless c throws.
     */
    public static HashMap a = new HashMap<>();
    /**
     * Holds a constructor list only for classes whose result is 2; lists built from supertypes are
     * fresh ArrayLists, so a class's entry never aliases a supertype's list.
     */
    public static HashMap b = new HashMap<>();

    /**
     * Returns 1 when the class needs no generated adapter, 2 when the adapter constructors
     * for it have been cached in {@link #b}.
     */
    public static int c(Class<?> klass) {
        Integer cache = (Integer) a.get(klass);
        if (cache != null) {
            return cache;
        }
        // Anonymous and local classes have no canonical name, so they skip every lookup and end up
        // as type 1.
        String canonicalName = klass.getCanonicalName();
        int callbackType = 1;
        if (canonicalName != null) {
            List constructorList = null;
            AccessibleObject constructor;
            try {
                Package pack = klass.getPackage();
                String fullPackage = klass.getCanonicalName();
                String packageName;
                if (pack != null) {
                    packageName = pack.getName();
                } else {
                    packageName = "";
                }
                // Cuts off the package and its dot, then b turns the remaining dots into
                // underscores: com.ex.Outer.Inner gives Outer_Inner_LifecycleAdapter, loaded as
                // com.ex.Outer_Inner_LifecycleAdapter; with an empty package the whole canonical
                // name is used.
                String adapterName = b(!packageName.isEmpty() ? fullPackage.substring(packageName.length() + 1) : fullPackage);
                // The adapter must declare a constructor taking exactly the observer class; if the
                // class loads but has no such constructor, c throws RuntimeException instead of
                // falling back.
                constructor = Class.forName(!packageName.isEmpty() ? packageName + "." + adapterName : adapterName).getDeclaredConstructor(klass);
                if (!constructor.isAccessible()) {
                    constructor.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                constructor = null;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            if (constructor != null) {
                constructorList = Collections.singletonList(constructor);
                b.put(klass, constructorList);
                callbackType = 2;
            } else {
                c callbackCache = c.c;
                // callbackCache.b is read and written here as a per-class Boolean, so the method
                // scan runs at most once per class.
                Boolean cachedHasMethods = (Boolean) callbackCache.b.get(klass);
                boolean hasLifecycleMethods;
                if (cachedHasMethods == null) {
                    Method[] declaredMethods;
                    try {
                        // Reflection over methods whose signatures name classes absent at runtime
                        // raises NoClassDefFoundError, which is rethrown as
                        // IllegalArgumentException with guidance.
                        declaredMethods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                                e);
                    }
                    int length = declaredMethods.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            callbackCache.b.put(klass, Boolean.FALSE);
                            hasLifecycleMethods = false;
                            break;
                        }
                        // The scan stops at the first annotated method and hands the whole array
                        // to callbackCache.a; only a class with no annotated method at all records
                        // FALSE.
                        if (declaredMethods[index].getAnnotation(v.class) != null) {
                            callbackCache.a(klass, declaredMethods);
                            hasLifecycleMethods = true;
                            break;
                        }
                        index++;
                    }
                } else {
                    hasLifecycleMethods = cachedHasMethods;
                }
                // A class with its own annotated methods keeps type 1; otherwise only supertypes
                // assignable to n_2 count, and a class with none of those also stays type 1.
                if (!hasLifecycleMethods) {
                    Class superclass = klass.getSuperclass();
                    if (superclass != null && n_2.class.isAssignableFrom(superclass)) {
                        // The recursion resolves and caches the superclass first, so b already
                        // holds its list when it is copied; a type-1 superclass makes this class
                        // type 1 as well.
                        if (c(superclass) == 1) {
                            a.put(klass, callbackType);
                            return callbackType;
                        }
                        constructorList = new ArrayList<>((Collection) b.get(superclass));
                    }
                    // Interface lists are appended after the superclass list in getInterfaces
                    // order, e.g. one superclass constructor plus one interface constructor gives
                    // two entries; the first type-1 interface returns 1 and discards anything
                    // already collected.
                    for (Class intrface : klass.getInterfaces()) {
                        if (intrface != null && n_2.class.isAssignableFrom(intrface)) {
                            if (c(intrface) == 1) {
                                a.put(klass, callbackType);
                                return callbackType;
                            }
                            if (constructorList == null) {
                                constructorList = new ArrayList<>();
                            }
                            constructorList.addAll((Collection) b.get(intrface));
                        }
                    }
                    if (constructorList != null) {
                        b.put(klass, constructorList);
                        callbackType = 2;
                    }
                }
            }
        }
        a.put(klass, callbackType);
        return callbackType;
    }

    /**
     * Invokes a constructor taken from a list in b with the observer as its only argument; access,
     * instantiation and constructor-thrown exceptions all surface as RuntimeException.
     */
    public static j_2 a(Constructor<? extends j_2> constructor, Object observer) {
        try {
            return constructor.newInstance(observer);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Replaces every dot, so c hands it only the part after the package, to keep the package out
     * of the generated simple name.
     */
    public static String b(String className) {
        return className.replace(".", "_") + "_LifecycleAdapter";
    }
}
