/*
 * Stand-in for the outside library oracle.sdovis, which cannot be had: a named theme of styled
 * features held in memory, with only the members this project calls.
 */
package oracle.sdovis;

import java.io.Serializable;

public class LocalTheme implements Serializable
{
  static final long serialVersionUID = 1L;

  private String name;
  private StyledFeature[] features;
  private ThemeDecorator decorator;

  public LocalTheme(String name, StyledFeature[] features, ThemeDecorator decorator)
  {
    this.name = name;
    this.features = features;
    this.decorator = decorator;
  }

  public String getName()
  {
    return name;
  }

  public StyledFeature[] getStyledFeatures()
  {
    return features;
  }

  public ThemeDecorator getDecorator()
  {
    return decorator;
  }
}
