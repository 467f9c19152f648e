/*
 * The fields are public and unchecked, so name, uid or ext may each be null.
 */
package com.lanvelor.evdevan.core.entity;

/**
 * The signed-in account as the channel reports it.
 */
public class SsjjFNUser {
	public String name;
	public String uid;
	public String ext;
}
