package app.typeface;

import fonts.TypefaceLoader.FontResultHolder;
import resources.FontResources.FontResultCallback;

public class TypefaceFailureRunner implements Runnable {
    public final int resultCode;
    public final FontRequestHandler handler;

    /**
     * The FontCallbacks argument is not kept; only the handler and code are stored.
     */
    public TypefaceFailureRunner(FontCallbacks fontCallbacks, FontRequestHandler fontRequestHandler, int code) {
        this.handler = fontRequestHandler;
        this.resultCode = code;
    }

    @Override
    public void run() {
        FontRequestHandler fontRequestHandler = this.handler;
        int i = this.resultCode;
        // The handler must be a FontResultHolder or the cast throws; a null callback drops the
        // failure.
        FontResultCallback fontCallbacks = ((FontResultHolder) fontRequestHandler).callback;
        if (fontCallbacks!= null) {
            fontCallbacks.onTypefaceFailed(i);
        }
    }
}
