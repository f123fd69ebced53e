/*
 * Checks that NsDpInfo holds the context table it is given by reference and empties the table it
 * held before when a new one replaces it.
 */
package oracle.lbs.mapcommon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

public class NsDpInfoTest
{
  @Test
  public void dataProviderEmptiesReplacedContext()
  {
    NsDpInfo info = new NsDpInfo();
    Hashtable<String, Object> first = new Hashtable<String, Object>();
    first.put("k", "v");
    info.setContextObjects(first);
    Hashtable<String, Object> second = new Hashtable<String, Object>();
    second.put("k2", "v2");
    info.setContextObjects(second);
    // The first table is cleared by the replacement, while the new table keeps its entry.
    assertTrue(first.isEmpty());
    assertSame(second, info.getContextObjects());
    assertEquals(1, second.size());
  }
}
