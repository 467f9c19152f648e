package com.welvaren.sdk.wxapi;

/**
 * Stand-in for the pay SDK's WeChat pay handler, which can't be had: handled like the entry
 * handler, the intent logged and the activity finished.
 */
public class WXPayEventHandlerActivity extends WXEventHandlerActivity {
}
