/*
 * Stand-in for the outside library oracle.sdovis, which cannot be had: a geometry held as its type
 * (1 point, 2 line, 3 polygon), its ordinates x1, y1, x2, y2, ... and its srid, with only the
 * members this project calls.
 */
package oracle.sdovis;

import java.io.Serializable;

public class JSDOGeometry implements Cloneable, Serializable
{
  static final long serialVersionUID = 1L;

  private int type;
  private double[] ordinates;
  private int srid;

  /** Makes a point. */
  public JSDOGeometry(double x, double y, int srid)
  {
    this(1, new double[] {x, y}, srid);
  }

  /** Makes a geometry of the given type from its ordinates x1, y1, x2, y2, ... */
  public JSDOGeometry(int type, double[] ordinates, int srid)
  {
    this.type = type;
    this.ordinates = ordinates;
    this.srid = srid;
  }

  public int getType()
  {
    return type;
  }

  /** Returns the first point as {x, y}. */
  public double[] getPoint()
  {
    return new double[] {ordinates[0], ordinates[1]};
  }

  /** Returns the bounding rectangle as {minX, minY, maxX, maxY}. */
  public double[] getMBR()
  {
    double[] mbr = {ordinates[0], ordinates[1], ordinates[0], ordinates[1]};
    for (int i = 2; i + 1 < ordinates.length; i += 2)
    {
      mbr[0] = Math.min(mbr[0], ordinates[i]);
      mbr[1] = Math.min(mbr[1], ordinates[i+1]);
      mbr[2] = Math.max(mbr[2], ordinates[i]);
      mbr[3] = Math.max(mbr[3], ordinates[i+1]);
    }
    return mbr;
  }

  @Override
  public Object clone()
  {
    try
    {
      JSDOGeometry geom = (JSDOGeometry)super.clone();
      geom.ordinates = ordinates.clone();
      return geom;
    }
    catch (CloneNotSupportedException e)
    {
      return null;
    }
  }

  @Override
  public String toString()
  {
    final StringBuffer bf = new StringBuffer(64);
    bf.append("JSDOGeometry: type="+type+", srid="+srid+", ordinates=");
    bf.append(java.util.Arrays.toString(ordinates));
    return bf.toString();
  }
}
