/*
 * Stand-in for the outside library oracle.sdovis, which cannot be had: a styled feature of a
 * local theme. This project calls none of its members.
 */
package oracle.sdovis;

import java.io.Serializable;

public class StyledFeature implements Serializable
{
  static final long serialVersionUID = 1L;
}
