/*
 * Serializable holder of a String alert_type, a Long alert_time and a String dwddwzmc, each passed
 * through a plain getter and setter with no checking.
 */
package com.calrevex.fxry.http.model;

import java.io.Serializable;

public class AlertData  implements Serializable {
	private String alert_type;
	/**
	 * Boxed Long, so an unset value reads back as null and unboxing it would throw.
	 */
	private Long alert_time ;
	private String dwddwzmc ;

	public String getAlert_type() {
		return alert_type;
	}

	public void setAlert_type(String alert_type) {
		this.alert_type = alert_type;
	}

	public Long getAlert_time() {
		return alert_time;
	}

	public void setAlert_time(Long alert_time) {
		this.alert_time = alert_time;
	}

	public String getDwddwzmc() {
		return dwddwzmc;
	}

	public void setDwddwzmc(String dwddwzmc) {
		this.dwddwzmc = dwddwzmc;
	}
}
