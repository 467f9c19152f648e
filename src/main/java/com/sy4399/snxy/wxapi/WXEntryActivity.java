/*
 * Adds nothing to WXEventHandlerActivity, so every behaviour of this activity is inherited.
 */
package com.sy4399.snxy.wxapi;

import com.welvaren.sdk.wxapi.WXEventHandlerActivity;

public class WXEntryActivity extends WXEventHandlerActivity{

}
