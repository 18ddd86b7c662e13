package transitions;

/**
 * The project's name for the framework's visibility-transition base class.
 */
public abstract class LegacyTransitionBase extends android.transition.Visibility {
}
