package app.typeface;

import android.graphics.Typeface;

import fonts.TypefaceLoader.FontResultHolder;
import resources.FontResources.FontResultCallback;

public class TypefaceSuccessRunner implements Runnable {
    public final Typeface typeface;
    public final FontRequestHandler handler;

    /**
     * The FontCallbacks argument is not kept; only the handler and typeface are stored.
     */
    public TypefaceSuccessRunner(FontCallbacks fontCallbacks, FontRequestHandler fontRequestHandler, Typeface typeface) {
        this.handler = fontRequestHandler;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        FontRequestHandler fontRequestHandler = handler;
        Typeface typeface1 = typeface;
        // The handler must be a FontResultHolder or the cast throws; a null callback drops the
        // result.
        FontResultCallback fontCallbacks = ((FontResultHolder) fontRequestHandler).callback;
        if (fontCallbacks  != null) {
            fontCallbacks .onTypefaceRetrieved(typeface1);
        }
    }
}
