/*
 * Checks SphereCG.dist against the haversine formula on a sphere and a known ellipsoidal distance,
 * with its results for equal and opposite points. It also checks that convertRadius turns metres
 * into degrees of arc, alone or for an array.
 */
package oracle.lbs.mapcommon;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class SphereCGTest
{
  private static double[] radians(double lon, double lat)
  {
    return new double[] {Math.toRadians(lon), Math.toRadians(lat)};
  }

  @Test
  public void distanceOnSphereAndEllipsoid()
  {
    double[] london = radians(-0.1278, 51.5074);
    double[] paris = radians(2.3522, 48.8566);
    double r = 6371000;
    // Haversine term for the two points; 2·r·asin(√h) is the great-circle distance.
    double h = Math.pow(Math.sin((paris[1] - london[1]) / 2), 2)
        + Math.cos(london[1]) * Math.cos(paris[1]) * Math.pow(Math.sin((paris[0] - london[0]) / 2), 2);
    assertEquals(2 * r * Math.asin(Math.sqrt(h)), SphereCG.dist(london, paris, r, 1, 0), 1e-6);

    double f = 1 / 298.257223563;
    assertEquals(343923.12, SphereCG.dist(london, paris, 6378137, 1 - f, f), 0.01);
    // Identical points give exactly 0.
    assertEquals(0, SphereCG.dist(london, london.clone(), 6378137, 1 - f, f));
    // For points 180 degrees apart on the equator, dist returns -1.
    assertEquals(-1, SphereCG.dist(radians(0, 0), radians(180, 0), 6378137, 1 - f, f));
  }

  @Test
  public void convertRadiusGivesDegreesOfArc()
  {
    // The length that convertRadius turns into exactly one degree at (0, 0).
    double oneDegree = 6378206.0 * Math.PI / 180;
    assertEquals(1.0, SphereCG.convertRadius(0, 0, oneDegree), 1e-6);
    double[] measures = {1000, oneDegree};
    // The array form must match the single-value form element by element.
    double[] degrees = SphereCG.convertRadius(10, 45, measures);
    for (int i = 0; i < measures.length; i++)
      assertEquals(SphereCG.convertRadius(10, 45, measures[i]), degrees[i]);
  }
}
