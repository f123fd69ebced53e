/*
 * Checks where a feature's center comes from: a point given to the constructor, else the address
 * coordinates, else null, with a geometry taking precedence over the address. Geometry and address
 * both survive serialization.
 */
package oracle.lbs.mapcommon;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.Point2D;

import oracle.sdovis.JSDOGeometry;

import org.junit.jupiter.api.Test;

public class GeoFeatureTest
{
  @Test
  public void centerComesFromGeometryThenAddress() throws Exception
  {
    assertEquals(new Point2D.Double(3, 4), new GeoFeature(3, 4).getCenterAsPoint2D());

    GeoFeature feature = new GeoFeature();
    assertNull(feature.getCenterAsPoint2D());
    feature.setAddress(new GeocoderAddress(-122.4, 37.8));
    assertEquals(new Point2D.Double(-122.4, 37.8), feature.getCenterAsPoint2D());
    // The bounding box of (2, 4) and (8, 10) is centred at (5, 7), which replaces the address
    // point.
    feature.setGeometry(new JSDOGeometry(2, new double[] {2, 4, 8, 10}, 0));
    assertEquals(new Point2D.Double(5, 7), feature.getCenterAsPoint2D());

    GeoFeature copy = MapDefinitionTest.roundTrip(feature);
    assertEquals(new Point2D.Double(5, 7), copy.getCenterAsPoint2D());
    assertArrayEquals(new double[] {-122.4, 37.8}, copy.getAddress().coordinates);
  }
}
