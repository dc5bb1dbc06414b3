/*
 * Collects the custom permission name strings for push and message delivery as constants in a
 * nested holder class, with the outer class serving only as a namespace.
 */
package com.calrora.xixiangyu;

//This is the App's push Permissions
public final class PushPermissions{

	public static final class Permissions{  
		public static final String RECEIVE_MSG = "com.seltetix.nim.permission.RECEIVE_MSG";
		public static final String MIPUSH_RECEIVE = "com.seltetix.nim.permission.MIPUSH_RECEIVE";
		public static final String PUSH_MESSAGE = "com.seltetix.nim.push.permission.MESSAGE";
		public static final String C2D_MESSAGE = "com.seltetix.nim.permission.C2D_MESSAGE";
	};
}
