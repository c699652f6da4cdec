/*
 * A stateless function giving the horizontal padding that a rounded rectangle with a shadow needs.
 */
package shadow;

/**
 * Shadow sizes around a rounded rectangle.
 */
public class ShadowDrawableWrapper {

  /**
   * The shadow reaches maxShadowSize beyond each side. With addPaddingForCorners the content is
   * also kept inside the rounded corners: the corner arc meets its 45 degree diagonal at
   * cornerRadius * cos(45) from the arc's centre, which is cornerRadius * (1 - cos(45)) in from
   * the straight edge.
   */
  public static float calculateHorizontalPadding(
      float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
    if (addPaddingForCorners) {
      // Example: maxShadowSize 4 and cornerRadius 10 give 4 + 0.293 * 10, about 6.93.
      return (float) (maxShadowSize + (1 - Math.cos(Math.toRadians(45))) * cornerRadius);
    }
    // Without corner padding, only the shadow's reach counts, whatever the radius.
    return maxShadowSize;
  }
}
