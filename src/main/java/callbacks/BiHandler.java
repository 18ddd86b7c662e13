package callbacks;

/**
 * The project's name for Kotlin's two-argument function type.
 */
public interface BiHandler<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
