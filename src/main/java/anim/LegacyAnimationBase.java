package anim;

/**
 * The project's name for the framework's view-animation base class.
 */
public abstract class LegacyAnimationBase extends android.view.animation.Animation {
}
