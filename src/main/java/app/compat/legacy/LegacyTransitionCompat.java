package app.compat.legacy;

import android.transition.Visibility;

/**
 * Adds no members; all behaviour comes from Visibility.
 */
@Deprecated
public class LegacyTransitionCompat extends Visibility {
}
