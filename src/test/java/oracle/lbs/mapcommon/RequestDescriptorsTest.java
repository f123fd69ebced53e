/*
 * Checks that MapTheme and MapStyle fields survive Java serialization, including MapTheme's
 * default srid and JDBC mode, which are never set here.
 */
package oracle.lbs.mapcommon;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class RequestDescriptorsTest
{
  @Test
  public void mapThemeAndStyleSurviveSerialization() throws Exception
  {
    MapTheme theme = new MapTheme();
    theme.pseudoThemeName = "P";
    theme.sqlQuery = "select geom from t";
    theme.passThrough = true;
    MapStyle style = new MapStyle();
    style.svg = "<svg/>";
    style.id = 7;

    MapTheme themeCopy = MapDefinitionTest.roundTrip(theme);
    MapStyle styleCopy = MapDefinitionTest.roundTrip(style);
    // srid and jdbcMode were not assigned, so 8265 and thin are their defaults carried through the
    // copy.
    assertEquals("P|select geom from t|8265|thin", String.join("|", themeCopy.pseudoThemeName,
                 themeCopy.sqlQuery, themeCopy.srid, themeCopy.jdbcMode));
    assertTrue(themeCopy.passThrough);
    assertEquals("<svg/>", styleCopy.svg);
    assertEquals(7, styleCopy.id);
  }
}
