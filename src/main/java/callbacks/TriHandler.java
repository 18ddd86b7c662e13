package callbacks;

/**
 * The project's name for Kotlin's three-argument function type.
 */
public interface TriHandler<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
