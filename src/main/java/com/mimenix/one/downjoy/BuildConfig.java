package com.mimenix.one.downjoy;

public final class BuildConfig {
	public final static boolean DEBUG=false;

}
