/*
 * Constants whose values equal the names of the matching SsjjEVDEVAN methods, e.g. FUNC_showBBS is
 * "showBBS", so support can be checked before calling that method.
 */
package com.lanvelor.evdevan.core.entity;

/**
 * Names of the optional functions asked for with isSurportFunc.
 */
public class SsjjFNTag {
	public static final String FUNC_showUserCenter = "showUserCenter";
	public static final String FUNC_showGameCenter = "showGameCenter";
	public static final String FUNC_showBBS = "showBBS";
	public static final String FUNC_showFloatBar = "showFloatBar";
	public static final String FUNC_hideFloatBar = "hideFloatBar";
	public static final String FUNC_logout = "logout";
	public static final String FUNC_switchUser = "switchUser";
	public static final String FUNC_showPlatformExitDialog = "showPlatformExitDialog";
}
