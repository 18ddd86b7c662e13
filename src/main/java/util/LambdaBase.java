package util;

/**
 * The project's name for Kotlin's compiled-lambda base class.
 */
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
