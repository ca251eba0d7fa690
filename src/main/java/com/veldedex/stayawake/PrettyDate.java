/*
 * Words the gap between a fixed Date and now by dividing it down through seconds, minutes, hours
 * and days, stopping at the first unit under its limit.
 */
package com.veldedex.stayawake;

import java.util.Date;

/**
 * Says how long ago a date was, in words, for the history list.
 */
public class PrettyDate {

	private final Date date;

	public PrettyDate(Date date) {
		this.date = date;
	}

	@Override
	public String toString() {
		long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
		// A date in the future gives a negative count and so also reads just now.
		if (seconds < 60) {
			return "just now";
		}
		long minutes = seconds / 60;
		if (minutes < 60) {
			return minutes == 1 ? "1 minute ago" : minutes + " minutes ago";
		}
		long hours = minutes / 60;
		if (hours < 24) {
			return hours == 1 ? "1 hour ago" : hours + " hours ago";
		}
		long days = hours / 24;
		// Any gap of 24 to 47 whole hours reads yesterday.
		if (days < 2) {
			return "yesterday";
		}
		return days + " days ago";
	}
}
