/*
 * FloatingActionButtonImpl.updatePadding calls it with the four sides that getPadding filled in.
 */
package shadow;

/**
 * The view side of a shadow: takes the padding that the shadow needs around the content.
 */
public interface ShadowViewDelegate {
  void setShadowPadding(int left, int top, int right, int bottom);
}
