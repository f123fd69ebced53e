package oracle.lbs.mapcommon;

import java.io.Serializable;

/**
 * Class represents a location specific theme specification. The theme 
 * object can reference one of the predefined theme names or a pseudo theme 
 * name.
 * predefinedThemeName: Name of predefined map theme.
 * pseudoThemeName: Pseudo theme object with passThrough = false
 * passThrough = true means, the SqlQuery expression must point to a
 * fully specified theme definition.
 * passThrough = false, pseudoTheme is passed with an expression which will 
 * return the data only. The rendering will be specified by the 
 * instance of this object
 */
public class MapTheme implements Serializable {
  
  /**
   * Keeping this value fixed lets serialized themes still load after compatible edits; change it
   * when the fields change incompatibly.
   */
  static final long serialVersionUID = -6511629983619105211L;
  
  /** Name of predefined theme.  */
  public String predefinedThemeName = null; 
  /** Name of pseudo theme.  */
  public String pseudoThemeName = null;
  /** SQL Query expression object.  */
  public String sqlQuery = null;
  /**  Switch to indicate treatment of the sqlQuery expression.  */
  public boolean passThrough = false;
  /** Spatial geometry columns for the sqlQuery string.  */
  public String spatialColumn = null;
  /** Spatial referencing id (SRID). */
  public String srid="8265"; 
  /** Reference to a label style.  */
  public String labelStyleName = null;
  /**  Name or key of the label column in the cursor.  */
  public String labelColumn = null;
  /** Reference to the key name of an SVG style  */
  public String renderStyleName = null;
  /** DB connection attribute.  */
  public String jdbcHost = null;
  /** DB connection attribute.  */
  public String jdbcPort = null;
  /** DB connection attribute.  */
  public String jdbcSid = null;
  /** DB connection attribute. Connection mode, "thin" by default. */
  public String jdbcMode = "thin";
  /** Jdbcuser name in database. */
  public String jdbcUser = null;
  /** Password in database. Right now cleartext. */
  public String jdbcPassword = null;
  
}
