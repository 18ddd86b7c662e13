/*
 * Supplies JavaRandomBase with the Random held in storage, checking it is non-null and casting it
 * on each random() call.
 */
package random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalJavaRandom extends JavaRandomBase {
    public final RandomStorage storage = new RandomStorage();

    @Override 
    public Random random() {
        Object value = this.storage.get();
        Intrinsics.checkNotNullExpressionValue(value, "implStorage.get()");
        return (Random) value;
    }
}
