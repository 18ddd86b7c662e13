// Stand-in for the Mobile Ads SDK's internal reflective method lookup.
package adsdk;

import java.lang.reflect.Method;

public class MethodLookup {
    /** The method of that name without parameters, or null when the class or method is absent. */
    public Method findMethod(String className, String methodName) {
        try {
            return Class.forName(className).getDeclaredMethod(methodName);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
