/*
 * Serializable record of twenty-two values held in private fields, each read and written by a
 * getter and setter that store exactly what they are given. Six of them are Long and sixteen are
 * String; nothing sets defaults, so a new instance has every field null.
 */
package com.calrevex.fxry.http.model;

import java.io.Serializable;

public class FlyzScfwzxdjlog implements Serializable {

	/**
	 * counter is a String, so any numeric comparison or increment needs parsing by the caller.
	 */
	private String counter;
	private String iqFymc;
	/**
	 * iqFymc and iqFyid are set independently; nothing keeps them consistent with each other.
	 */
	private String iqFyid;
	private Long jdrq;
	private String jdr;
	private String zxr;
	private String zxsxlxzx;
	private String xb;
	private String sfzyzsq;
	private String dfyj;
	private String sqbm;
	private String slqk;
	private String djr;
	/**
	 * djr and djrid are stored separately with no link enforced between them.
	 */
	private String djrid;
	/**
	 * Unboxing any of the six Long fields while it is unset throws NullPointerException.
	 */
	private Long djrq;
	private String ajzt;
	private Long pjrq;
	private Long seeDate;
	private Long dbcbDate;
	private Long sqdqrq;
	private String appid;
	private String number;

	public String getCounter() {
		return counter;
	}

	public void setCounter(String counter) {
		this.counter = counter;
	}

	public String getIqFyid() {
		return iqFyid;
	}

	public void setIqFyid(String iqFyid) {
		this.iqFyid = iqFyid;
	}

	public String getIqFymc() {
		return iqFymc;
	}

	public void setIqFymc(String iqFymc) {
		this.iqFymc = iqFymc;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getZxr() {
		return zxr;
	}

	public void setZxr(String zxr) {
		this.zxr = zxr;
	}

	public String getXb() {
		return xb;
	}

	public void setXb(String xb) {
		this.xb = xb;
	}

	public String getZxsxlxzx() {
		return zxsxlxzx;
	}

	public void setZxsxlxzx(String zxsxlxzx) {
		this.zxsxlxzx = zxsxlxzx;
	}

	public String getSfzyzsq() {
		return sfzyzsq;
	}

	public void setSfzyzsq(String sfzyzsq) {
		this.sfzyzsq = sfzyzsq;
	}

	public Long getJdrq() {
		return jdrq;
	}

	public void setJdrq(Long jdrq) {
		this.jdrq = jdrq;
	}

	public String getJdr() {
		return jdr;
	}

	public void setJdr(String jdr) {
		this.jdr = jdr;
	}

	public String getDfyj() {
		return dfyj;
	}

	public void setDfyj(String dfyj) {
		this.dfyj = dfyj;
	}

	public String getSqbm() {
		return sqbm;
	}

	public void setSqbm(String sqbm) {
		this.sqbm = sqbm;
	}

	public String getSlqk() {
		return slqk;
	}

	public void setSlqk(String slqk) {
		this.slqk = slqk;
	}

	public String getDjr() {
		return djr;
	}

	public void setDjr(String djr) {
		this.djr = djr;
	}

	public String getDjrid() {
		return djrid;
	}

	public void setDjrid(String djrid) {
		this.djrid = djrid;
	}

	public Long getDjrq() {
		return djrq;
	}

	public void setDjrq(Long djrq) {
		this.djrq = djrq;
	}

	public Long getPjrq() {
		return pjrq;
	}

	public void setPjrq(Long pjrq) {
		this.pjrq = pjrq;
	}

	public String getAjzt() {
		return ajzt;
	}

	public void setAjzt(String ajzt) {
		this.ajzt = ajzt;
	}

	public Long getSeeDate() {
		return seeDate;
	}

	public void setSeeDate(Long seeDate) {
		this.seeDate = seeDate;
	}

	public Long getDbcbDate() {
		return dbcbDate;
	}

	public void setDbcbDate(Long dbcbDate) {
		this.dbcbDate = dbcbDate;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public Long getSqdqrq() {
		return sqdqrq;
	}

	public void setSqdqrq(Long sqdqrq) {
		this.sqdqrq = sqdqrq;
	}
}
