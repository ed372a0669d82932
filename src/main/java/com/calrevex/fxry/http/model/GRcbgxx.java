/*
 * Parcelable record of nine fields that writeToParcel flattens in a fixed order and
 * CREATOR.createFromParcel reads back in the same order into a new instance. Strings pass through
 * unchanged, so a null String stays null. The two Long fields, bgsj and jlsj, fall back to 0 when
 * null and come back as 0.
 */
package com.calrevex.fxry.http.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GRcbgxx implements Parcelable {

	private String counter;

	private String number;

	private Long bgsj;

	private String bgfs;

	private String bgnr;

	private String jlr;

	private Long jlsj;

	private String tjqj;

	private String fj;

	public String getCounter() {
		return counter;
	}

	public void setCounter(String counter) {
		this.counter = counter;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public Long getBgsj() {
		return bgsj;
	}

	public void setBgsj(Long bgsj) {
		this.bgsj = bgsj;
	}

	public String getBgfs() {
		return bgfs;
	}

	public void setBgfs(String bgfs) {
		this.bgfs = bgfs;
	}

	public String getBgnr() {
		return bgnr;
	}

	public void setBgnr(String bgnr) {
		this.bgnr = bgnr;
	}

	public String getJlr() {
		return jlr;
	}

	public void setJlr(String jlr) {
		this.jlr = jlr;
	}

	public Long getJlsj() {
		return jlsj;
	}

	public void setJlsj(Long jlsj) {
		this.jlsj = jlsj;
	}

	public String getTjqj() {
		return tjqj;
	}

	public void setTjqj(String tjqj) {
		this.tjqj = tjqj;
	}

	public String getFj() {
		return fj;
	}

	public void setFj(String fj) {
		this.fj = fj;
	}

	public GRcbgxx() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Unlike the number fields, Strings are written as they are, since Parcel.writeString
		// accepts null.
		dest.writeString(counter);
		dest.writeString(number);
		// Unboxing a null bgsj would throw, hence the 0 fallback; the read side then stores 0L, so
		// null and 0 can no longer be told apart.
		dest.writeLong(bgsj == null ? 0 : bgsj);
		dest.writeString(bgfs);
		dest.writeString(bgnr);
		dest.writeString(jlr);
		dest.writeLong(jlsj == null ? 0 : jlsj);
		dest.writeString(tjqj);
		// Last write; the nine writes must match the nine reads in createFromParcel in order and
		// type.
		dest.writeString(fj);
	}

	public static final Creator<GRcbgxx> CREATOR = new Creator<GRcbgxx>() {

		@Override
		public GRcbgxx createFromParcel(Parcel source) {
			GRcbgxx rcbgxx = new GRcbgxx();
			rcbgxx.counter = source.readString();
			rcbgxx.number = source.readString();
			// readLong autoboxes into the Long field, so bgsj is never null after unparcelling.
			rcbgxx.bgsj = source.readLong();
			rcbgxx.bgfs = source.readString();
			rcbgxx.bgnr = source.readString();
			rcbgxx.jlr = source.readString();
			rcbgxx.jlsj = source.readLong();
			rcbgxx.tjqj = source.readString();
			rcbgxx.fj = source.readString();
			return rcbgxx;
		}

		@Override
		public GRcbgxx[] newArray(int size) {
			return new GRcbgxx[size];
		}

	};
}
