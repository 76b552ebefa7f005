/*
 * Latitude/longitude helpers for map code: a closeness test at four decimal places, a great-circle
 * distance in miles, a filter that keeps driver positions reporting themselves valid, and
 * two-decimal distance formatting. The methods share only the constants and one formatter.
 */
package jalsania.webservice._old_services.util;

import jalsania.webservice._old_services.models.DriverPosition;

import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MapUtil {
	/**
	 * Degrees-to-radians factor, pi/180, applied to every angle before trigonometry.
	 */
	public static double DEG2RAD = 0.017453292519943295;
	/**
	 * Earth radius in miles, which is why getDistanceInMiles returns miles.
	 */
	public static double EARTHRADIUS = 3958.76;
	private static DecimalFormat distanceFormat = new DecimalFormat("#0.00");
	public static boolean arePositionsEffectivelyTheSame(LatLng oldLoc, LatLng newLoc)
	{
		// Scaling by 10000 compares at the fourth decimal place: latitudes 40.00001 and 40.00009
		// differ by 0.8 after scaling, so they count as the same; both axes must be under 1.
		return (Math.abs((oldLoc.latitude*10000)-(newLoc.latitude*10000)) < 1
				&& Math.abs((oldLoc.longitude*10000)-(newLoc.longitude*10000)) < 1);
	}

	public static double getDistanceInMiles(LatLng oldLoc, LatLng newLoc) {
		// Great-circle distance using the spherical law of cosines
		double distance = EARTHRADIUS * Math.acos(Math.sin(oldLoc.latitude * DEG2RAD) * Math.sin(newLoc.latitude * DEG2RAD) + Math.cos(oldLoc.latitude * DEG2RAD) * Math.cos(newLoc.latitude * DEG2RAD) * Math.cos((newLoc.longitude - oldLoc.longitude) * DEG2RAD));
		// Math.acos returns NaN for arguments just above 1, which floating-point rounding can
		// produce for identical or very close points; those are reported as 0 miles.
		if (Double.isNaN(distance)) {
			distance = 0;
		}
		return distance;

	}

	public static ArrayList<DriverPosition> buildListOfValidDriverPositionsFromCandidates(ArrayList<DriverPosition> candidatePositions)
	{
		ArrayList<DriverPosition> validPositionList = new ArrayList<DriverPosition>();
		// Keeps input order; a null list throws NullPointerException at the loop.
		for(DriverPosition positionCandidate : candidatePositions)
		{
			if(positionCandidate.isValid())
			{
				validPositionList.add(positionCandidate);
			}
		}

		return validPositionList;

	}

	public static String formatDistance(double distance) {
		// The "#0.00" pattern always prints an integer digit and two decimals, e.g. 0.5 gives
		// "0.50" and 3.456 gives "3.46".
		return distanceFormat.format(distance);
	}
}
