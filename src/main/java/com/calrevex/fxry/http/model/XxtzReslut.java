/*
 * Holds four strings and two optional Long values and moves them through Android Parcels. The
 * Parcel constructor and writeToParcel form one format: the four strings in field order, then, for
 * fbrq and then ydsj, a presence byte followed by the long only when that byte is nonzero. CREATOR
 * hands each parcel read to that constructor.
 */
package com.calrevex.fxry.http.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息提醒
 */
public class XxtzReslut implements Parcelable {
    private String number;
    private String iqFymc;
    private String title;
    private String content;
    private Long fbrq;
    private Long ydsj;

    /**
     * The only constructor takes a Parcel, so Java adds no no-argument constructor; outside this
     * package and its subclasses, an instance can be obtained only through CREATOR.
     */
    protected XxtzReslut(Parcel in) {
        number = in.readString();
        iqFymc = in.readString();
        title = in.readString();
        content = in.readString();
        // Any nonzero byte counts as present; for example, fbrq null and ydsj 42 are written as 0,
        // then 1 and 42, and read back as null and 42.
        if (in.readByte() == 0) {
            fbrq = null;
        } else {
            fbrq = in.readLong();
        }
        if (in.readByte() == 0) {
            ydsj = null;
        } else {
            ydsj = in.readLong();
        }
    }

    public static final Creator<XxtzReslut> CREATOR = new Creator<XxtzReslut>() {
        @Override
        public XxtzReslut createFromParcel(Parcel in) {
            return new XxtzReslut(in);
        }

        @Override
        public XxtzReslut[] newArray(int size) {
            return new XxtzReslut[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(iqFymc);
        dest.writeString(title);
        dest.writeString(content);
        if (fbrq == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(fbrq);
        }
        if (ydsj == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(ydsj);
        }
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIqFymc() {
        return iqFymc;
    }

    public void setIqFymc(String iqFymc) {
        this.iqFymc = iqFymc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getFbrq() {
        return fbrq;
    }

    public void setFbrq(Long fbrq) {
        this.fbrq = fbrq;
    }

    public Long getYdsj() {
        return ydsj;
    }

    public void setYdsj(Long ydsj) {
        this.ydsj = ydsj;
    }
}
