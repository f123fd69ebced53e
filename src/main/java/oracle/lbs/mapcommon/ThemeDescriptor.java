package oracle.lbs.mapcommon;

import java.io.Serializable;

import oracle.sdovis.LocalTheme;

/**
 * Describes one theme of a MapDefinition: how it was added (type), where its data comes from and
 * the scale range in which it is active. A theme whose scales were never set is active at every
 * scale.
 */
public class ThemeDescriptor implements Serializable
{
  /**
   * Changing this value stops previously serialized instances from deserializing.
   */
  static final long serialVersionUID = -3362417480531296627L;

  /** 1 for a predefined, 2 for a JDBC and 3 for a local theme */
  public int type = 0;
  /** The theme name */
  public String name = null;

  /** JDBC theme: the database host */
  public String host = null;
  /** JDBC theme: the database SID */
  public String sid = null;
  /** JDBC theme: the SQLNet listener port */
  public String port = null;
  /** JDBC theme: the user mode */
  public String mode = null;
  /** JDBC theme: the user login */
  public String user = null;
  /** JDBC theme: the user password */
  public String passwd = null;
  /** JDBC theme: the user query */
  public String query = null;
  /** JDBC theme: the spatial column name */
  public String spatialColumn = null;
  /** JDBC theme: the SRID, 0 if none was given */
  public int SRID = 0;
  /** The render style name */
  public String renderStyleName = null;
  /** The label column */
  public String labelColumn = null;
  /** The label style name */
  public String labelStyleName = null;

  /** The lower bound of the scales at which the theme is active */
  public double maxScale = 0;
  /** The upper bound of the scales at which the theme is active */
  public double minScale = Double.MAX_VALUE;

  /** Local theme: the theme itself */
  public LocalTheme localTheme = null;

  @Override
  public String toString()
  {
    // Lists only the fields that are set. The password is never listed.
    final StringBuffer bf = new StringBuffer(128);
    bf.append("ThemeDescriptor:");
    // Name and type are always listed, so a missing name prints as null.
    bf.append(" name="+name);
    bf.append(", type="+type);
    append(bf, "host", host);
    append(bf, "sid", sid);
    append(bf, "port", port);
    append(bf, "mode", mode);
    append(bf, "user", user);
    append(bf, "query", query);
    append(bf, "spatialColumn", spatialColumn);
    // An SRID of 0 means none was given, so it is left out.
    if (SRID != 0)
      bf.append(", SRID="+SRID);
    append(bf, "renderStyleName", renderStyleName);
    append(bf, "labelColumn", labelColumn);
    append(bf, "labelStyleName", labelStyleName);
    // The range is listed only once either bound has left its default. For example, 5000 and
    // 100000 print ", maxScale=5000.0, minScale=100000.0".
    if (maxScale != 0 || minScale != Double.MAX_VALUE)
      bf.append(", maxScale="+maxScale+", minScale="+minScale);
    // Only the local theme's name is listed, never its features.
    if (localTheme != null)
      bf.append(", localTheme="+localTheme.getName());
    return bf.toString();
  }

  /**
   * Skips null values only; an empty string is still listed as "key=".
   */
  private static void append(StringBuffer bf, String key, String value)
  {
    if (value != null)
      bf.append(", "+key+"="+value);
  }
}
