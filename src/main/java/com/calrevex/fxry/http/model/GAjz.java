/*
 * Serializable bundle of twenty-eight values stored in private fields, each exposed by a getter
 * and setter pair that assigns and returns the value unchanged. Every field is boxed or String, so
 * each starts null and stays null until set. The class does no parsing, formatting or cross-field
 * checks.
 */
package com.calrevex.fxry.http.model;

import java.io.Serializable;

public class GAjz implements Serializable {

	private String iqFymc;
	private String iqFyid;
	private String number;
	private String jzbm;
	/**
	 * kplb and jaflag are Integer rather than int, so an absent value is null and unboxing it
	 * throws.
	 */
	private Integer kplb;
	private String gldxlb;
	private String xm;
	private String xb;
	private String mz;
	private String zjlx;
	private String zjhm;
	/**
	 * csrq, sqjzksrq, sqjzjsrq and jarq are Long and are stored as given with no range or ordering
	 * check, so sqjzksrq may be larger than sqjzjsrq.
	 */
	private Long csrq;
	private String whcd;
	private String zw;
	private String zzmm;
	private String yzzmm;
	private String hyzk;
	private String grlxdh;
	/**
	 * zp and jzryzpfile are two independent String fields; setting one does not update the other.
	 */
	private String zp;
	private String jzlb;
	private String sqjzqx;
	/**
	 * sqjzqx is a String kept beside these Long values; nothing derives any one of them from the
	 * others.
	 */
	private Long sqjzksrq;
	private Long sqjzjsrq;
	private Long jarq;
	private Integer jaflag;
	private String cbspt;

	/**
	 * gljb and jzryzpfile are declared after the rest but serialize like the others, since neither
	 * is transient or static.
	 */
	private String gljb;

	private String jzryzpfile;

	public String getIqFymc() {
		return iqFymc;
	}

	public void setIqFymc(String iqFymc) {
		this.iqFymc = iqFymc;
	}

	public String getIqFyid() {
		return iqFyid;
	}

	public void setIqFyid(String iqFyid) {
		this.iqFyid = iqFyid;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getJzbm() {
		return jzbm;
	}

	public void setJzbm(String jzbm) {
		this.jzbm = jzbm;
	}

	public Integer getKplb() {
		return kplb;
	}

	public void setKplb(Integer kplb) {
		this.kplb = kplb;
	}

	public String getGldxlb() {
		return gldxlb;
	}

	public void setGldxlb(String gldxlb) {
		this.gldxlb = gldxlb;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getXb() {
		return xb;
	}

	public void setXb(String xb) {
		this.xb = xb;
	}

	public String getMz() {
		return mz;
	}

	public void setMz(String mz) {
		this.mz = mz;
	}

	public String getZjlx() {
		return zjlx;
	}

	public void setZjlx(String zjlx) {
		this.zjlx = zjlx;
	}

	public String getZjhm() {
		return zjhm;
	}

	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}

	public Long getCsrq() {
		return csrq;
	}

	public void setCsrq(Long csrq) {
		this.csrq = csrq;
	}

	public String getWhcd() {
		return whcd;
	}

	public void setWhcd(String whcd) {
		this.whcd = whcd;
	}

	public String getZw() {
		return zw;
	}

	public void setZw(String zw) {
		this.zw = zw;
	}

	public String getZzmm() {
		return zzmm;
	}

	public void setZzmm(String zzmm) {
		this.zzmm = zzmm;
	}

	public String getYzzmm() {
		return yzzmm;
	}

	public void setYzzmm(String yzzmm) {
		this.yzzmm = yzzmm;
	}

	public String getHyzk() {
		return hyzk;
	}

	public void setHyzk(String hyzk) {
		this.hyzk = hyzk;
	}

	public String getGrlxdh() {
		return grlxdh;
	}

	public void setGrlxdh(String grlxdh) {
		this.grlxdh = grlxdh;
	}

	public String getZp() {
		return zp;
	}

	public void setZp(String zp) {
		this.zp = zp;
	}

	public String getJzlb() {
		return jzlb;
	}

	public void setJzlb(String jzlb) {
		this.jzlb = jzlb;
	}

	public String getSqjzqx() {
		return sqjzqx;
	}

	public void setSqjzqx(String sqjzqx) {
		this.sqjzqx = sqjzqx;
	}

	public Long getSqjzksrq() {
		return sqjzksrq;
	}

	public void setSqjzksrq(Long sqjzksrq) {
		this.sqjzksrq = sqjzksrq;
	}

	public Long getSqjzjsrq() {
		return sqjzjsrq;
	}

	public void setSqjzjsrq(Long sqjzjsrq) {
		this.sqjzjsrq = sqjzjsrq;
	}

	public Long getJarq() {
		return jarq;
	}

	public void setJarq(Long jarq) {
		this.jarq = jarq;
	}

	public Integer getJaflag() {
		return jaflag;
	}

	public void setJaflag(Integer jaflag) {
		this.jaflag = jaflag;
	}

	public String getCbspt() {
		return cbspt;
	}

	public void setCbspt(String cbspt) {
		this.cbspt = cbspt;
	}

	public String getGljb() {
		return gljb;
	}

	public void setGljb(String gljb) {
		this.gljb = gljb;
	}

	public String getJzryzpfile() {
		return jzryzpfile;
	}

	public void setJzryzpfile(String jzryzpfile) {
		this.jzryzpfile = jzryzpfile;
	}
}
