/*
 * Holds one shared list of Wi-Fi entries and serializes it as a 2-byte count followed by 8 bytes
 * per entry. setNum must come before the entries are added and before getWifi is called.
 */
package com.calrevex.fxry.entity;

import com.calrevex.fxry.utils.BitOperator;

import java.util.ArrayList;
import java.util.List;

public class WifiEntity {
	private int num=0;
	/**
	 * Stays null until setNum runs. getWifi calls list.size() without a null check, so calling it
	 * earlier throws NullPointerException.
	 */
	private List<WifixhEntity> list;
	
	private WifiEntity() {}
	private static class WifiEntityHolder{
		private static WifiEntity instance=new WifiEntity();
	}
	public static synchronized WifiEntity getInstance(){
		return WifiEntityHolder.instance;
	}
	/**
	 * With num 3 the block has 26 bytes, with entries at offsets 2, 10 and 18. Adding more entries
	 * than num makes arraycopy run past the array.
	 */
	public byte[] getWifi(){
		byte result[]=new byte[2+num*8];
		System.arraycopy(BitOperator.integerTo2Bytes(num), 0, result, 0, 2);
		for(int i=0;i<list.size();i++){
			System.arraycopy(list.get(i).getWifixh(), 0, result, 2+i*8, 8);
		}
		return result;
	}
	public int getLength(){
		return 2+num*8;
	}
	public int getNum() {
		return num;
	}

	/**
	 * Setting the count also clears any entries already stored.
	 */
	public void setNum(int num) {
		this.num = num;
		if(list!=null){
			list.clear();
		}else{
			list=new ArrayList<WifixhEntity>();
		}
	}
	public List<WifixhEntity> getWifixhEntity() {
		return list;
	}

	public void addWifixhEntity(WifixhEntity wifixhentity) {
		// An entry added before the first setNum is dropped without notice.
		if(list!=null) list.add(wifixhentity);
	}

}
