package oracle.lbs.mapcommon;

import java.awt.geom.Point2D;
import java.io.Serializable;

import oracle.sdovis.JSDOGeometry;

/**
 * A serializable map feature: geometry, label and marker styling, marker orientation, SVG event
 * handler strings and an optional geocoder result. Setters store what they are given as is, arrays
 * included, with no copy and no checks.
 */
public class GeoFeature implements Serializable
{
	/**
	 * Changing this value stops previously serialized instances from deserializing.
	 */
	static final long serialVersionUID = 1308025278521145831L;

  /** The feature ID */
  private Object id;	  
  
  /** The feature's label (if associated) */
  private String label = null;
  
  /** The feature's geometry */
  private JSDOGeometry geometry = null;
  
  /** The label's style name */
  private String labelStyleName = null;	  
  
  /** The feature's marker style name */
  private String renderStyleName = null;

  /** the marker custom symbol size */
  private int markerStyleSize = 0;

  /** Flag to indicate that the labeling of this feature is
   * forced for any scale and extension
   */
  private boolean forcedLabeling = false;

  /** Flag to indicate if the label for this feature is
   * drawn in a fixed position, in the SVG
   */
  private boolean fixedSVGLabel = false;
  
  /** The feature's radius
   * 0: the radius of the major axis
   * 1: the radius of the minor axis 
   */
  private double[] radius = null;
  
  /** The feature's radius in case of automatic rescaling.
   * 0: the radius of the major axis
   * 1: the radius of the minor axis 
   */
  private double[] originalRadii = null;

  /** The search result that produced this feature */
  private GeocoderAddress address = null;
  
  /** Supplemental feature data that does not need to be shown on the map. It can be used to store any additional metadata. */
  private String hiddenInfo = null;
  
  /**
   * The array of the attr values of the feature.
   */
  private Object[] attrs = null;
  
  /** Marker orientation around the X, Y and Z axes. */
  private double orient_x = 0.0;
  private double orient_y = 0.0;
  private double orient_z = 0.0;
  
  /** Flag to indicate whether this object is selectable in the SVG
   * (that is, whether it causes JS events to be triggered
   */
  private boolean selectableInSVG = false;
  
  // JS event attributes wrapped as attributes of element.
  private String onClick = null;
  private String onMouseMove = null;
  private String onMouseOver = null;
  private String onMouseOut = null;

  /** Constructor */
  public GeoFeature()
  {
  }
  
  public GeoFeature(double x, double y)
  {
    // Creates a point geometry at (x, y). setCenter builds the same geometry.
    this.geometry = new JSDOGeometry(x, y, 0);
  }
  
  /**
   * The geometry takes precedence over the address. Without a geometry, the address coordinates
   * are used as [x, y]. Returns null when neither is set.
   */
  public Point2D getCenterAsPoint2D()
	{
    if (geometry != null)
    {
      return new Point2D.Double(getCenterX(), getCenterY());
    }
    
    if (address!=null && address.coordinates!=null)
      return new Point2D.Double(address.coordinates[0], address.coordinates[1]);
    
    return null;
	}
  
  private double getCenterX()
  {
    // Falls back to 0.0 when there is no geometry. getCenterAsPoint2D only calls this when a
    // geometry is set, so that value never reaches it.
    double cx = 0.0;
    if (geometry != null)
    {
      // When getType() is 1 the geometry's own point is used. Every other type uses the midpoint
      // of its MBR.
      if (geometry.getType() == 1) 
      {
        cx = geometry.getPoint()[0];
      }
      else
      {
        final double[] mbr = geometry.getMBR();
        // MBR entries 0 and 2 bound x, and 1 and 3 bound y. For example, an MBR of {2, 4, 8, 10}
        // gives the center (5, 7).
        cx = (mbr[0] + mbr[2]) / 2.0;
      }
    }
    return cx;
  }
  
  private double getCenterY()
  {
    double cy = 0.0;
    if (geometry != null)
    {
      if (geometry.getType() == 1)
        cy = geometry.getPoint()[1];
      else
      {
        final double[] mbr = geometry.getMBR();
        cy = (mbr[1] + mbr[3]) / 2.0;
      }
    }
    
    return cy;
  }
  
  public GeocoderAddress getAddress()
  {
    return address;
  }
  
  public void setAddress(GeocoderAddress address)
  {
    this.address = address;
  }
  
  public JSDOGeometry getGeometry()
  {
    return geometry;
  }
  
  public void setGeometry(JSDOGeometry geom)
  {
    this.geometry = geom;
  }
  
  public java.lang.String getID() 
  {
    // The id may be any object and is handed out in its toString() form. A null id stays null.
    return id == null ? null : id.toString();
  }

  public void setID(Object id)
  {
    this.id = id;
  }

  /**
   * Sets the orientation values of the marker icon for this feature
   * around the X, Y and Z axes.
   */
  public void setMarkerOrientation(double x, double y, double z)
  {
    orient_x = x;
    orient_y = y;
    orient_z = z;
  }

  public double getOrientationX()
  {
    return orient_x;
  }

  public double getOrientationY()
  {
    return orient_y;
  }

  public double getOrientationZ()
  {
    return orient_z;
  }

  public java.lang.String getRenderStyleName()
  {
    return renderStyleName;
  }

  public void setRenderStyleName(java.lang.String renderStyleName)
  {
    this.renderStyleName = renderStyleName;
  }

  public java.lang.String getLabel()
  {
    return label;
  }

  public void setLabel(java.lang.String label)
  {
    this.label = label;
  }

  public java.lang.String getLabelStyleName()
  {
    return labelStyleName;
  }

  public void setLabelStyleName(java.lang.String labelStyleName)
  {
    this.labelStyleName = labelStyleName;
  }
  
  public int getMarkerStyleSize()
  {
    return markerStyleSize;
  }

  public void setMarkerStyleSize(int size)
  {
    this.markerStyleSize = size;
  }

  public void setCenter(double x, double y)
  {
    // This replaces the whole geometry, not only its center. A line or polygon set earlier is
    // discarded.
    this.setGeometry(new JSDOGeometry(x, y, 0));
  }
  
  public double[] getRadius()
  {
    return radius;
  }
  
  public void setRadius(double[] radius)
  {
    // The caller's array is kept by reference. Later changes to it by the caller show up here.
    this.radius = radius;
  }
  
	public double[] getOriginalRadius()
	{
		return originalRadii;
	}
	
	public void setOriginalRadius(double[] oRadii)
	{
		this.originalRadii = oRadii;
	}
  
	public void setHiddenInfo(String hInfo) 
	{
		hiddenInfo = hInfo;
	}

	public String getHiddenInfo() 
	{
		return hiddenInfo;
	}
  
  /**
   * Sets the flag that indicates that the labeling of this feature
   * is always drawn on screen.
   */
  public void setForcedLabeling(boolean isForced)
  {
    forcedLabeling=isForced;
  }
  
  /**
   * Returns the flag that indicates that the labeling of this feature
   * is always drawn on screen.
   */
  public boolean forcedLabeling()
  {
    return forcedLabeling;
  }

  /**
   * Sets the flag that indicates that the label for this feature
   * should be drawn in a fixed position, in the SVG.
   */
  public void setFixedSVGLabel(boolean isFixed)
  {
    fixedSVGLabel=isFixed;
  }
  
  /**
   * Returns the flag that indicates that the label for this feature
   * is or is not drawn in a fixed position, in the SVG.
   */
  public boolean fixedSVGLabel()
  {
    return fixedSVGLabel;
  }
  /**
   * Sets the flag that indicates whether or not this object 
   * is selectable (and so triggers JS events)
   */
  public void setSelectableInSVG(boolean isSelectable)
  {
    selectableInSVG=isSelectable;
  }
  
  /**
   * Returns the flag that indicates whether or not this object 
   * is selectable in the SVG (and so triggers JS events)
   */
  public boolean selectableInSVG()
  {
    return selectableInSVG;
  }

  public void setOnClick(String onclick){
	this.onClick = onclick;
  }
  
  public String getOnClick(){
	return this.onClick;
  }
  
  public void setOnMouseMove(String onmousemove){
	this.onMouseMove = onmousemove;
  }
  
  public String getOnMouseMove(){
	return this.onMouseMove;
  }
  
  public void setOnMouseOver(String onmouseover){
	this.onMouseOver = onmouseover;
  }
  
  public String getOnMouseOver(){
	return this.onMouseOver;
  }
  
  public void setOnMouseOut(String onmouseout){
	this.onMouseOut = onmouseout;
  }
  
  public String getOnMouseOut(){
	return this.onMouseOut;
  }
  
  @Override
  public String toString()
  {
    // The arrays radius and attrs print as array identities, not their elements. hiddenInfo, the
    // flags and the event handlers are not listed.
    final StringBuffer bf = new StringBuffer(128);
    bf.append("GeoFeature:\n");
    bf.append("  id="+id);
    bf.append("\n  label="+label);
    bf.append("\n  geometry="+geometry);
    bf.append("\n  labelStyleName="+labelStyleName);
    bf.append("\n  renderStyleName="+renderStyleName);
    bf.append("\n  markerStyleSize="+markerStyleSize);
    bf.append("\n  radius="+radius);
    bf.append("\n  address="+address);
    bf.append("\n  attribute="+attrs);
    bf.append("\n  orient_x="+orient_x+", orient_y="+orient_y+", orient_z="+orient_z);
    return bf.toString();
  }
  
  public Object[] getAttrs()
  {
    return attrs;
  }
  
  public void setAttrs(Object[] attrs)
  {
    this.attrs = attrs;
  }
    
}
