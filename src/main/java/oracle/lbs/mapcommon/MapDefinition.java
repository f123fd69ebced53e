package oracle.lbs.mapcommon;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import oracle.sdovis.LocalTheme;
import oracle.sdovis.StyledFeature;

/**
 * A named set of themes. cache maps a name to its descriptor and order lists the names in drawing
 * order. Every name in order must have a cache entry and each cache entry exactly one place in
 * order. getThemes and getActiveTheme depend on this.
 */
public class MapDefinition implements Serializable
{
  /**
   * Changing this value stops previously serialized instances from deserializing.
   */
  static final long serialVersionUID = 451825724650160139L;

  /** Maximum number of themes in map */
  public static final int MAX_THEMES = 256;

  private Hashtable<String, ThemeDescriptor> cache = null;
  private ArrayList<String> order = null;
  private String title = null;
  private String baseMap = null;
  private String mapDataSource = null;

  /** Constructor */
  public MapDefinition()
  {
    // MAX_THEMES only sets the initial capacity. Nothing here rejects more themes.
    cache = new Hashtable<String, ThemeDescriptor>(MAX_THEMES);
    order = new ArrayList<String>(MAX_THEMES);
  }
  
  /** Returns the ThemeDescriptor content object for the theme that matches
   * the name
   * 
   * @param name The name of the theme
   * @return The theme descriptor content object, or null if none matches
   */
  public ThemeDescriptor getThemeDescriptor(String name)
  {
    return cache.get(name);
  }
  
  /** Returns the 0-based position of the theme matching the passed name
   * 
   * @param name The name of the theme
   * @return The position, or -1 if the theme is not in the map
   */
  public int getThemePosition(String name)
  {
    return order.indexOf(name);
  }
  
  /** Adds a predefined map theme
   * 
   * @param name The theme name
   * @return The 0-based position of the theme in the map. -1, if the theme
   * already exists within the map
   */
  public int addPredefinedTheme(String name) throws SQLException
  {
    // Appends at the end: the position is the current theme count, so with 3 themes the new one
    // gets position 3.
    return addPredefinedTheme(cache.size(), name);
  }
  
  /** Adds a named theme manually. If a theme with the same name already
   * exists, it is replaced by the passed named theme.
   * 
   * @param theme The theme
   * @return The number of themes in the map after adding. -1, if the theme
   * was replaced instead of added.
   */
  public int addTheme(ThemeDescriptor theme)
  {
    int pos = cache.size();
    
    // A replaced theme keeps its existing place in order. Unlike the other add methods, a new
    // theme returns the count after adding, not its 0-based position. A null theme name makes
    // Hashtable throw NullPointerException.
    if (cache.get(theme.name) != null) {
      cache.put(theme.name, theme);
      return -1;
    } else {
      cache.put(theme.name, theme);
      order.add(pos, theme.name);
      return cache.size();
    }
  }
  
  /** Adds a predefined map theme
   * 
   * @param pos The position within the theme order
   * @param name The theme name
   * @return The 0-based position of the theme in the map. -1, if the theme
   * already exists within the map
   */
  public int addPredefinedTheme(int pos, String name) throws SQLException
  {
    // An existing name is left unchanged. A pos outside 0..size makes ArrayList.add throw
    // IndexOutOfBoundsException.
    if (cache.get(name) != null)
      return -1;
    
    ThemeDescriptor theme = new ThemeDescriptor();
    // type records how the descriptor was added: 1 for predefined, 2 for JDBC and 3 for local
    // themes.
    theme.type = 1;
    theme.name = name;
    order.add(pos, name);   
    cache.put(name, theme);
    
    return pos;
  }
  
  /** Adds a JDBC Theme
   * @param name The name for the theme. If this theme already
   * exists, the new theme will be updated
   * @param host The host where the database is located
   * @param sid The SID for the database
   * @param port The port for the SQLNet listener
   * @param user The user login
   * @param passwd The user password
   * @param mode The user mode (should be null)
   * @param query The user query
   * @param spatialColumn The spatial column name
   * @param srid The SRID (should be null)
   * @param myRenderStyle The render style 
   * @param labelColumn The label column (can be null)
   * @param myLabelStyle The label style (can be null)
   * @return The 0-based position of the theme in the map, -1 if
   * that theme existed and was just updated
   */
  public int addJDBCTheme(String host, String sid, String port, 
                          String user, String passwd, String mode,
                          String name, String query,
                          String spatialColumn, String srid,
                          String myRenderStyle, 
                          String labelColumn, String myLabelStyle)
  {
    return addJDBCTheme(cache.size(), host, sid, port, user, passwd, mode,
                name, query, spatialColumn, srid, myRenderStyle,
                labelColumn, myLabelStyle);
  }

  /** Adds a JDBC Theme
   * @param pos The position within the theme order
   * @param name The name for the theme. If this theme already
   * exists, the new theme will be updated
   * @param host The host where the database is located
   * @param sid The SID for the database
   * @param port The port for the SQLNet listener
   * @param user The user login
   * @param passwd The user password
   * @param mode The user mode (should be null)
   * @param query The user query
   * @param spatialColumn The spatial column name
   * @param srid The SRID (should be null)
   * @param myRenderStyle The render style 
   * @param labelColumn The label column (can be null)
   * @param myLabelStyle The label style (can be null)
   * @return The 0-based position of the theme in the map, -1 if
   * that theme existed and was just updated
   */
  public int addJDBCTheme(int pos,
                          String host, String sid, String port, 
                          String user, String passwd, String mode,
                          String name, String query,
                          String spatialColumn, String srid,
                          String myRenderStyle, 
                          String labelColumn, String myLabelStyle)
  {
    ThemeDescriptor theme = new ThemeDescriptor();
    theme.type = 2;
    theme.name = name;
    theme.host = host;
    theme.sid = sid;
    theme.port = port;
    theme.mode = mode;
    theme.user = user;
    theme.passwd = passwd;
    theme.query = query;
    theme.spatialColumn = spatialColumn;
    try {
      // A null or non-numeric srid becomes 0: "123" gives 123, while null or "abc" gives 0.
      theme.SRID = Integer.parseInt(srid);
    } catch (Exception e) {
      theme.SRID = 0;
    }
    theme.renderStyleName = myRenderStyle;
    theme.labelColumn = labelColumn;
    theme.labelStyleName = myLabelStyle;
    
    // An existing name gets the new descriptor but keeps its old place in order. pos is ignored in
    // that case.
    if (cache.get(name) != null) {
      cache.put(name, theme);
      return -1;
    }
    
    order.add(pos, name);
    cache.put(name, theme);
    
    return pos;
  }
  
  /**
   * Adds a local theme
   * @param lt         a LocalTheme object
   * @return           The 0-based position of the theme in the map, -1 if
   * that theme existed and was just updated, or is null or empty
   */   
  public int addLocalTheme(LocalTheme lt)
  {
    return addLocalTheme(cache.size(), lt);
  }  
  
  /**
   * Adds a local theme
   * @param pos        The position within the theme order
   * @param lt         a LocalTheme object
   * @return           The 0-based position of the theme in the map, -1 if
   * that theme existed and was just updated, or is null or empty
   */
  public int addLocalTheme(int pos, LocalTheme lt)
  {
    // Null and empty themes also return -1, the same value as an update. Callers cannot tell a
    // rejection from a replacement.
    if (lt == null)
      return -1;

    // We don't accept an empty theme
    StyledFeature[] sGeos = lt.getStyledFeatures();
    if ((sGeos == null) || (sGeos.length == 0))
    {
      return -1;
    }

    ThemeDescriptor theme = new ThemeDescriptor();
    theme.name = lt.getName();
    // The theme's decorator must be non-null, or this throws NullPointerException.
    theme.maxScale = lt.getDecorator().getMaxScale();
    theme.minScale = lt.getDecorator().getMinScale();
    theme.type = 3;
    theme.localTheme = lt;

    if (cache.get(lt.getName()) != null)
    {
      cache.put(lt.getName(), theme);
      return -1;
    }

    order.add(pos, lt.getName());
    cache.put(lt.getName(), theme);

    return pos;
  } 
  
  /** Deletes a theme from the current map
   * 
   * @param name The theme name
   */
  public void deleteTheme(String name)
  {
    // An unknown name is a no-op. Both structures are updated together to keep cache and order in
    // step.
    int pos = getThemePosition(name);
    if (pos < 0)
      return;
    cache.remove(name);
    order.remove(pos);
  }
  
  /** Moves the theme at the specified index up one order position, so that
   * it renders before the theme that previously occupied that position. */
  public void moveThemeUp(int pos)
  {
    if (pos < 1 || pos >= order.size())
      return;
    try
    {
      String obj = order.remove(pos);
      if (obj==null)
        return;
      order.add(pos-1, obj); 
    } catch (ArrayIndexOutOfBoundsException e) {}
  }
  
  public void moveThemeDown(int pos)
  {
    if (pos < 0 || pos >= order.size() - 1)
      return;
    try
    {
      String obj = order.remove(pos);
      // With order [A, B, C], moveThemeDown(0) gives [B, A, C].
      order.add(pos+1, obj);
    } catch (ArrayIndexOutOfBoundsException e) {}
  }
  
  /** Returns the name of the first active theme for the current scale.
   * Since themes are stacked in layers, the first theme requested is 
   * actually the last theme in the map.
   * 
   * @param scale The scale used to determine which theme is rendering
   * @return The theme name, or null if none found
   */
  public String getActiveTheme(double scale)
  {
    // Searches from the last name in order back to the first, so the topmost matching theme wins.
    // maxScale is the lower bound and minScale the upper bound, both inclusive. For example,
    // maxScale 1000 and minScale 50000 match a scale of 20000.
    for (int i = order.size() -1 ; i >=0; i--)
    {
      ThemeDescriptor dstheme = cache.get(order.get(i));
      if (scale >= dstheme.maxScale &&  scale <= dstheme.minScale)
        return dstheme.name;
    }
    return null;
  }
  
  /** Sets a theme's min and max scales.
   *  
   * @param name The name
   * @param minScale The minimum scale
   * @param maxScale The maximum scale
   */
  public void setThemeScale(String name, 
                              double minScale, double maxScale)
  {
    // An unknown name makes this throw NullPointerException.
    ThemeDescriptor ds = cache.get(name);
    ds.maxScale = maxScale;
    ds.minScale = minScale;
  }
  
  /** Returns the theme names in this map's definition. 
   * 
   * @return The theme names or null, if non
   */
  public String[] getThemeNames()
  {
    // An empty map returns null, not an empty array, so callers must check for null.
    if (order.size() == 0)
      return null;
    
    return order.toArray(new String[order.size()]);
  }
  
  /** Sets the title for this map. */
  public void setTitle(String title)
  {
    this.title = title;
  }
  
  /** Returns the title for this map or null, if there is none. */
  public String getTitle()
  {
    return title;
  }  
 
  /** Sets the base map for this map. */
  public void setBaseMap(String base)
  {
    baseMap = base;
  }
  
  /** Returns the base map for this map or null, if there is none. */
  public String getBaseMap()
  {
    return baseMap;
  }
 
  /** Sets the mapDataSource for this map */
  public void setMapDataSource(String mapDataSource)
  {
    this.mapDataSource = mapDataSource;
  }
  
  /** Returns the mapDataSource for this map or null, if there is none */
  public String getMapDataSource()
  {
    return mapDataSource;
  }
  
  /** Returns whether this map definition has themes. */
  public boolean hasThemes()
  {
    return cache.size() > 0; 
  }
  
  /** Returns an array of theme descriptors in theme order or null, if non. */
  public ThemeDescriptor[] getThemes()
  {
    if (hasThemes() == true)
    {
      // The array is sized from cache but filled from order. The two must stay the same size.
      ThemeDescriptor ds[] = new ThemeDescriptor[cache.size()];
      for (int i = 0; i < order.size(); i++)
      {
        ds[i] = getThemeDescriptor(order.get(i)); 
      }
      return ds;
    }
    return null;
  }
  
  /**
   * Writes this map definition to an output stream.
   */
  private void writeObject(ObjectOutputStream s) throws IOException {
    // Exactly these five values are written, in this order, and readObject reads them back in the
    // same order. A new field must be added to both methods or it is lost.
    s.writeObject(cache);
    s.writeObject(order);
    s.writeObject(title);
    s.writeObject(baseMap);
    s.writeObject(mapDataSource);
  }

	/**
	 * Restores the object from a stream.
	 */
  @SuppressWarnings("unchecked")
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    // The casts are unchecked: the element types of the restored Hashtable and ArrayList are not
    // verified.
    cache = (Hashtable)s.readObject();
    order = (ArrayList)s.readObject();
    title = (String)s.readObject();
    baseMap = (String)s.readObject();
    mapDataSource = (String)s.readObject();
	}   
  
  @Override
  public String toString()
  {
	  final StringBuffer bf = new StringBuffer(256);
	  bf.append(" MapDefinition=");
	  bf.append("\n  baseMap="+baseMap);
	  bf.append("\n  mapDataSource="+mapDataSource);
	  bf.append("\n  title="+title);
	  // Themes
	  if (hasThemes()==true)
	  {
		  // Descriptors are listed in drawing order, indexed from 0.
		  ThemeDescriptor ds[] = getThemes();
		  for (int i=0; i<ds.length; i++)
			  bf.append("\n  theme ["+i+"]="+ds[i]);
	  }
	  
  	return bf.toString();
  }  
}
