package app.compat.legacy;

import transitions.LegacyTransitionBase;

/**
 * Adds no members; all behaviour comes from LegacyTransitionBase.
 */
@Deprecated
public class LegacyTransitionCompat extends LegacyTransitionBase {
}
