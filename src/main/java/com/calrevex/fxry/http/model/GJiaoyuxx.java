/*
 * Parcelable record that an Android Parcel can carry: writeToParcel flattens twenty fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order into a fresh
 * instance. On write, null Strings become empty strings and null numbers become zero, except
 * annixfiles and the jyxxsj array, which are written as they are. Any other field that was null
 * therefore comes back as "" or 0 rather than null after the round trip.
 */
package com.calrevex.fxry.http.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GJiaoyuxx implements Parcelable {

	private String counter;

	private String number;

	/**
	 * A primitive long array; the getter and setter hand over the same array reference, so later
	 * edits by the caller show through.
	 */
	private long[] jyxxsj;

	private String jyxxfs;

	private String jyxxzynr;

	private String jyxxjd;

	private String jyxxdd;

	private String zzdw;

	private String jlr;

	private Long jlsj;

	/**
	 * shichang is Float while gdxxsc is Double; each is written and read at its own width, so the
	 * Parcel calls must stay matched to the field type.
	 */
	private Float shichang;

	private Integer xxsj;

	private String sjly;

	private Long chrq;


	private Long kssj;

	private Long jssj;

	private Integer xxmin;

	private String xxxd;

	private Double gdxxsc;
	/**
	 * 文件附件
	 */
	private String annixfiles;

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

	public long[] getJyxxsj() {
		return jyxxsj;
	}

	public void setJyxxsj(long[] jyxxsj) {
		this.jyxxsj = jyxxsj;
	}

	public String getJyxxfs() {
		return jyxxfs;
	}

	public void setJyxxfs(String jyxxfs) {
		this.jyxxfs = jyxxfs;
	}

	public String getJyxxzynr() {
		return jyxxzynr;
	}

	public void setJyxxzynr(String jyxxzynr) {
		this.jyxxzynr = jyxxzynr;
	}

	public String getJyxxjd() {
		return jyxxjd;
	}

	public void setJyxxjd(String jyxxjd) {
		this.jyxxjd = jyxxjd;
	}

	public String getJyxxdd() {
		return jyxxdd;
	}

	public void setJyxxdd(String jyxxdd) {
		this.jyxxdd = jyxxdd;
	}

	public String getZzdw() {
		return zzdw;
	}

	public void setZzdw(String zzdw) {
		this.zzdw = zzdw;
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

	public Float getShichang() {
		return shichang;
	}

	public void setShichang(Float shichang) {
		this.shichang = shichang;
	}

	public Integer getXxsj() {
		return xxsj;
	}

	public void setXxsj(Integer xxsj) {
		this.xxsj = xxsj;
	}

	public String getSjly() {
		return sjly;
	}

	public void setSjly(String sjly) {
		this.sjly = sjly;
	}

	public Long getChrq() {
		return chrq;
	}

	public void setChrq(Long chrq) {
		this.chrq = chrq;
	}

	public String getAnnixfiles() {
		return annixfiles;
	}

	public void setAnnixfiles(String annixfiles) {
		this.annixfiles = annixfiles;
	}

	public Long getKssj() {
		return kssj;
	}

	public void setKssj(Long kssj) {
		this.kssj = kssj;
	}

	public Long getJssj() {
		return jssj;
	}

	public void setJssj(Long jssj) {
		this.jssj = jssj;
	}

	public Integer getXxmin() {
		return xxmin;
	}

	public void setXxmin(Integer xxmin) {
		this.xxmin = xxmin;
	}

	public String getXxxd() {
		return xxxd;
	}

	public void setXxxd(String xxxd) {
		this.xxxd = xxxd;
	}

	public Double getGdxxsc() {
		return gdxxsc;
	}

	public void setGdxxsc(Double gdxxsc) {
		this.gdxxsc = gdxxsc;
	}

	/**
	 * Public no-argument constructor; createFromParcel relies on it and assigns every field
	 * directly afterward.
	 */
	public GJiaoyuxx() {

	}

	@Override
	public int describeContents() {
		// Zero means the parcel contents carry no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Substituting "" keeps a non-null string on the read side; for example, a null counter is
		// written as "" and createFromParcel sets counter to "".
		dest.writeString(counter == null ? "" : counter);
		dest.writeString(number == null ? "" : number);
		// Written without a null check: Parcel records a null array, so createLongArray returns
		// null again.
		dest.writeLongArray(jyxxsj);
		dest.writeString(jyxxfs == null ? "" : jyxxfs);
		dest.writeString(jyxxzynr == null ? "" : jyxxzynr);
		dest.writeString(jyxxjd == null ? "" : jyxxjd);
		dest.writeString(jyxxdd == null ? "" : jyxxdd);
		dest.writeString(zzdw == null ? "" : zzdw);
		dest.writeString(jlr == null ? "" : jlr);
		// Boxed numbers are unboxed here, so a null needs the 0 fallback to avoid
		// NullPointerException; for example, a null jlsj is sent as 0L and read back as 0L, not
		// null.
		dest.writeLong(jlsj == null ? 0 : jlsj);
		dest.writeFloat(shichang == null ? 0 : shichang);
		dest.writeInt(xxsj == null ? 0 : xxsj);
		dest.writeString(sjly == null ? "" : sjly);
		dest.writeLong(chrq == null ? 0 : chrq);
		// annixfiles goes straight to writeString, which accepts null, so a null value survives
		// the round trip.
		dest.writeString(annixfiles);
		dest.writeLong(kssj == null ? 0 : kssj);
		dest.writeLong(jssj == null ? 0 : jssj);
		dest.writeInt(xxmin == null ? 0 : xxmin);
		dest.writeString(xxxd == null ? "" : xxxd);
		// This write order is the wire format: each write must line up with a read of the same
		// type at the same position in createFromParcel, or every later field is misread.
		dest.writeDouble(gdxxsc == null ? 0 : gdxxsc);
	}

	public static final Creator<GJiaoyuxx> CREATOR = new Creator<GJiaoyuxx>() {

		@Override
		public GJiaoyuxx createFromParcel(Parcel source) {
			GJiaoyuxx jiaoyuxx = new GJiaoyuxx();
			jiaoyuxx.counter = source.readString();
			jiaoyuxx.number = source.readString();
			jiaoyuxx.jyxxsj = source.createLongArray();
			jiaoyuxx.jyxxfs = source.readString();
			jiaoyuxx.jyxxzynr = source.readString();
			jiaoyuxx.jyxxjd = source.readString();
			jiaoyuxx.jyxxdd = source.readString();
			jiaoyuxx.zzdw = source.readString();
			jiaoyuxx.jlr = source.readString();
			// readLong yields a primitive that autoboxes into the Long field, so jlsj, chrq, kssj
			// and jssj are never null on an unparcelled instance.
			jiaoyuxx.jlsj = source.readLong();
			jiaoyuxx.shichang = source.readFloat();
			jiaoyuxx.xxsj = source.readInt();
			jiaoyuxx.sjly = source.readString();
			jiaoyuxx.chrq = source.readLong();
			jiaoyuxx.annixfiles = source.readString();
			jiaoyuxx.kssj = source.readLong();
			jiaoyuxx.jssj = source.readLong();
			jiaoyuxx.xxmin = source.readInt();
			jiaoyuxx.xxxd = source.readString();
			jiaoyuxx.gdxxsc = source.readDouble();
			return jiaoyuxx;
		}

		@Override
		public GJiaoyuxx[] newArray(int size) {
			// Supplies an empty typed array for Parcel to fill when an array of these is
			// unparcelled.
			return new GJiaoyuxx[size];
		}

	};
}
