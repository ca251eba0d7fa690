/*
 * Checks each wording boundary of PrettyDate by building dates a set number of seconds before now.
 */
package com.veldedex.stayawake;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class PrettyDateTest {

	private static String ago(long seconds) {
		// PrettyDate measures a slightly larger gap, and its division rounds down, so ago(3599)
		// gives 3599 / 60 = 59 minutes unless a whole second passes between the two clock reads.
		return new PrettyDate(new Date(System.currentTimeMillis() - seconds * 1000)).toString();
	}

	@Test
	public void wordingChangesAtEachBoundary() {
		assertEquals("just now", ago(59));
		assertEquals("1 minute ago", ago(60));
		assertEquals("2 minutes ago", ago(120));
		assertEquals("59 minutes ago", ago(3599));
		assertEquals("1 hour ago", ago(3600));
		assertEquals("2 hours ago", ago(7200));
		assertEquals("23 hours ago", ago(86399));
		assertEquals("yesterday", ago(86400));
		assertEquals("yesterday", ago(2 * 86400 - 1));
		assertEquals("2 days ago", ago(2 * 86400));
	}
}
