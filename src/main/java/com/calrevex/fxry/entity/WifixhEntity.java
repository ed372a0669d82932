/*
 * Packs one Wi-Fi entry into 8 bytes: the MAC converted by BCDOperater into 6 bytes, one reserved
 * byte, and rssi as one byte.
 */
package com.calrevex.fxry.entity;

import com.calrevex.fxry.utils.BCDOperater;
import com.calrevex.fxry.utils.BitOperator;

public class WifixhEntity {
	/*MAC,mac地址*/
	private String mac;
	private byte[] yl={0x00};
	/*rssi,信号质量 */
	private int rssi;
	
	public byte[] getWifixh(){
		// index moves from 0 to 6 to 7 as each field is written.
		int index=0;
		byte result[]=new byte[8];
		
		System.arraycopy(BCDOperater.string2Bcdl(mac, 6), 0, result, index, 6);
		index+=6;
		System.arraycopy(yl, 0, result, index, 1);
		index+=1;
		System.arraycopy(BitOperator.integerTo1Bytes(rssi), 0, result, index, 1);
		return result;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public int getRssi() {
		return rssi;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}	
}
