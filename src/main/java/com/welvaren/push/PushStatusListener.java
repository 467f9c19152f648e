/*
 * Receives ConnCtrl state changes and records the previous and current state on the handler.
 * Reaching state 3 cancels any pending reconnect timer, and a change from 3 to 5 while keep-alive
 * is on starts Reconnection.
 */
package com.welvaren.push;

import com.welvaren.sdk.base.util.LogUtil;

class PushStatusListener implements ConnCtrl.OnStatusChangedListener {
   final PushHandler handler;

   PushStatusListener(PushHandler pushHandler) {
      this.handler = pushHandler;
   }

   public void onStatusChanged(int state, String msg) {
      LogUtil.log("SDK PUSH", "====onStatusChanged====");
      this.handler.lastState = this.handler.connState;
      this.handler.connState = state;
      if(this.handler.connState == 3) {
         if(this.handler.reConnectTimer != null) {
            this.handler.reConnectTimer.cancel();
            this.handler.reConnectTimer = null;
         }
      }

      LogUtil.log("SDK PUSH ", "Socket state changed from : " + this.handler.lastState + "" + this.handler.connState + " msg : " + msg);
      // Both the previous and new states are checked, so a 5 that follows any state other than 3
      // does not reconnect here.
      if(this.handler.lastState == 3 && state == 5 && PushHandler.keepAliveFlag) {
         this.handler.Reconnection();
      }

   }
}
