/*
 * Holds one shared set of status flags, each kept as a string of binary digits, and packs them
 * into a 4-byte status field. Setters replace single flags and getBjzt concatenates them into
 * bytes. Because getInstance hands every caller the same object, a flag set anywhere shows up in
 * every later getBjzt.
 */
package com.calrevex.fxry.entity;

import com.calrevex.fxry.utils.BitOperator;

public class BjztEntity {
	/*定位
	 * 0:无，1：手动
	 * */
	private String isdy="0";
	private String iscx="0";
	private String isds="0";
	
	/*isyl:预留*/
	private String isyl="0000";
	
	/*isdd:0：电滴,100%，1：
	 * */
	private String isdd="0";
	
	/*isnfcbh:0:主服务器，1：备份服务器*/
	private String isnfcbh="0";
	
	/*iszd:0：没找到充电桩，1：找到充电桩*/
	private String iszd="0";
	
	/*iswifijr:0：关闭wifi进入，1：开启wifi*/
	private String iswifijr="1";
	
	/*iswifilk:0：关闭离开，1：开启离开*/
	private String iswifilk="0";
	
	/*iswifiqds:主服务器*/
	private String iswifiqds="0";
	
	/*iswifiqdf:0：报警，1：不报警*/
	private String iswifiqdf="1";
	/*isyl2:备用*/
	private String isyl2="00";
	/*isyl3:单位：半小时*/
	private String isyl3="00000000";
	/*isyl4:用户开启还是关闭*/
	private String isyl4="00000000";
	
	private BjztEntity() {
	}
	private static class BjztEntityHolder{
		private static BjztEntity instance=new BjztEntity();
	}
	/**
	 * The holder class creates the single instance on first use.
	 */
	public static synchronized BjztEntity getInstance(){
		return BjztEntityHolder.instance;
	}
	
	/**
	 * Each call builds a new 4-byte array. Integer.parseInt with radix 2 throws
	 * NumberFormatException if a flag string holds anything other than 0 and 1 digits.
	 */
	public byte[] getBjzt(){
		byte result[]=new byte[4];
		System.arraycopy(BitOperator.integerTo1Bytes(Integer.parseInt(isyl4, 2)), 0, result, 0, 1);
		System.arraycopy(BitOperator.integerTo1Bytes(Integer.parseInt(isyl3, 2)), 0, result, 1, 1);
		
		// Byte 2 packs, from high bit to low, isyl2 (two bits), iswifiqdf, iswifiqds, iswifilk,
		// iswifijr, iszd and isnfcbh. The defaults give "00100100", which is 36.
		System.arraycopy(BitOperator.integerTo1Bytes(Integer.parseInt(isyl2+iswifiqdf+iswifiqds+iswifilk+iswifijr+iszd+isnfcbh, 2)), 0, result, 2, 1);
		
		// Byte 3 packs isdd as the high bit, then the four isyl bits, then isds, iscx, and isdy as
		// the lowest bit. The defaults give 0, and setIsdy("1") alone gives 1.
		System.arraycopy(BitOperator.integerTo1Bytes(Integer.parseInt(isdd+isyl+isds+iscx+isdy, 2)), 0, result, 3, 1);
		
		return result;
	}

	public void setIsdy(String isdy) {
		this.isdy = isdy;
	}
	public void setIscx(String iscx) {
		this.iscx = iscx;
	}
	public void setIsds(String isds){
		this.isds = isds;
	}
	public void setIsyl(String isyl) {
		this.isyl = isyl;
	}
	public void setIsdd(String isdd) {
		this.isdd = isdd;
	}
	public void setIsnfcbh(String isnfcbh) {
		this.isnfcbh = isnfcbh;
	}
	public void setIszd(String iszd) {
		this.iszd = iszd;
	}
	public void setIswifijr(String iswifijr) {
		this.iswifijr = iswifijr;
	}
	public void setIswifilk(String iswifilk) {
		this.iswifilk = iswifilk;
	}
	public void setIswifiqds(String iswifiqds) {
		this.iswifiqds = iswifiqds;
	}
	public void setIswifiqdf(String iswifiqdf) {
		this.iswifiqdf = iswifiqdf;
	}
	public void setIsyl2(String isyl2) {
		this.isyl2 = isyl2;
	}
}
