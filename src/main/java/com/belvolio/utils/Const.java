/*
 * Fixed link strings for the app: web pages for a social profile, the app's store listing and the
 * developer's app list, plus a page URI using an app scheme.
 */
package com.belvolio.utils;

public class Const {
	public static final String Facebook="https://www.facebook.com/ExamplePage/";
	public static final String Twitter="";
	public static final String LinkeIn="";
	public static final String GPlus="";
	public static final String AppUrl="https://play.google.com/store/apps/details?id=com.belvolio.mathtable";
	public static final String AllappUrl="https://play.google.com/store/apps/developer?id=Example+Developer";
	public static final String FBID="fb://page/100000000000000";
}
