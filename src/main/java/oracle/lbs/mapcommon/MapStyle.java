package oracle.lbs.mapcommon;

import java.io.Serializable;

/**
 * Class represents the style which has to be applied in rendering the data.
 * Style data can be provided using SVG or a named style can be referenced in
 * this object.
 */
public class MapStyle implements Serializable {
  
  /**
   * The serialized form depends on this value, so keep it fixed while the field layout stays
   * compatible.
   */
  static final long serialVersionUID = -7156977341038091860L;  
  
  /** Common SVG style element.  */
  public String svg = null;
  /** Variant for referencing named styles.  */
  public int  id; 
}
