/*
 * Holds one promoted app's name, icon, promote text and link. It can be written to a Parcel, so a
 * list of them can pass through an Intent bundle.
 */
package com.ad.myad;

import android.os.Parcel;
import android.os.Parcelable;

public class InfApp implements Parcelable{
	public String name;
	public String icon;
	public String promote;
	public String link;

	public static final Parcelable.Creator<InfApp> CREATOR = new Parcelable.Creator<InfApp>() {

		@Override
		public InfApp createFromParcel(Parcel source) {
			// Fields are read in the same order writeToParcel writes them: name, icon, promote,
			// link. Changing one order without the other mixes up the fields.
			InfApp testData = new InfApp();
			testData.name = source.readString();
			testData.icon = source.readString();
			testData.promote = source.readString();
			testData.link = source.readString();
			return testData;
		}

		@Override
		public InfApp[] newArray(int size) {
			return new InfApp[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel source, int flags) {
		source.writeString(name);
		source.writeString(icon);
		source.writeString(promote);
		source.writeString(link);
	}
}
