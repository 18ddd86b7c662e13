package lambdas;

/**
 * The project's name for Kotlin's compiled-lambda base class.
 */
public abstract class BaseLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
