/*
 * Handles each frame body delivered by ReceiveThread: parses it as a ResponseMessage, updates the
 * handler's shared keep-alive flags, and then replies or reconnects. While keep-alive stays on, a
 * heartbeat or push message is answered with a heartbeat. When the server sets willDisconnect or
 * keep-alive is off, the connection is closed and a DelayedReconnectTask is scheduled after PERIOD
 * on a fresh timer.
 */
package com.welvaren.push;

import com.google.protobuf.InvalidProtocolBufferException;
import com.welvaren.sdk.base.util.LogUtil;

import java.util.Timer;

class PushReceiveListener implements ConnCtrl.OnReceiveListener {
   final PushHandler handler;

   PushReceiveListener(PushHandler pushHandler) {
      this.handler = pushHandler;
   }

   public void onReceive(byte[] data, int offset, int length) {
      try {
         PushResponse.ResponseMessage message = PushResponse.ResponseMessage.parseFrom(data);
         PushHandler.willDisconnect = message.getWillDisconnect();
         // willDisconnect overrides keepAliveSetting: with the setting true but willDisconnect
         // true, keepAliveFlag becomes false, which leads to the close and delayed reconnect
         // below.
         PushHandler.keepAliveFlag = PushHandler.willDisconnect ? false : PushHandler.keepAliveSetting;
         int cmd = message.getCmd().getNumber();
         if(PushHandler.keepAliveFlag && cmd == PushResponse.ResponseMessage.ResponseCmd.CMD_HEART_BEAT_VALUE) {
            if(PushHandler.heartBeat != null) {
               this.handler.connCtrl.send(PushHandler.heartBeat.toByteArray());
            } else {
               // Builds a heartbeat when no cached one exists.
               this.handler.connCtrl.send(this.handler.BuildRequestHeartBeat().toByteArray());
            }
         }

         if(cmd == PushResponse.ResponseMessage.ResponseCmd.CMD_PUSH_MESSAGE_VALUE) {
            this.handler.PushMessage(message);
            if(PushHandler.keepAliveFlag) {
               if(PushHandler.heartBeat != null) {
                  this.handler.connCtrl.send(PushHandler.heartBeat.toByteArray());
               } else {
                  this.handler.connCtrl.send(this.handler.BuildRequestHeartBeat().toByteArray());
               }
            }
         }

         LogUtil.log("SDK PUSH", "keepAliveFlag : " + PushHandler.keepAliveFlag);
         if(!PushHandler.keepAliveFlag) {
            this.handler.connCtrl.close();
            // Any earlier timer is cancelled first, so only one delayed reconnect from this
            // listener is pending at a time.
            if(this.handler.timer != null) {
               this.handler.timer.cancel();
               this.handler.timer = null;
            }

            this.handler.timer = new Timer();
            this.handler.timer.schedule(new DelayedReconnectTask(this), this.handler.PERIOD);
         }

      } catch (InvalidProtocolBufferException e) {
         e.printStackTrace();
      }
   }
}
