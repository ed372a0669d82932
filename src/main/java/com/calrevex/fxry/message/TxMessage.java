/*
 * Wraps a payload in a frame using one shared builder. Callers set the IMEI and the data, and
 * toMessage then adds the header, length, checksum and end marker. Each toMessage call advances a
 * counter shared by every caller and logs the frame as hex.
 */
package com.calrevex.fxry.message;

import android.util.Log;

import com.calrevex.fxry.utils.BCDOperater;
import com.calrevex.fxry.utils.BitOperator;

import java.io.Serializable;

/**
 * 统一消息格式如下：起始码+消息体ID+计数器+Imei号+数据长度+校验和+数据内容+结尾码
 */
public class TxMessage implements Serializable{	
	private static final long serialVersionUID = 370179764169991844L;
	/*起始码：2字节
	 * 名称		值
	 * 起始码	0xFA0xAF*/
	private byte[] start={(byte)0xFA,(byte)0xAF};
	/*消息体ID 2字节*/
	private short msgid=3;
	/**
	 * Incremented before it is written, so the first frame carries 1. Being a short, it wraps to
	 * negative after 32767.
	 */
	private short counter=0;
	/*IMEI	8字节		终端IMEI号*/
	private byte[] imei;
	/*数据长度	2字节*/
	private short length=0;
	/*校验和	2字节		由数据内容计算*/
	private short crc;
	
	/**
	 * Points at the same array as start, so the frame begins and ends with the same two bytes.
	 */
	private byte[] stop=start;
	/*协议数据*/
	private byte[] data=null;
	
	private TxMessage() {
	}
	private static class MessageHolder{
		private static TxMessage instance=new TxMessage();
	}
    public static synchronized TxMessage getInstance(){
        return MessageHolder.instance;
    }
	
	/**
	 * The IMEI becomes 8 BCD bytes. It must be set before toMessage, which copies it without a
	 * null check.
	 */
	public void setImei(String imei) {
		this.imei = BCDOperater.string2Bcdl(imei, 8);
	}
	
	public byte[] getData() {
		return data;
	}
	public void setData(byte[] data) {
		this.data = data;
	}
	
	public byte[] toMessage(){
		counter++;
		// The cast keeps only the low 16 bits of the payload length.
		this.length=(short)this.data.length;
		this.crc=checksum(data,length);
		// The 20 extra bytes are the 18-byte header (2+2+2+8+2+2) plus the 2-byte end marker.
		byte[] result=new byte[20+length];
		System.arraycopy(start, 0, result, 0, 2);
		System.arraycopy(BitOperator.ShortToBytes(msgid), 0, result, 2, 2);
		System.arraycopy(BitOperator.ShortToBytes(counter), 0, result, 4, 2);
		System.arraycopy(imei, 0, result, 6, 8);
		System.arraycopy(BitOperator.ShortToBytes(length), 0, result, 14, 2);
		System.arraycopy(BitOperator.ShortToBytes(crc), 0, result, 16, 2);
		int index=18;
		System.arraycopy(data, 0, result, index, length);
		index+=length;
		System.arraycopy(stop, 0, result, index, 2);
		int len=0;
		String temp="";
		// Each byte prints as two lowercase hex digits followed by a space. For example, 0xFA
		// prints "fa" and 0x05 is padded to "05".
		for(byte b:result){
			String s=String.format("%x", b);
			if(s.length()==1){
				s="0"+s;
			}
			temp+=s+" ";
			len++;
		}
		Log.i("message-dw-fs", temp);
		Log.i("message-dw-fs", len+"");
		return result;
	}

	/**
	 * Sums the first len bytes of data with end-around carry and returns
	 * the complemented 16-bit result.
	 * 
	 * @param data
	 *            bytes to sum
	 * @param len
	 *            number of bytes
	 * @return the checksum
	 */
	public short checksum(byte[] data, int len) {
		// The bytes are summed one at a time, not as 16-bit words. For data {0x01,0x02} with len 2
		// the sum is 3, and the result is ~3 & 0xFFFF = 0xFFFC, returned as -4.
		int sum = 0;
		int total_length = len;
		int i = 0;
		while (total_length > 1) {
			sum += data[i] & 0xff;
			i++;
			// Folds the carry back into the low 16 bits once the sign bit is set, before the int
			// can overflow.
			if ((sum & 0x80000000) > 0) {
				sum = (sum & 0xFFFF) + (sum >> 16);
			}
			total_length--;
		}

		if (total_length == 1) {
			// Adds the array's last byte, which equals data[len-1] only when len equals
			// data.length, as toMessage passes.
			sum += data[data.length - 1] & 0xff;
		}

		while (sum >> 16 > 0) {
			sum = (sum & 0xFFFF) + (sum >> 16);
		}
		// A sum of exactly 0xFFFF is returned unchanged rather than complemented to 0. With len 0
		// the sum is 0 and the result is 0xFFFF.
		sum = sum == 0xFFFF ? sum & 0xffff : ~sum & 0xffff;
		return (short) sum;
	}
}
