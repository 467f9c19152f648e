/*
 * Carries one purchase's values from the game to the channel's pay call; amounts and counts stay
 * strings, except the int rate.
 */
package com.lanvelor.evdevan.core.entity;

/**
 * One order as the game describes it; the fields are filled by the caller and read by the channel.
 */
public class SsjjFNProduct {
	public String uid;
	public String productName;
	public String productDesc;
	public String price;
	public String productCount;
	public int rate;
	public String productId;
	public String coinName;
	public String callbackInfo;
	public String serverId;
	public String roleName;
	public String roleId;
	public String level;

	@Override
	public String toString() {
		// Leaves out productDesc and coinName, so a logged order shows neither.
		return "uid=" + uid + ", productName=" + productName + ", price=" + price + ", productCount=" + productCount
				+ ", rate=" + rate + ", productId=" + productId + ", callbackInfo=" + callbackInfo + ", serverId="
				+ serverId + ", roleId=" + roleId + ", roleName=" + roleName + ", level=" + level;
	}
}
