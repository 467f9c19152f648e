/*
 * Adds nothing to WXPayEventHandlerActivity, so every behaviour of this activity is inherited.
 */
package com.sy4399.snxy.wxapi;

import com.welvaren.sdk.wxapi.WXPayEventHandlerActivity;

public class WXPayEntryActivity extends WXPayEventHandlerActivity{

}
