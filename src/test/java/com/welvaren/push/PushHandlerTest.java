/*
 * Drives a PushHandler against a local PushServer on a free port, or against a raw ServerSocket,
 * and watches the requests the server records and the notifications posted. setUp resets the
 * static host, period and keep-alive settings every handler reads and builds a fresh handler;
 * tearDown calls stop() and closes the server. The tests cover registration, a pushed message
 * becoming a notification, heartbeat replies, reconnecting after a disconnect and after a dropped
 * connection with back-off, keep-alive off, and skipping a frame that will not parse.
 */
package com.welvaren.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.protobuf.ByteString;
import com.welvaren.push.server.PushServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushHandlerTest {
   static final String MESSAGE = "{\"title\":\"Hello\",\"text\":\"Come back\"}";
   PushServer server;
   PushHandler handler;

   @Before
   public void setUp() {
      PushHandler.HOST = "127.0.0.1";
      // A short PERIOD keeps reconnection waits to 300 ms; heartBeat is static, so it is cleared
      // for each test.
      PushHandler.PERIOD = 300;
      PushHandler.keepAliveFlag = PushHandler.keepAliveSetting = true;
      PushHandler.heartBeat = null;
      handler = new PushHandler(RuntimeEnvironment.getApplication());
   }

   @After
   public void tearDown() throws Exception {
      stop(handler);
      if(server != null) {
         server.close();
      }
   }

   // ends a handler: nothing reconnects, its threads end, its timers are cancelled
   static void stop(PushHandler handler) throws InterruptedException {
      // Both flags go false before closing so the close is not followed by a reconnection; each
      // thread then gets up to five seconds to end.
      PushHandler.keepAliveFlag = PushHandler.keepAliveSetting = false;
      handler.connCtrl.close();
      for(Thread t : new Thread[]{handler.connCtrl.mSendThread, handler.connCtrl.mReceiveThread}) {
         if(t != null) {
            t.join(5000);
         }
      }

      for(java.util.Timer t : new java.util.Timer[]{handler.timer, handler.reConnectTimer}) {
         if(t != null) {
            t.cancel();
         }
      }
   }

   void startServer(long heartBeatPeriod) throws Exception {
      // Port 0 lets the server pick a free port, which PORT must hold before start() connects.
      server = new PushServer(0, heartBeatPeriod);
      PushHandler.PORT = server.getPort();
      handler.start();
   }

   int nextCmd() throws InterruptedException {
      // Waits up to five seconds for the next request the server recorded and fails if none came.
      PushRequest.RequestMessage request = server.requests.poll(5, TimeUnit.SECONDS);
      if(request == null) {
         fail("no request");
      }

      return request.getCmd();
   }

   static List<Notification> notifications() {
      Context context = RuntimeEnvironment.getApplication();
      return shadowOf((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
   }

   static void await(BooleanSupplier condition) throws InterruptedException {
      // Checks the condition every 10 ms and fails once five seconds pass without it holding.
      for(long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(10)) {
         if(System.currentTimeMillis() > end) {
            fail("timed out");
         }
      }
   }

   @Test
   public void registersWithTheServer() throws Exception {
      startServer(60000);
      PushRequest.RequestMessage request = server.requests.poll(5, TimeUnit.SECONDS);
      assertEquals(PushRequest.RequestMessage.CMD_REGISTER, request.getCmd());
      // The second key-value pair of the register request is expected to name the app with the
      // package value below.
      assertEquals("app", request.getKvPairList().get(1).getKey().toStringUtf8());
      assertEquals("com.sy4399.snxy", request.getKvPairList().get(1).getVal().toStringUtf8());
   }

   @Test
   public void pushedMessageBecomesNotification() throws Exception {
      startServer(60000);
      nextCmd();
      server.push(MESSAGE);
      // The pushed JSON's title and text are expected as the notification's title and text.
      await(() -> notifications().size() == 1);
      Notification n = notifications().get(0);
      assertEquals("Hello", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
      assertEquals("Come back", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
   }

   @Test
   public void heartBeatIsAnswered() throws Exception {
      // A 200 ms server heartbeat period makes the next request after registering a heartbeat.
      startServer(200);
      assertEquals(PushRequest.RequestMessage.CMD_REGISTER, nextCmd());
      assertEquals(PushRequest.RequestMessage.CMD_HEART_BEAT, nextCmd());
   }

   @Test
   public void willDisconnectReconnectsAfterPeriod() throws Exception {
      startServer(60000);
      nextCmd();
      long t0 = System.currentTimeMillis();
      // After the server disconnects, the client must register again, but not before PERIOD, 300
      // ms, has passed.
      server.disconnect();
      assertEquals(PushRequest.RequestMessage.CMD_REGISTER, nextCmd());
      assertTrue(System.currentTimeMillis() - t0 >= PushHandler.PERIOD);
   }

   @Test
   public void droppedConnectionReconnectsWithBackOff() throws Exception {
      // Starting from 100 ms, a period of at least 200 after the reconnection shows it was doubled
      // at least once.
      handler.reConnectPeriod = 100;
      startServer(60000);
      nextCmd();
      server.close();
      // the reconnection reads PORT when it runs: a new server on a new port takes it
      server = new PushServer(0, 60000);
      PushHandler.PORT = server.getPort();
      assertEquals(PushRequest.RequestMessage.CMD_REGISTER, nextCmd());
      assertTrue(handler.reConnectPeriod >= 200);
      // a reconnection that finds the connection up resets the back-off and schedules nothing
      await(() -> handler.connState == 3);
      new ReconnectTask(handler).run();
      assertEquals(30000, handler.reConnectPeriod);
      assertEquals(null, handler.reConnectTimer);
   }

   @Test
   public void keepAliveOffClosesAfterEachMessage() throws Exception {
      PushHandler.keepAliveSetting = false;
      startServer(60000);
      nextCmd();
      // the server's accept is a message too: the client closes, and registers again after PERIOD
      assertEquals(PushRequest.RequestMessage.CMD_REGISTER, nextCmd());
      assertEquals(PushRequest.RequestMessage.CMD_REGISTER, nextCmd());
   }

   @Test
   public void unparsableFrameIsSkipped() throws Exception {
      try(ServerSocket raw = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
         PushHandler.PORT = raw.getLocalPort();
         handler.start();
         try(Socket client = raw.accept()) {
            OutputStream out = client.getOutputStream();
            // The first body is expected not to parse; both are framed with their length, and a
            // notification from the good body shows the bad frame was skipped and reading went on.
            byte[] bad = {0x0f, 1, 2};
            byte[] good = new PushResponse.ResponseMessage(PushResponse.ResponseMessage.ResponseCmd.CMD_PUSH_MESSAGE, false, List.of(ByteString.copyFromUtf8(MESSAGE))).toByteArray();
            for(byte[] body : new byte[][]{bad, good}) {
               out.write(ConnCtrl.intToByte(body.length));
               out.write(body);
            }

            await(() -> notifications().size() == 1);
         }
      }
   }
}
