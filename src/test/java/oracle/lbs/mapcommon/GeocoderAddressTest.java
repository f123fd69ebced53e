/*
 * Checks that GeocoderAddress upper-cases its text and that null setters keep the old value. It
 * also checks that match mode and multi-match count reject values outside their accepted sets, and
 * that clone gives the copy its own coordinates, error buffer and edge geometry.
 */
package oracle.lbs.mapcommon;

import static org.junit.jupiter.api.Assertions.*;

import oracle.sdovis.JSDOGeometry;

import org.junit.jupiter.api.Test;

public class GeocoderAddressTest
{
  @Test
  public void settersUpperCaseAndIgnoreNull()
  {
    // Constructor arguments are upper-cased as stored; null arguments stay null.
    GeocoderAddress address = new GeocoderAddress("Home", "1 Main St", null, "Springfield",
                                                  null, null, "il", "us", "62701a", null);
    assertEquals("HOME|1 MAIN ST|SPRINGFIELD|IL|US|62701A",
                 String.join("|", address.name, address.street, address.builtUpArea,
                             address.order1, address.country, address.postalCode));
    assertNull(address.intersectStreet);
    // A null street is ignored, so the earlier street is kept.
    address.setStreet(null);
    address.setSecUnit("apt 2");
    assertEquals("1 MAIN ST", address.street);
    assertEquals("APT 2", address.secUnit);
  }

  @Test
  public void matchModeAndMultiMatchFollowTheirLists()
  {
    GeocoderAddress address = new GeocoderAddress();
    address.setMatchMode("relax_all");
    assertEquals("RELAX_ALL", address.getMatchMode());
    // An unknown mode, null or the empty string all reset the mode to DEFAULT rather than keeping
    // the previous one.
    address.setMatchMode("fuzzy");
    assertEquals("DEFAULT", address.getMatchMode());
    address.setMatchMode("EXACT");
    address.setMatchMode(null);
    assertEquals("DEFAULT", address.getMatchMode());
    address.setMatchMode("EXACT");
    address.setMatchMode("");
    assertEquals("DEFAULT", address.getMatchMode());

    address.setNMultiMatch(32);
    // 32 is accepted and 33 is not, so the earlier value of 32 stays.
    address.setNMultiMatch(33);
    assertEquals(32, address.getNMultiMatch());
  }

  @Test
  public void cloneCopiesMutableParts()
  {
    GeocoderAddress address = new GeocoderAddress(1, 2);
    address.errorMessage = new StringBuffer("none");
    address.edgeGeometry = new JSDOGeometry(2, new double[] {0, 0, 4, 4}, 8307);
    GeocoderAddress clone = (GeocoderAddress)address.clone();
    assertArrayEquals(new double[] {1, 2}, clone.coordinates);
    assertEquals("none", clone.errorMessage.toString());
    assertArrayEquals(new double[] {0, 0, 4, 4}, clone.edgeGeometry.getMBR());

    // Changing the clone's coordinates and error buffer must not reach the original, which proves
    // clone copied them rather than sharing them.
    clone.setCoordinates(5, 6);
    clone.errorMessage.append(" changed");
    assertNotSame(address.edgeGeometry, clone.edgeGeometry);
    assertArrayEquals(new double[] {1, 2}, address.coordinates);
    assertEquals("none", address.errorMessage.toString());
  }
}
