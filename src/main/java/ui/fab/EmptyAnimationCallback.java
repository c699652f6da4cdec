package ui.fab;

/**
 * A VisibilityCallback with no members of its own.
 */
public class EmptyAnimationCallback implements FloatingActionButtonImpl.VisibilityCallback {}
