// Stand-in for an R8 string outline (r.b_2): appends two strings to a builder.
package r;

public final class b_2 {
  public static String a(StringBuilder builder, String first, String second) {
    return builder.append(first).append(second).toString();
  }
}
