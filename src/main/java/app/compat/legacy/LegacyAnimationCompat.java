package app.compat.legacy;

import android.view.animation.Animation;

/**
 * Adds no members; all behaviour comes from Animation.
 */
@Deprecated
public class LegacyAnimationCompat extends Animation {
}
