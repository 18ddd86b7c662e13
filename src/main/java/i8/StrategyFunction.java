package i8;

/**
 * The project's name for a solving strategy: Kotlin's two-argument function type.
 */
public interface StrategyFunction<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
