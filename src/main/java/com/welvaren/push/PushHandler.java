/*
 * Runs the push client on top of ConnCtrl. start builds a register request from the device's
 * ANDROID_ID and the app's package name, opens the connection and queues that request as the first
 * frame. Status changes and incoming data come back through two listener objects built with this
 * handler, which lead to heartbeats, reconnects and notifications. Each pushed msg is read as JSON
 * with title and text and shown as a notification under a new id. Much of the state is static, so
 * every PushHandler in the process shares it.
 */
package com.welvaren.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

import com.google.protobuf.ByteString;
import com.sy4399.snxy.R;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

// The push client: registers with the push server, answers its heartbeats, shows what it pushes as
// notifications and reconnects when the connection ends.
public class PushHandler {
   // the push server; runs and tests point it at this machine
   static String HOST = "push.sdk.example";
   static int PORT = 9100;
   // ms from a willDisconnect (or, without keep-alive, from each message) to the next connection
   static long PERIOD = 60000;
   static PushRequest.RequestMessage request;
   static PushRequest.RequestMessage heartBeat;
   static boolean willDisconnect;
   static boolean keepAliveFlag = true;
   // false: the connection is closed after each message, and opened again after PERIOD
   static boolean keepAliveSetting = true;
   final ConnCtrl connCtrl = new ConnCtrl();
   final ConnCtrl.OnStatusChangedListener mOnstatusListener = new PushStatusListener(this);
   final ConnCtrl.OnReceiveListener mOnReceiveListener = new PushReceiveListener(this);
   Timer timer;
   int lastState;
   int connState;
   Timer reConnectTimer;
   int reConnectPeriod = 30000;
   private final Context context;
   private int notificationId;

   public PushHandler(Context context) {
      // Only the application context is kept, never the caller's Activity.
      this.context = context.getApplicationContext();
   }

   public void start() {
      // String.valueOf turns a null ANDROID_ID into the text "null" instead of failing.
      String device = String.valueOf(Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID));
      request = new PushRequest.RequestMessage(PushRequest.RequestMessage.CMD_REGISTER,
         new Type.Parameter(ByteString.copyFromUtf8("device"), ByteString.copyFromUtf8(device)), new Type.Parameter(ByteString.copyFromUtf8("app"), ByteString.copyFromUtf8(this.context.getPackageName())));
      this.connCtrl.open(HOST, PORT, this.mOnstatusListener, this.mOnReceiveListener);
      // send only adds to ConnCtrl's queue, so it does not wait for the connect started just
      // above.
      this.connCtrl.send(request.toByteArray());
   }

   // a PushMsgTask for EventManager to schedule
   public TimerTask msgTask(JSONObject message) {
      return new PushMsgTask(this, message);
   }

   void Reconnection() {
      // connected again meanwhile: no more tries
      if(this.connState == 3) {
         return;
      }

      if(this.reConnectTimer == null) {
         this.reConnectTimer = new Timer();
      }

      // Each call schedules one more try after reConnectPeriod, 30 s by default; one Timer, made
      // on first use, runs them all.
      this.reConnectTimer.schedule(new ReconnectTask(this), this.reConnectPeriod);
   }

   PushRequest.RequestMessage BuildRequestHeartBeat() {
      // The message is kept in the static heartBeat as well as returned.
      heartBeat = new PushRequest.RequestMessage(PushRequest.RequestMessage.CMD_HEART_BEAT);
      return heartBeat;
   }

   // each msg of a pushed message is one JSON message: {"title": ..., "text": ...}
   void PushMessage(PushResponse.ResponseMessage message) {
      for(int i = 0; i < message.getMsgCount(); i++) {
         try {
            // A msg that is not valid JSON is skipped and the rest are still shown; run is called
            // directly, so each notification is posted on the calling thread.
            new PushMsgTask(this, new JSONObject(message.getMsg(i).toStringUtf8())).run();
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * synchronized so that calls from several threads each get their own notificationId.
    */
   synchronized void pushMsg(JSONObject message) throws JSONException {
      Notification notification = new Notification.Builder(this.context)
         .setSmallIcon(R.drawable.app_icon)
         .setContentTitle(message.getString("title"))
         .setContentText(message.getString("text"))
         .setAutoCancel(true)
         .build();
      NotificationManager manager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
      // Pre-increment starts ids at 1, so no notification replaces an earlier one until the int
      // wraps.
      manager.notify(++this.notificationId, notification);
   }
}
