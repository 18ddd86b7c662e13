// Stand-in for the Play services common library's null-safe equality helper.
package common;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
