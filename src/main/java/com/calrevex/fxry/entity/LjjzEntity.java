/*
 * Packs one neighbour cell's data into a fixed 10-byte record, which JzEntity.getJz places after
 * its header.
 */
package com.calrevex.fxry.entity;

import com.calrevex.fxry.utils.BitOperator;

public class LjjzEntity {
	/*LAC,相邻基站LAC*/
	private int lac;
	/*CID,相邻基站CID*/
	private int cid;
	/*BID,相邻基站BID*/
	private int bid=0;
	/*基站绝对频率信道*/
	private int arfcn=0;
	/*RxLev相邻基站RxLev*/
	private int rxlev;
	/**
	 * A single reserved byte, written at offset 9 of each record.
	 */
	private byte[] yl={0x00};
	
	/**
	 * The layout is lac at 0-1, cid at 2-3, bid at 4-5, arfcn at 6-7, rxlev at 8, and the reserved
	 * byte at 9. A new array is built on each call.
	 */
	public byte[] getLjjz(){
		byte result[]=new byte[10];
		System.arraycopy(BitOperator.integerTo2Bytes(lac), 0, result, 0, 2);
		System.arraycopy(BitOperator.integerTo2Bytes(cid), 0, result, 2, 2);
		System.arraycopy(BitOperator.integerTo2Bytes(bid), 0, result, 4, 2);
		System.arraycopy(BitOperator.integerTo2Bytes(arfcn), 0, result, 6, 2);
		// Only the first of the two bytes returned for rxlev is copied, into offset 8.
		System.arraycopy(BitOperator.integerTo2Bytes(rxlev), 0, result, 8, 1);
		System.arraycopy(yl, 0, result, 9, 1);
		
		return result;
	}

	public int getLac() {
		return lac;
	}

	public void setLac(int lac) {
		this.lac = lac;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public int getBid() {
		return bid;
	}

	public void setBid(int bid) {
		this.bid = bid;
	}

	public int getArfcn() {
		return arfcn;
	}

	public void setArfcn(int arfcn) {
		this.arfcn = arfcn;
	}

	public int getRxlev() {
		return rxlev;
	}

	public void setRxlev(int rxlev) {
		this.rxlev = rxlev;
	}

	
}
