package app.compat.legacy;

import anim.LegacyAnimationBase;

/**
 * Adds no members; all behaviour comes from LegacyAnimationBase.
 */
@Deprecated
public class LegacyAnimationCompat extends LegacyAnimationBase {
}
