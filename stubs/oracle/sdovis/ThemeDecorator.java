/*
 * Stand-in for the outside library oracle.sdovis, which cannot be had: the scale range of a local
 * theme, with only the members this project calls.
 */
package oracle.sdovis;

import java.io.Serializable;

public class ThemeDecorator implements Serializable
{
  static final long serialVersionUID = 1L;

  private double minScale;
  private double maxScale;

  /** The theme is active from maxScale (lower bound) up to minScale (upper bound). */
  public ThemeDecorator(double minScale, double maxScale)
  {
    this.minScale = minScale;
    this.maxScale = maxScale;
  }

  public double getMaxScale()
  {
    return maxScale;
  }

  public double getMinScale()
  {
    return minScale;
  }
}
