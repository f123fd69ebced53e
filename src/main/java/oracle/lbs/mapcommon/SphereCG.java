package oracle.lbs.mapcommon;

/**
 * Provides functions for geodetic calculations using spherical coordinates.
 */
public class SphereCG {

  /**
   * value of PI/2
   */
    final static double HalfPI = Math.PI / 2.0;

    // Returns the great circle distance between two lon/lat points (radians).
    // 0 returned if points could be identical, -1 if they must be antipodal.
    public static final double dist(double[] point1, double[] point2, double rad, double eccentricityRatio, double eSquaredRatio)
    {
      // first, convert latitudes to reduced values
      double lat1, lat2;
      // Near a pole tan() grows without bound, so latitudes within 1e-10 of pi/2 are used without
      // reduction.
      if (HalfPI - Math.abs(point1[1]) < 1.e-10) 
        lat1 = point1[1];
      else 
        lat1 = Math.atan((eccentricityRatio) * Math.tan(point1[1]));
      if (HalfPI - Math.abs(point2[1]) < 1.e-10) 
        lat2 = point2[1];
      else 
        lat2 = Math.atan((eccentricityRatio) * Math.tan(point2[1]));
      // The work is done with half-sums and half-differences, as the haversine form needs.
      double lat = (lat1 + lat2) / 2;
      double dlat = (lat1 - lat2) / 2;
      double dlon = Math.abs(point1[0] - point2[0]);
      // Takes the shorter way round, so a longitude gap of 350 degrees counts as 10.
      if (dlon > Math.PI) 
        dlon = 2.0 * Math.PI - dlon;
      dlon = dlon / 2;
      // About 50e-9 rad, roughly 0.3 m on the earth, counts as the same point; this also keeps the
      // divisions by h and sinAngle from being zero.
      if(dlon < 50.e-9 && Math.abs(dlat) < 50.e-9) 
        return 0;
      else if (HalfPI - dlon < 50.e-9 && Math.abs(lat) < 50.e-9 || HalfPI - Math.abs(dlat) < 50.e-9)
        return -1;
      // The rest adds second-order eccentricity terms to the spherical distance rad * angle.
      double sinLat = Math.sin(lat);
      double cosLat = Math.cos(lat);
      double sinDlat = Math.sin(dlat);
      double cosDlat = Math.cos(dlat);
      double sinDlon = Math.sin(dlon);
      double h = sinDlat * sinDlat + sinDlon * sinDlon * (cosDlat * cosDlat - sinLat * sinLat);
      // For h = 0.5, acos(0) gives an angle of pi/2, a quarter of a great circle.
      double angle = Math.acos(1.0 - 2.0 * h);
      double sinAngle = Math.sin(angle);
      double E = 2.0 * (1.0 - 2.0 * h);
      // Dividing by h and by 1 - h is only safe because the checks above ruled out h near 0 and
      // near 1.
      double U = 2.0 * sinLat * sinLat * cosDlat * cosDlat / (1.0 - h);
      double V = 2.0 * sinDlat * sinDlat * cosLat * cosLat / h;
      double X = U + V;
      double Y = U - V;
      double DP = angle / sinAngle;
      double DP2 = 4.0 * DP * DP;
      double DP3 = DP2 * E;
      return rad * sinAngle * (DP - 
                   eSquaredRatio * (DP * X - Y) / 4.0 + eSquaredRatio * eSquaredRatio * (X * (
                                       DP3 + (DP - (DP3 - E) / 2.0) * X) - Y *
                                   (2.0 * DP2 + E * Y) + DP2 * X * Y) / 64.0);
    }
    
    // Converts lon/lat (radians) in place to a cartesian unit vector.
    public static final void gcu(double[] lonlat) {
        // Uses only elements 0 and 1 and then writes element 2, so the array must have room for 3.
        double rlat = lonlat[1];
        double slat = Math.sin(rlat);
        double clat = Math.cos(rlat);

        double rlon = lonlat[0];
        double slon = Math.sin(rlon);
        double clon = Math.cos(rlon);

        lonlat[0] = clat * clon;
        lonlat[1] = clat * slon;
        lonlat[2] = slat;
    }

    // Computes the point reached from lonlat (cartesian) by moving the angular
    // distance A in the direction given by angle B.
    public static final void bd(double[] lonlat, double A, double B, double[] lonlat3) {
        double[] axis = new double[3];
        double[] rlonlat = new double[3];

        // determine a horizontal vector normal to the plane defined
        // by 0,0,0 and lonlat. If lonlat lies on the z axis, any
        // horizontal direction will do.
        axis[2] = 0.0;
        // Points at a pole give a zero cross product with the z axis, so a fixed horizontal axis
        // is used there instead.
        if (Math.abs(lonlat[0]) < 1.e-15 && Math.abs(lonlat[1]) < 1.e-15) {
            axis[0] = 0;
            if (lonlat[2] > 0.0)
                axis[1] = 1;
            else
                axis[1] = -1;
        }
        else {
            // (y, -x, 0) is orthogonal to the point, so turning the point about this axis moves it
            // along a meridian.
            axis[0] = lonlat[1];
            axis[1] = -lonlat[0];
        }

        // rotate the axis around lonlat by angle=-B to obtain the rotation axis.
        mdsphvr(axis, lonlat, -B, rlonlat);

        // normalize it to get a unit-length axis vector.
        double m = MAGNITUDE(rlonlat);
        // The rotation formula assumes a unit axis, so it is normalized before use.
        rlonlat[0] /= m;
        rlonlat[1] /= m;
        rlonlat[2] /= m;

        // rotate lonlat around rlonlat by angle A.
        mdsphvr(lonlat, rlonlat, A, lonlat3);
    }

    // Converts a cartesian vector in place back to lon/lat (radians).
    public static final void gdu(double[] lonlat) {

        // If r is 0, at a pole, z / r gives an infinity and atan still returns plus or minus pi/2.
        double r = Math.sqrt(lonlat[0] * lonlat[0] + lonlat[1] * lonlat[1]);

        lonlat[0] = Math.atan2(lonlat[1], lonlat[0]);
        lonlat[1] = Math.atan(lonlat[2] / r);
    }

    /**
     * Rotates P1 around the given axis by angle B and stores the result in P.
     * 
     * @param P1
     * @param axis
     * @param B
     * @param P
     */
    public static final void mdsphvr(double[] P1, double[] axis, double B, double[] P) {

        double[] p2 = {
                0, 0, 0
        };
        double[] p3 = {
                0, 0, 0
        };

        // Rodrigues form: P1 + sin(B)(k x P1) + (1 - cos(B))(k x (k x P1)); p3 is scaled by
        // (cos(B) - 1) because k x P1 is built in the opposite order.
        cp(axis, P1, p2);
        cp(p2, axis, p3);

        double cosb = Math.cos(B);
        double sinb = Math.sin(B);

        p3[0] *= (cosb - 1);
        p3[1] *= (cosb - 1);
        p3[2] *= (cosb - 1);

        p2[0] *= sinb;
        p2[1] *= sinb;
        p2[2] *= sinb;

        P[0] = P1[0] + p2[0] + p3[0];
        P[1] = P1[1] + p2[1] + p3[1];
        P[2] = P1[2] + p2[2] + p3[2];
    }

    // Cross product; works only for 3 doubles array.
    public static final void cp(double[] A, double[] B, double[] C) {
        // C must be a different array from A and B, because the later lines read inputs after C[0]
        // has been written.
        C[0] = (A[1] * B[2] - A[2] * B[1]);
        C[1] = (A[2] * B[0] - A[0] * B[2]);
        C[2] = (A[0] * B[1] - A[1] * B[0]);
    }

    
    /**
     * Converts a radius specified in meters at a given location to a radius specified in degrees 
     * that would be used for a rendering calculation.
     * @param rlon
     * @param rlat
     * @param measure
     * @return radius in degrees
     */
    public static final double convertRadius(double rlon, double rlat,  double measure) {
        
      double[] start = new double[3];
      double[] dest = new double[3];
      // A fixed sphere radius in metres; output is measured in degrees of lon/lat.
      double sphereRadius = 6378206.0;
      
      start[0] = Math.toRadians(rlon);
      start[1] = Math.toRadians(rlat);
      start[2] = 0;
      gcu(start);
      // The angular distance is measure / radius; bearing 0 here moves along a meridian from this
      // point.
      bd(start, measure / sphereRadius, 0, dest); 
      gdu(dest);
      
      dest[0] = Math.toDegrees(dest[0]);
      dest[1] = Math.toDegrees(dest[1]);
      
      // Straight-line distance in degrees, with no correction for wrapping at +/-180, so near the
      // antimeridian the result can come out close to 360.
      return Math.sqrt((rlon - dest[0]) * (rlon - dest[0]) + (rlat - dest[1]) * (rlat - dest[1]));
    }
    

    /**
     * Converts a radius specified in meters at a given location to a radius specified in degrees 
     * that would be used for a rendering calculation.
     * @param rlon
     * @param rlat
     * @param measures
     * @return radii in degrees
     */
    public static final double[] convertRadius(double rlon, double rlat, double[] measures) {
      // Each entry is worked out on its own by the single-value overload; an empty array gives an
      // empty result.
      double[] conversionFactors = new double[measures.length];
      for (int i = 0; i < measures.length;i++)
        conversionFactors[i] = convertRadius(rlon, rlat, measures[i]);
      return conversionFactors;
    }

    /**
     * Length of a 3 element vector.
     * @param dpar
     * @return magnitude of the vector
     */
    protected static final double MAGNITUDE(double[] dpar) {
        return Math.sqrt(dpar[0] * dpar[0] + dpar[1] * dpar[1] + dpar[2] * dpar[2]);
    }

}
