/*
 * Builds a map definition with a predefined, a JDBC and a local theme, gives them scale ranges and
 * asks which theme is active at two scales. It then writes the definition out with Java
 * serialization and reads it back. Next it makes a feature at a point and an address with
 * coordinates and a clone, and moves only the clone. Last, it computes geodetic distance and
 * radius-to-degree figures with SphereCG.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.lbs.mapcommon.GeoFeature;
import oracle.lbs.mapcommon.GeocoderAddress;
import oracle.lbs.mapcommon.MapDefinition;
import oracle.lbs.mapcommon.SphereCG;
import oracle.sdovis.LocalTheme;
import oracle.sdovis.StyledFeature;
import oracle.sdovis.ThemeDecorator;

/** A short tour of the library: a map definition, a feature, an address and geodetic math. */
public class MapExample
{
  public static void main(String[] args) throws Exception
  {
    MapDefinition map = new MapDefinition();
    map.setTitle("City map");
    map.addPredefinedTheme("COUNTIES");
    // Arguments run host, SID, port, user, password, mode, theme name, query, spatial column,
    // SRID, render style, label column, label style; a SRID string that is not a number is stored
    // as 0.
    map.addJDBCTheme("localhost", "orcl", "1521", "scott", "secret", null, "ROADS",
                     "select geom from roads", "GEOM", "8307", "C.ROAD", null, null);
    // A local theme takes its scale range from its decorator: the first number is the upper end
    // and the second the lower end, so POIS is active from 1:0 to 1:20000.
    map.addLocalTheme(new LocalTheme("POIS", new StyledFeature[] {new StyledFeature()},
                                     new ThemeDecorator(20000, 0)));
    // The first scale is the upper end and the second the lower end of an inclusive range:
    // COUNTIES covers 20000 to 1000000.
    map.setThemeScale("COUNTIES", 1000000, 20000);
    map.setThemeScale("ROADS", 100000, 5000);
    System.out.println("themes: " + String.join(", ", map.getThemeNames()));
    // Only COUNTIES covers 500000. COUNTIES and ROADS both cover 50000, and ROADS is the later
    // theme in the list.
    System.out.println("active at 1:500000: " + map.getActiveTheme(500000));
    System.out.println("active at 1:50000: " + map.getActiveTheme(50000));

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new ObjectOutputStream(bytes).writeObject(map);
    MapDefinition copy = (MapDefinition)new ObjectInputStream(
        new ByteArrayInputStream(bytes.toByteArray())).readObject();
    System.out.println("read back:" + copy);

    GeoFeature feature = new GeoFeature(-122.42, 37.77);
    System.out.println("feature center: " + feature.getCenterAsPoint2D());

    GeocoderAddress address = new GeocoderAddress(null, "1 Market St", null, "San Francisco",
                                                  null, null, "CA", "US", "94105", null);
    address.setCoordinates(-122.39, 37.79);
    // The clone has its own coordinates array, so the next line leaves the original at -122.39,
    // 37.79.
    GeocoderAddress clone = (GeocoderAddress)address.clone();
    clone.setCoordinates(0, 0);
    // The constructor upper-cases text fields, so this prints 1 MARKET ST and SAN FRANCISCO.
    System.out.println("address " + address.street + ", " + address.builtUpArea + " at "
                       + address.coordinates[0] + ", " + address.coordinates[1]
                       + "; clone moved to " + clone.coordinates[0] + ", " + clone.coordinates[1]);

    double f = 1 / 298.257223563;
    // dist takes {longitude, latitude} pairs in radians.
    double[] london = {Math.toRadians(-0.1278), Math.toRadians(51.5074)};
    double[] paris = {Math.toRadians(2.3522), Math.toRadians(48.8566)};
    // The last two arguments are 1 - f and f; passing 1 and 0 instead makes dist a great-circle
    // distance on a sphere of the given radius. Here the result is about 343923.12 m.
    System.out.printf("London to Paris: %.2f m%n", SphereCG.dist(london, paris, 6378137, 1 - f, f));
    // convertRadius takes longitude and latitude in degrees, not radians, plus a length in metres,
    // and returns degrees of arc.
    System.out.printf("10 km at London: %.6f degrees, at Paris: %.6f degrees%n",
                      SphereCG.convertRadius(-0.1278, 51.5074, 10000),
                      SphereCG.convertRadius(2.3522, 48.8566, 10000));
  }
}
