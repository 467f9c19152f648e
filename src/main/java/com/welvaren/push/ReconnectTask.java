/*
 * Timer task that drives reconnection with backoff. It reopens the connection and queues the
 * request. On state 3 it resets the period to 30000 ms; otherwise it doubles the period and
 * schedules another attempt through Reconnection.
 */
package com.welvaren.push;

import java.util.TimerTask;

class ReconnectTask extends TimerTask {
   final PushHandler handler;

   ReconnectTask(PushHandler pushHandler) {
      this.handler = pushHandler;
   }

   public void run() {
      this.handler.connCtrl.open("", PushHandler.PORT, this.handler.mOnstatusListener, this.handler.mOnReceiveListener);
      this.handler.connCtrl.send(PushHandler.request.toByteArray());
      if(this.handler.connState == 3) {
         this.handler.reConnectPeriod = 30000;
         // the status listener may have cancelled it already
         if(this.handler.reConnectTimer != null) {
            this.handler.reConnectTimer.cancel();
            this.handler.reConnectTimer = null;
         }

         return;
      }

      // back off exponentially, capped at two hours
      this.handler.reConnectPeriod = this.handler.reConnectPeriod * 2;
      // For example 30000 doubles to 60000 and then 120000; once a doubling exceeds 7200000, the
      // period is clamped to 7200000.
      if(this.handler.reConnectPeriod < 7200001) {
         this.handler.Reconnection();
      } else {
         this.handler.reConnectPeriod = 7200000;
         this.handler.Reconnection();
      }

   }
}
