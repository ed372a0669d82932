/*
 * Holds eleven values and lets Android pass them between components as a Parcelable. writeToParcel
 * flattens the fields in a fixed sequence, and CREATOR.createFromParcel builds a fresh instance by
 * calling each setter in that same sequence, so the two lists form one wire format that must
 * change together. Strings go through writeString/readString, while the three boxed number fields
 * go through writeValue/readValue, which store a type tag with each value.
 */
package com.calrevex.fxry.http.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GShequfwxx implements Parcelable {
    private String counter;
    private String number;
    /**
     * Boxed Long and Integer rather than primitives, so sqfwsj, fwsj and jlsj can each be null;
     * unboxing one while it is unset throws NullPointerException.
     */
    private Long sqfwsj;
    private Integer fwsj;
    private String sqfwdd;
    private String sqfwnr;
    private String sqfwbx;
    private String jlr;
    private Long jlsj;
    private String bz;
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

    public Long getSqfwsj() {
        return sqfwsj;
    }

    public void setSqfwsj(Long sqfwsj) {
        this.sqfwsj = sqfwsj;
    }

    public Integer getFwsj() {
        return fwsj;
    }

    public void setFwsj(Integer fwsj) {
        this.fwsj = fwsj;
    }

    public String getSqfwdd() {
        return sqfwdd;
    }

    public void setSqfwdd(String sqfwdd) {
        this.sqfwdd = sqfwdd;
    }

    public String getSqfwnr() {
        return sqfwnr;
    }

    public void setSqfwnr(String sqfwnr) {
        this.sqfwnr = sqfwnr;
    }

    public String getSqfwbx() {
        return sqfwbx;
    }

    public void setSqfwbx(String sqfwbx) {
        this.sqfwbx = sqfwbx;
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

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public static final Creator<GShequfwxx> CREATOR = new Creator<GShequfwxx>() {
        @Override
        public GShequfwxx createFromParcel(Parcel in) {
            // Uses the implicit no-argument constructor, so every field starts null and is then
            // filled by the reads below in write order; reading fwsj before sqfwsj, for example,
            // would hand the Long written first to the Integer cast and throw ClassCastException.
            GShequfwxx gshequfwxx = new GShequfwxx();
            gshequfwxx.setCounter(in.readString());
            gshequfwxx.setNumber(in.readString());
            // sqfwsj, fwsj and jlsj are read as values, so an unset one stays null.
            gshequfwxx.setSqfwsj((Long) in.readValue(Long.class.getClassLoader()));
            gshequfwxx.setFwsj((Integer) in.readValue(Integer.class.getClassLoader()));
            gshequfwxx.setSqfwdd(in.readString());
            gshequfwxx.setSqfwnr(in.readString());
            gshequfwxx.setSqfwbx(in.readString());
            gshequfwxx.setJlr(in.readString());
            gshequfwxx.setJlsj((Long) in.readValue(Long.class.getClassLoader()));
            gshequfwxx.setBz(in.readString());
            gshequfwxx.setFj(in.readString());
            return gshequfwxx;
        }

        @Override
        public GShequfwxx[] newArray(int size) {
            // Only allocates; every slot is null until the caller fills it.
            return new GShequfwxx[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero says the flattened form holds no file descriptors, which fits the strings and boxed
        // numbers written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: it must stay identical to the setter sequence
        // in CREATOR.createFromParcel, and a new field is lost across a parcel unless it is added
        // in both places.
        dest.writeString(counter);
        dest.writeString(number);
        // sqfwsj, fwsj and jlsj are written as values, so an unset one is kept as null.
        dest.writeValue(sqfwsj);
        dest.writeValue(fwsj);
        dest.writeString(sqfwdd);
        dest.writeString(sqfwnr);
        dest.writeString(sqfwbx);
        dest.writeString(jlr);
        dest.writeValue(jlsj);
        dest.writeString(bz);
        dest.writeString(fj);
    }
}
