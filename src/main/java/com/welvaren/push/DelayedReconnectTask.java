/*
 * Timer task that reopens the push connection through the handler's ConnCtrl with PushHandler.PORT
 * and the handler's listeners, then queues the stored request for sending.
 */
package com.welvaren.push;

import com.welvaren.sdk.base.util.LogUtil;

import java.util.TimerTask;

class DelayedReconnectTask extends TimerTask {
   final PushReceiveListener receiver;

   DelayedReconnectTask(PushReceiveListener pushReceiveListener) {
      this.receiver = pushReceiveListener;
   }

   public void run() {
      LogUtil.log("SDK PUSH", "TIMER START");
      this.receiver.handler.connCtrl.open("", PushHandler.PORT, this.receiver.handler.mOnstatusListener, this.receiver.handler.mOnReceiveListener);
      this.receiver.handler.connCtrl.send(PushHandler.request.toByteArray());
   }
}
