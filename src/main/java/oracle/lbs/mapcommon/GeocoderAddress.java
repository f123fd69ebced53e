/*
 * Holds one geocoding address: the request options (match mode, number of multiple matches,
 * coordinate system name), the address parts, and the fields a match fills in, such as edge, side,
 * percent, coordinates and match code. The string setters upper-case their input and ignore null,
 * so a null argument keeps the earlier value; the ten-part constructor relies on this. All fields
 * are public, so writing them directly skips that upper-casing and the match-mode and multi-match
 * checks. clone gives the copy its own error buffer and coordinates array, and a clone of the edge
 * geometry.
 */
package oracle.lbs.mapcommon;

import java.io.Serializable;

import oracle.sdovis.JSDOGeometry;

public class GeocoderAddress implements Cloneable, Serializable
{
	static final long serialVersionUID = -1671644427210214498L;
	
	/** The id of the geocode address as a number */
	public int id;
	/**
	 * Default mode; setMatchMode only ever stores one of its listed names.
	 */
	public String matchMode = "DEFAULT";
	public String srsName = "SDO:8265";
	/**
	 * Default count of candidate matches; setNMultiMatch only stores values of 32 or less.
	 */
	public int nMultiMatch = 4;
	
	public String name = null; 
	public String street = null; // the street of the address as "houseNumber streetPrefix baseName streetType streetSuffix"	
	public String intersectStreet = null; // the intersect street
	public String secUnit = null; // apartment
	public String builtUpArea = null; // The city name
	public String order8 = null; // The town  
	public String order2 = null; // The county 
	public String order1 = null; // The state
	public String country = null; // The country

	public String postalCode = null; // the zip
	public String postalAddonCode = null; // The postal addon code

	public String lastline = null; // The concatenation of cityName, State, and country        
	public String houseNumber = null; // The housenumber
	public String baseName = null; // The street name
	public String streetType = null; // The street type
	public String streetPrefix = null; // The street directional
	public String streetSuffix = null; // The street suffix

	public int rangeFrom = 0; // the FROM_LEFT or the FROM_RIGHT value
	/**
	 * Start and end of the house-number range of the matched side.
	 */
	public int rangeTo = 1; // the TO_LEFT or the TO_RIGHT value

	/**
	 * A space means no side has been set yet.
	 */
	public char side = '\u0020'; // The geocode address side ('R' or 'L')
	public double percent = 0; // The preferred interpolation percentage along the street 
	public int dca = 0;
	public int edgeId = 0;  // The edge_id
	/**
	 * Two slots when set: x or longitude at 0, then y or latitude at 1, the order toString prints
	 * them in.
	 */
	public double[] coordinates = null; // The cordinates
	public JSDOGeometry edgeGeometry = null;
	
	/** The geocode return code as number */
	public int matchCode = 0;
	public StringBuffer errorMessage = null;
	public int matchSequence = 0;
	public int stringScore = 0;
	
	public GeocoderAddress()
	{
	}
	
	/**
	 * Each part goes through its setter, so a null part stays null and any other part is stored
	 * upper-cased.
	 */
	public GeocoderAddress(String name, String street, String intersectStreet, String builtUpArea, String order8, String order2, String order1, String country, String postalCode, String postalAddonCode)
	{

		this.setName(name);
		this.setStreet(street);
		this.setIntersectStreet(intersectStreet);
		// city maps to builtUpArea
		this.setBuiltUpArea(builtUpArea);
		this.setOrder8(order8);
		this.setOrder2(order2);
		this.setOrder1(order1);
		this.setCountry(country);
		this.setPostalCode(postalCode);
		this.setPostalAddonCode(postalAddonCode);
	}	
	
	/**
	 * A new object has no array yet, so this always allocates the two slots before filling them.
	 */
	public GeocoderAddress(double longitude, double latitude)
	{
		if (coordinates==null)
			coordinates = new double[2];
		coordinates[0] = longitude;
		coordinates[1] = latitude;
	}
	
	public int getId()
	{
		return id;
	}
	
	public void setId(int id)
	{
		this.id = id;
	}

	/**
	 * Reuses an existing array, so an array returned earlier by getCoordinates sees the new
	 * values.
	 */
	public void setCoordinates(double x, double y)
	{
		if (coordinates==null)
			coordinates = new double[2];
		coordinates[0] = x;
		coordinates[1] = y;
	}
	
	public double[] getCoordinates()
	{
		return coordinates;
	}
	
	public String getMatchMode()
	{ return matchMode; }
	
	/**
	 * The match is case-insensitive: "relax_all" is stored as "RELAX_ALL". Null, an empty string
	 * or any unknown name becomes "DEFAULT" rather than raising an error.
	 */
	synchronized public void setMatchMode(String str)
	{		
		if (str == null || str.equals(""))
		{
			matchMode = "DEFAULT";
			return;
		}
		
		String matchStr = str.toUpperCase();
		
		if (matchStr.equals("EXACT") || matchStr.equals("RELAX_STREET_TYPE") || matchStr.equals("RELAX_HOUSE_NUMBER") || matchStr.equals("RELAX_BASE_NAME") || matchStr.equals("RELAX_POSTAL_CODE") || matchStr.equals("RELAX_BUILTUP_AREA") || matchStr.equals("ADMIN_BOUND") || matchStr.equals("POSTALCODE") || matchStr.equals("RELAX_ALL") || matchStr.equals("RELAX_POI_NAME") || matchStr.equals("DEFAULT"))
			matchMode = matchStr;
		else
			matchMode = "DEFAULT";
	}
	
	public int getNMultiMatch()
	{ return nMultiMatch; }

	/**
	 * A larger value such as 40 is ignored and the earlier count stays.
	 */
	public void setNMultiMatch(int multiMatch)
	{ 
		if (multiMatch<=32)
			nMultiMatch = multiMatch; 
	}
	
	public String getName()
	{ return name; }

	/**
	 * Null is ignored, so this setter cannot clear a name; "Main St" is stored as "MAIN ST". The
	 * other string setters below follow the same rule.
	 */
	public void setName(String name_str)
	{
		if (name_str != null)
			name = name_str.toUpperCase();
	}

	public String getStreet()
	{ return street; }

	public void setStreet(String street_str)
	{
		if (street_str != null)
			street = street_str.toUpperCase();
	}	
	
	public String getIntersectStreet()
	{ return intersectStreet; } // the intersect street

	public void setIntersectStreet(String intersectStreet_str)
	{
		if (intersectStreet_str != null)
			intersectStreet = intersectStreet_str.toUpperCase();
	}
	
	public String getSecUnit()
	{ return secUnit; } // the sec unit

	public void setSecUnit(String secUnit_str)
	{
		if (secUnit_str != null)
			secUnit = secUnit_str.toUpperCase();
	}
	
	public String getBuiltUpArea()
	{ return builtUpArea; } // The city name

	public void setBuiltUpArea(String builtUpArea_str)
	{
		if (builtUpArea_str != null)
			builtUpArea = builtUpArea_str.toUpperCase();
	}
	
	public String getOrder8()
	{ return order8; } 

	public void setOrder8(String order8_str)
	{
		if (order8_str != null)
			order8 = order8_str.toUpperCase();
	}
	
	public String getOrder2()
	{ return order2; }

	public void setOrder2(String order2_str)
	{
		if (order2_str != null)
			order2 = order2_str.toUpperCase();
	}	
	
	public String getOrder1()
	{ return order1; }

	public void setOrder1(String order1_str)
	{
		if (order1_str != null)
			order1 = order1_str.toUpperCase();
	}
	
	public String getCountry()
	{ return country; }
	
	public void setCountry(String country_str)
	{
		if (country_str != null)
			country = country_str.toUpperCase();
	}
	
	public String getPostalCode()
	{ return postalCode; } // The zip code
	
	/**
	 * Upper-casing also changes letters in codes that contain them, such as "sw1a" becoming
	 * "SW1A".
	 */
	public void setPostalCode(String postalCode_str)
	{
		if (postalCode_str != null)
			postalCode = postalCode_str.toUpperCase();
	}

	public String getPostalAddonCode()
	{ return postalAddonCode; }

	public void setPostalAddonCode(String postalAddonCode_str)
	{
		if (postalAddonCode_str != null)
			postalAddonCode = postalAddonCode_str.toUpperCase();
	}

  @Override
  public Object clone()
  {
    try
    {
      // Object.clone copies every field by reference, so the mutable ones are replaced below to
      // keep the copy from sharing them with this object.
      GeocoderAddress copy = (GeocoderAddress)super.clone();
      // The new buffer holds the same text, so appending to one message does not change the other.
      copy.errorMessage = this.errorMessage == null ? null : new StringBuffer(this.errorMessage.toString());
      if (this.coordinates==null)
        copy.coordinates = null; 
      else
      {
        // Only the first two slots are copied, matching the layout the setters create.
        copy.coordinates = new double[2];
        copy.coordinates[0] = this.coordinates[0];
        copy.coordinates[1] = this.coordinates[1];
      }
      if (this.edgeGeometry==null)
        copy.edgeGeometry = null; 
      else
        copy.edgeGeometry = (JSDOGeometry)this.edgeGeometry.clone();
      
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      // The class implements Cloneable, so Object.clone does not throw here and this branch is not
      // reached.
      return null;
    }
  }
  
	@Override
	public String toString()
	{
		String str;
		
		// Builds a multi-line dump, one field or group of fields per line.
		str = "id = " + id + "\n";	
		str += " seq = " + matchSequence + "\n";
		str += " name = " + name + "\n";
		str += " street = " + street + "\n";
		str += " (houseNumber = " + houseNumber + " streetPrefix = " + streetPrefix + " baseName = " + baseName;
		str += " streetType = " + streetType + " streetSuffix = " + streetSuffix + " apt = " + secUnit + ")\n";
		str += " intersecting_street = " + intersectStreet + "\n";
		str += " builtUpArea = " + builtUpArea + "\n";
		str += " order8_area = " + order8 + "\n";
		str += " order2_area = " + order2 + "\n";
		str += " order1_area = " + order1 + "\n";
		str += " country = " + country + "\n";
		str += " postalCode = " + postalCode + "\n";
		str += " postalAddOnCode = " + postalAddonCode + "\n";
		str += " edgeId = " + edgeId + " side = " + side + " percent = " + percent + "\n";
		str += " rangeFrom = " + rangeFrom + " rangeTo = " + rangeTo + "\n";
		// Without coordinates the dump prints "Null Coords" in place of the longitude and latitude
		// lines.
		if (coordinates!=null)
		{
			str += " longitude = " + coordinates[0] +"\n";
			str += " latitude = " + coordinates[1] + "\n";
		}
		else
			str += "Null Coords\n";
		str += " matchCode = " + matchCode + "\n";
		str += " errorMessage = " + errorMessage + "\n";							
		str += " dca = " + dca;
		
		return str;
	}
	
}
