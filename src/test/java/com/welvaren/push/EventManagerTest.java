/*
 * Runs EventManager's message schedule end to end with a local PushServer as the push host.
 * openMessage on a launched activity is given a JSON list of two messages, and the test expects a
 * register request, then one notification per message, the second no earlier than one second after
 * the call. The handler and timer that EventManager keeps in static fields are then read by
 * reflection and stopped.
 */
package com.welvaren.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import com.selvetor.union.UnityMainActivity;
import com.selvetor.union.message.EventManager;
import com.welvaren.push.server.PushServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {
   @Test
   public void openMessagePostsEachMessageAtItsTime() throws Exception {
      try(PushServer server = new PushServer(0, 60000)) {
         PushHandler.HOST = "127.0.0.1";
         PushHandler.PORT = server.getPort();
         long loginTime = System.currentTimeMillis();
         Robolectric.buildActivity(UnityMainActivity.class).setup().get()
            .openMessage("[{\"title\":\"A\",\"text\":\"now\",\"delay\":0},{\"title\":\"B\",\"text\":\"later\",\"delay\":1}]");
         assertEquals(PushRequest.RequestMessage.CMD_REGISTER, server.requests.poll(5, TimeUnit.SECONDS).getCmd());
         PushHandlerTest.await(() -> titles().contains("A"));
         PushHandlerTest.await(() -> titles().contains("B"));
         // Message B has delay 1, so it must not be posted before 1000 ms have passed since the
         // call.
         assertTrue(System.currentTimeMillis() - loginTime >= 1000);
         assertEquals(2, titles().size());
         PushHandlerTest.stop((PushHandler)get("handler"));
         ((Timer)get("timer")).cancel();
      }
   }

   /**
    * Collects the title of every notification posted so far, in order.
    */
   static List<String> titles() {
      List<String> titles = new ArrayList<String>();
      for(Notification n : PushHandlerTest.notifications()) {
         titles.add(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
      }

      return titles;
   }

   static Object get(String name) throws Exception {
      Field field = EventManager.class.getDeclaredField(name);
      field.setAccessible(true);
      // get(null) reads a static field, and setAccessible allows private ones.
      return field.get(null);
   }
}
