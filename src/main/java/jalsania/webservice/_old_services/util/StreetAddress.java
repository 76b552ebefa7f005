package jalsania.webservice._old_services.util;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * writeToParcel and the Parcel constructor must use the same field order: street, street2, city,
 * state, zipCode.
 */
public class StreetAddress implements Parcelable{

	public static final Creator<StreetAddress> CREATOR = new Creator<StreetAddress>() {
		public StreetAddress createFromParcel(Parcel in) {
			return new StreetAddress(in);
		}

		public StreetAddress[] newArray(int size) {
			return new StreetAddress[size];
		}
	};

	private String street;
	private String city;
	private String state;
	private String zipCode;
	private String street2;

	public StreetAddress(){}
	
	/**
	 * Builds a street address from a geocoded Address, using the state
	 * abbreviation when the admin area is a known US state.
	 */
	public StreetAddress(Address address) {
		super();
		
		// street stays null when there is no thoroughfare. The house number is prefixed only when
		// both exist, so "12" and "Main St" give "12 Main St". street2 is never set here.
		String thoroughFare = address.getThoroughfare();
		if (!StringUtil.isNullOrEmpty(thoroughFare)) {
			String subThoroughfare = address.getSubThoroughfare();
			if (!StringUtil.isNullOrEmpty(subThoroughfare)) {
				this.street = subThoroughfare + " " + thoroughFare;
			} else {
				this.street = thoroughFare;
			}
		}
		this.city = address.getLocality();
		this.state = address.getAdminArea();
		
		// When getState finds a match, state becomes that constant's name; otherwise the admin
		// area is kept as is.
		UsaState usaState = UsaState.getState(this.state);
		
		if (usaState != null) {
			this.state = usaState.name();
		}
		
		this.zipCode = address.getPostalCode();
	}

	/**
	 * Reads must follow exactly the order used in writeToParcel.
	 */
	public StreetAddress(Parcel in) {
		street = in.readString();
		street2 = in.readString();
		city = in.readString();
		state = in.readString();
		zipCode = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(street);
		dest.writeString(street2);
		dest.writeString(city);
		dest.writeString(state);
		dest.writeString(zipCode);
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}
	
	public String getStreet2() {
		return street2;
	}

	public void setStreet2(String street2) {
		this.street2 = street2;
	}

	
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	
	/**
	 * Builds the full address with defaults for the field separator and line separator.
	 */
	public String buildFullAddress() {
		return buildFullAddress(", ", "");
	}

	/**
	 * Builds the full address. The line separator follows the street when it is
	 * not null or empty; otherwise the field separator is used there.
	 */
	public String buildFullAddress(String fieldSeparator, String lineSeparator) {

		// Example with ", " and "": street "1 Main St", city "Austin", state "TX" and zip "78701"
		// give "1 Main St, Austin, TX 78701". street2 is never included. Blank, whitespace-only
		// and "null" fields are skipped.
		StringBuilder builder = new StringBuilder();
		
		boolean isStreetValid = !StringUtil.isNullOrEmpty(this.street);
		boolean isCityValid   = !StringUtil.isNullOrEmpty(this.city);
		boolean isStateValid  = !StringUtil.isNullOrEmpty(this.state);
		boolean isZipValid    = !StringUtil.isNullOrEmpty(this.zipCode);
		
		if (isStreetValid) {
		
			builder.append(this.street);
			
			// Add a separator if city or state are available
			if (isCityValid || isStateValid) {
				// A non-empty lineSeparator replaces the separator only after the street; city and
				// state are always joined by fieldSeparator.
				if (!StringUtil.isNullOrEmpty(lineSeparator)) {
					builder.append(lineSeparator);
				}else {
					builder.append(fieldSeparator);
				}
			}
		}
		
		// Append the city
		if (isCityValid) {
			builder.append(this.city);
			if (isStateValid) {
				builder.append(fieldSeparator);
			}
		}
		
		// Append the state
		if (isStateValid) {
			builder.append(this.state);
		}
		
		// Append the zip code
		if (isZipValid) {
            builder.append(" ").append(this.zipCode);
        }
		
		return builder.toString();
	}

}
