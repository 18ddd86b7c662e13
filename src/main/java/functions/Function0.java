package functions;

/**
 * The project's name for Kotlin's no-argument function type.
 */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
