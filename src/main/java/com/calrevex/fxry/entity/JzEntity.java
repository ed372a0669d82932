/*
 * Packs the serving cell's data and its neighbour cells into one byte block: a 14-byte header
 * followed by 10 bytes per neighbour. MCC and MNC are read from the shared BaseEntity. Callers
 * should call setNbr_num first, which resets the neighbour list, then add each LjjzEntity, and
 * only then call getJz or getLength.
 */
package com.calrevex.fxry.entity;

import com.calrevex.fxry.utils.BitOperator;

import java.util.ArrayList;
import java.util.List;

public class JzEntity {
	/*lac_sid:定位基站LAC*/
	private int lac_sid;
	/*cid_nid:定位基站CID*/
	private int cid_nid;
	/*bid:基站BID*/
	private int bid=0;
	/*基站绝对频率信道*/
	private int arfcn=0;
	/*rxlev:定位基站信号强度*/
	private int rxlev;
	/*nbr_num:临近基站数量*/
	private int nbr_num=0;
	/**
	 * Stays null until setNbr_num is first called, so calling addLjjzentity before that throws
	 * NullPointerException.
	 */
	private List<LjjzEntity> list;
	
	
	private JzEntity() {}
	private static class JzEntityHolder{
		private static JzEntity instance=new JzEntity();
	}
	public static synchronized JzEntity getInstance(){
		return JzEntityHolder.instance;
	}
	/**
	 * With nbr_num 2 the array has 34 bytes, and the neighbours go at offsets 14 and 24. If fewer
	 * entries were added, the trailing bytes stay zero. If more were added than nbr_num, arraycopy
	 * runs past the array and throws.
	 */
	public byte[] getJz(){
		byte result[]=new byte[14+nbr_num*10];
		System.arraycopy(BitOperator.integerTo2Bytes(BaseEntity.getInstance().getMcc()), 0, result, 0, 2);
		System.arraycopy(BitOperator.integerTo2Bytes(BaseEntity.getInstance().getMnc()), 0, result, 2, 2);
		System.arraycopy(BitOperator.integerTo2Bytes(lac_sid), 0, result, 4, 2);
		System.arraycopy(BitOperator.integerTo2Bytes(cid_nid), 0, result, 6, 2);
		System.arraycopy(BitOperator.integerTo2Bytes(bid), 0, result, 8, 2);
		System.arraycopy(BitOperator.integerTo2Bytes(arfcn), 0, result, 10, 2);
		// rxlev and the neighbour count take one byte each, at offsets 12 and 13.
		System.arraycopy(BitOperator.integerTo1Bytes(rxlev), 0, result, 12, 1);
		System.arraycopy(BitOperator.integerTo1Bytes(nbr_num), 0, result, 13, 1);
		if(list!=null){
			for(int i=0;i<list.size();i++){
				System.arraycopy(list.get(i).getLjjz(), 0, result, 14+i*10, 10);
			}
		}
		
		return result;
	}
	/**
	 * Uses the same formula as the array size in getJz, so callers can reserve space before the
	 * block is built.
	 */
	public int getLength(){
		return 14+nbr_num*10;
	}
	public int getLac_sid() {
		return lac_sid;
	}
	public void setLac_sid(int lac_sid) {
		this.lac_sid = lac_sid;
	}
	public int getCid_nid() {
		return cid_nid;
	}
	public void setCid_nid(int cid_nid) {
		this.cid_nid = cid_nid;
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
	public int getNbr_num() {
		return nbr_num;
	}
	/**
	 * Setting the count also empties the neighbour list, so neighbours must be added after this
	 * call.
	 */
	public void setNbr_num(int nbr_num) {
		this.nbr_num = nbr_num;
		if(list!=null){
			list.clear();
		}else{
			list=new ArrayList<LjjzEntity>();
		}
	}
	public List<LjjzEntity> getLjjzentity() {
		return list;
	}

	/**
	 * Appends without checking against nbr_num.
	 */
	public void addLjjzentity(LjjzEntity ljjzentity) {
		list.add(ljjzentity);
	}
}
