// Stand-in for an R8 string outline (g1.e_2): appends four strings to a builder.
package g1;

public final class e_2 {
  public static String a(StringBuilder builder, String first, String second, String third, String fourth) {
    return builder.append(first).append(second).append(third).append(fourth).toString();
  }
}
