package ui.fab;

/**
 * A VisibilityCallback with no members of its own. The fab animator listeners cast callbacks to
 * this type.
 */
public class EmptyAnimationCallback implements FloatingActionButtonImpl.VisibilityCallback {}
