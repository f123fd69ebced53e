/*
 * Exercises MapDefinition's theme list: adding by kind at the end or at a position, replacing a
 * duplicate name, deleting, and moving. It also checks that getThemeNames and getThemes stay in
 * the same order, which of several active themes is picked at a scale, and that the definition
 * survives serialization. roundTrip is also used by the other test classes.
 */
package oracle.lbs.mapcommon;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sdovis.LocalTheme;
import oracle.sdovis.StyledFeature;
import oracle.sdovis.ThemeDecorator;

import org.junit.jupiter.api.Test;

public class MapDefinitionTest
{
  /** Writes the object with Java serialization and reads it back. */
  @SuppressWarnings("unchecked")
  static <T> T roundTrip(T obj) throws Exception
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new ObjectOutputStream(bytes).writeObject(obj);
    return (T)new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
  }

  /**
   * The decorator's first number is the upper end of the scale range and the second the lower end.
   */
  private static LocalTheme local(String name, double minScale, double maxScale)
  {
    return new LocalTheme(name, new StyledFeature[] {new StyledFeature()},
                          new ThemeDecorator(minScale, maxScale));
  }

  /**
   * Reading names from the descriptors checks that getThemes is kept in the same order as
   * getThemeNames.
   */
  private static String[] namesOfThemes(MapDefinition map)
  {
    ThemeDescriptor[] ds = map.getThemes();
    String[] names = new String[ds.length];
    for (int i = 0; i < ds.length; i++)
      names[i] = ds[i].name;
    return names;
  }

  @Test
  public void composesThemesInOrder() throws Exception
  {
    MapDefinition map = new MapDefinition();
    // An empty map returns null rather than empty arrays.
    assertNull(map.getThemeNames());
    assertNull(map.getThemes());

    // A successful add returns the theme's position; a name already present returns -1.
    assertEquals(0, map.addPredefinedTheme("A"));
    assertEquals(-1, map.addPredefinedTheme("A"));
    // The SRID "abc" is not a number, so it is stored as 0.
    assertEquals(1, map.addJDBCTheme("h", "orcl", "1521", "u", "p", null, "J", "q", "GEOM", "abc",
                                     "S", null, null));
    assertEquals(0, map.getThemeDescriptor("J").SRID);
    // A duplicate name still returns -1, but the descriptor is replaced where it stands. J stays
    // at position 1 and its SRID becomes 8307, even though position 0 was asked for.
    assertEquals(-1, map.addJDBCTheme(0, "h", "orcl", "1521", "u", "p", null, "J", "q2", "GEOM",
                                      "8307", "S", null, null));
    assertEquals(1, map.getThemePosition("J"));
    assertEquals(8307, map.getThemeDescriptor("J").SRID);
    assertEquals(2, map.addLocalTheme(local("L", 0, 0)));
    // A null local theme, or one with no styled features, is rejected with -1 and not added.
    assertEquals(-1, map.addLocalTheme(null));
    assertEquals(-1, map.addLocalTheme(new LocalTheme("E", new StyledFeature[0],
                                                      new ThemeDecorator(0, 0))));
    ThemeDescriptor t = new ThemeDescriptor();
    t.name = "T";
    assertEquals(4, map.addTheme(t));
    ThemeDescriptor t2 = new ThemeDescriptor();
    t2.name = "T";
    // A duplicate descriptor returns -1 yet replaces the earlier one, as assertSame shows.
    assertEquals(-1, map.addTheme(t2));
    assertSame(t2, map.getThemeDescriptor("T"));
    assertEquals(1, map.addPredefinedTheme(1, "P"));
    // A position past the end throws and leaves the map as it was.
    assertThrows(IndexOutOfBoundsException.class, () -> map.addPredefinedTheme(9, "X"));
    assertThrows(IndexOutOfBoundsException.class,
                 () -> map.addJDBCTheme(9, "h", "orcl", "1521", "u", "p", null, "X", "q", "GEOM",
                                        null, "S", null, null));
    assertThrows(IndexOutOfBoundsException.class, () -> map.addLocalTheme(9, local("X", 0, 0)));
    assertNull(map.getThemeDescriptor("X"));

    // Deleting J leaves A, P, L, T; an unknown name is ignored.
    map.deleteTheme("J");
    map.deleteTheme("unknown");
    String[] names = {"A", "P", "L", "T"};
    assertArrayEquals(names, map.getThemeNames());
    assertArrayEquals(names, namesOfThemes(map));

    // A move past either end, or from outside the list, leaves the map as it was.
    map.moveThemeUp(0);
    map.moveThemeDown(3);
    map.moveThemeUp(5);
    map.moveThemeDown(-1);
    assertArrayEquals(names, map.getThemeNames());
    assertArrayEquals(names, namesOfThemes(map));
    // Moving A down swaps it with P, giving P, A, L, T. Moving the last theme up swaps T with L,
    // giving P, A, T, L.
    map.moveThemeDown(0);
    map.moveThemeUp(3);
    assertArrayEquals(new String[] {"P", "A", "T", "L"}, namesOfThemes(map));
  }

  @Test
  public void picksTopmostActiveTheme() throws Exception
  {
    // Scale ranges are inclusive at both ends. L covers 100 to 500, A covers 1000 to 100000 and B
    // covers 5000 to 20000.
    MapDefinition map = new MapDefinition();
    map.addPredefinedTheme("A");
    map.addPredefinedTheme("B");
    map.addLocalTheme(local("L", 500, 100));
    map.setThemeScale("A", 100000, 1000);
    map.setThemeScale("B", 20000, 5000);

    assertEquals("L", map.getActiveTheme(100));
    assertEquals("L", map.getActiveTheme(500));
    assertEquals("A", map.getActiveTheme(1000));
    // At 5000 both A and B are active, and B wins because it comes later in the list. Scales
    // outside every range, such as 50 and 200000, give null.
    assertEquals("B", map.getActiveTheme(5000));
    assertEquals("B", map.getActiveTheme(20000));
    assertEquals("A", map.getActiveTheme(100000));
    assertNull(map.getActiveTheme(50));
    assertNull(map.getActiveTheme(200000));
  }

  @Test
  public void survivesSerialization() throws Exception
  {
    MapDefinition map = new MapDefinition();
    map.addPredefinedTheme("A");
    map.addJDBCTheme("h", "orcl", "1521", "u", "p", "thin", "J", "select geom from t", "GEOM",
                     "8307", "S", "NAME", "LS");
    // Adding at position 0 puts L first, giving L, A, J.
    map.addLocalTheme(0, local("L", 500, 100));
    map.setTitle("title");
    map.setBaseMap("base");
    map.setMapDataSource("source");

    MapDefinition copy = roundTrip(map);
    assertArrayEquals(new String[] {"L", "A", "J"}, copy.getThemeNames());
    assertArrayEquals(new String[] {"L", "A", "J"}, namesOfThemes(copy));
    ThemeDescriptor j = copy.getThemeDescriptor("J");
    assertEquals(2, j.type);
    assertEquals("h|orcl|1521|u|p|thin|select geom from t|GEOM|8307|S|NAME|LS",
                 String.join("|", j.host, j.sid, j.port, j.user, j.passwd, j.mode, j.query,
                             j.spatialColumn, "" + j.SRID, j.renderStyleName, j.labelColumn,
                             j.labelStyleName));
    // A local theme's descriptor takes its scale bounds from the decorator: maxScale 100 is the
    // lower end and minScale 500 the upper end.
    ThemeDescriptor l = copy.getThemeDescriptor("L");
    assertEquals("L", l.localTheme.getName());
    assertEquals(1, l.localTheme.getStyledFeatures().length);
    assertEquals(100, l.maxScale);
    assertEquals(500, l.minScale);
    assertEquals("title", copy.getTitle());
    assertEquals("base", copy.getBaseMap());
    assertEquals("source", copy.getMapDataSource());
  }
}
