/*
 * Timer task that passes a stored JSON payload to the handler's pushMsg when run, printing the
 * stack trace if that throws JSONException.
 */
package com.welvaren.push;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

class PushMsgTask extends TimerTask {
   final PushHandler handler;
   final JSONObject payload;

   PushMsgTask(PushHandler handler, JSONObject payload) {
      this.handler = handler;
      this.payload = payload;
   }

   public void run() {
      try {
         this.handler.pushMsg(this.payload);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }
}
