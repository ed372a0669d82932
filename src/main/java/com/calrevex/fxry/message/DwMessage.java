/*
 * Builds the payload of a location report. It first refreshes the shared Wi-Fi and cell singletons
 * through Common and records the IMEI in the caller's parameter map. It then writes a 48-byte
 * fixed section: status, signal value, BCD time, the 4-byte flags from BjztEntity, BCD health
 * readings, and a 28-byte block from GpsEntity. The Wi-Fi block and the cell block follow. Block
 * sizes come from the singletons' getLength, which must match what their serializers write.
 */
package com.calrevex.fxry.message;

import android.content.Context;

import com.calrevex.base.utils.DateUtil;
import com.calrevex.fxry.common.Common;
import com.calrevex.fxry.entity.BaseEntity;
import com.calrevex.fxry.entity.BjztEntity;
import com.calrevex.fxry.entity.GpsEntity;
import com.calrevex.fxry.entity.JzEntity;
import com.calrevex.fxry.entity.WifiEntity;
import com.calrevex.fxry.utils.BCDOperater;
import com.calrevex.fxry.utils.BitOperator;

import java.util.Date;
import java.util.Map;

public class DwMessage {
	/*dwzt 
	 * 0:有效定位 1:保留							
	 * 1:进入SOS状态	2:定位类型:0-GPS;1-WiFi;2-蓝牙;3-基站																										
	 * 3:Acc有效	4：保留																										
	 * 5:	6:保留	7:保留*/
	private String dwzt="00000111";
	
	/**
	 * volt, run, hr, blood_h and blood_l are digit strings BCD-encoded into fixed widths at
	 * offsets 12 to 19.
	 */
	private String volt="0";
	
	private String run="0";
	
	private String hr="0";
	
	private String blood_h="0";
	private String blood_l="0";
	
	private WifiEntity wifientity;
	private JzEntity jzentity;
	
	public DwMessage() {}
	
	/**
	 * getWifiData and getJzData run before the lengths are read, so the array is sized from the
	 * freshly filled singletons. With one Wi-Fi entry and two neighbour cells the result has 48 +
	 * 10 + 34 = 92 bytes.
	 */
	public byte[] getDw(Context context,Map<String, String> param,Integer bdid){
		Common common=new Common(context);
		common.getWifiData();
		common.getJzData();
		WifiEntity wifientity=WifiEntity.getInstance();
		JzEntity jzentity=JzEntity.getInstance();
		param.put("imei", BaseEntity.getInstance().getIMEI());
		// 48 is 1 + 1 + 6 + 4 + 2 + 2 + 2 + 1 + 1 for the fields below, plus 28 for the GPS block.
		byte result[]=new byte[48+wifientity.getLength()+jzentity.getLength()];
		
		System.arraycopy(BitOperator.integerTo1Bytes(Integer.parseInt(dwzt, 2)), 0, result, 0, 1);
		System.arraycopy(BitOperator.integerTo1Bytes(BaseEntity.getInstance().getCsq()), 0, result, 1, 1);
		// The 12-digit yyMMddHHmmss timestamp goes into 6 bytes, two digits per byte.
		System.arraycopy(BCDOperater.string2Bcd(DateUtil.dateToString(new Date(),"yyMMddHHmmss")), 0, result, 2, 6);
		System.arraycopy(BjztEntity.getInstance().getBjzt(), 0, result, 8, 4);
		System.arraycopy(BCDOperater.string2Bcdl(volt, 2), 0, result, 12, 2);
		System.arraycopy(BCDOperater.string2Bcdl(run, 2), 0, result, 14, 2);
		System.arraycopy(BCDOperater.string2Bcdl(hr, 2), 0, result, 16, 2);
		System.arraycopy(BCDOperater.string2Bcdl(blood_h, 1), 0, result, 18, 1);
		System.arraycopy(BCDOperater.string2Bcdl(blood_l, 1), 0, result, 19, 1);
		//指定定位方式
		System.arraycopy(GpsEntity.getInstance().getDw(context, param, bdid), 0, result, 20, 28);
		System.arraycopy(wifientity.getWifi(), 0, result, 48, wifientity.getLength());
		// The cell block starts right after the Wi-Fi block, at 48 plus the Wi-Fi length.
		System.arraycopy(jzentity.getJz(), 0, result, 48+wifientity.getLength(), jzentity.getLength());
		return result;
	}

	public void setDwzt(String dwzt) {
		this.dwzt = dwzt;
	}
	public void setVolt(String volt) {
		this.volt = volt;
	}
	public void setRun(String run) {
		this.run = run;
	}
	public void setHr(String hr) {
		this.hr = hr;
	}
	public void setBlood_h(String blood_h) {
		this.blood_h = blood_h;
	}
	public void setBlood_l(String blood_l) {
		this.blood_l = blood_l;
	}
	public WifiEntity getWifientity() {
		return wifientity;
	}

	public void setWifientity(WifiEntity wifientity) {
		this.wifientity = wifientity;
	}

	public JzEntity getJzentity() {
		return jzentity;
	}

	public void setJzentity(JzEntity jzentity) {
		this.jzentity = jzentity;
	}
	
}
