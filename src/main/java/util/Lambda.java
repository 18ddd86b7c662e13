package util;

/**
 * The project's name for Kotlin's compiled-lambda base class.
 */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
