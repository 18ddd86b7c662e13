package callbacks;

/**
 * The project's name for Kotlin's one-argument function type.
 */
public interface ClickHandler<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
