/*
 * Checks ConnCtrl's length-prefixed framing against a local ServerSocket: the four-byte header
 * codec, reassembly of a frame that arrives in pieces, and a send made while the sender thread is
 * held at mSendLocker. Each received frame's payload goes to the data callback, and a sent frame
 * is its length as four bytes followed by the bytes.
 */
package com.welvaren.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ConnCtrlTest {
   @Test
   public void frameHeaderRoundTrip() {
      // Big-endian: the most significant byte comes first.
      assertArrayEquals(new byte[]{1, 2, 3, 4}, ConnCtrl.intToByte(0x01020304));
      // The values cover zero, the largest int and bits set in each of the four bytes.
      for(int n : new int[]{0, 5, 0x7fffffff, 0x00ff00ff, 65536}) {
         assertEquals(n, ConnCtrl.byteToInt(ConnCtrl.intToByte(n)));
      }
   }

   @Test
   public void frameSplitAcrossReads() throws Exception {
      BlockingQueue<byte[]> received = new LinkedBlockingQueue<byte[]>();
      ConnCtrl conn = new ConnCtrl();
      try(ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
         // The data callback stores the array itself, ignoring offset and length, so the array
         // must be exactly the payload.
         conn.open("127.0.0.1", server.getLocalPort(), (state, msg) -> { }, (data, offset, length) -> received.add(data));
         try(Socket client = server.accept()) {
            OutputStream out = client.getOutputStream();
            // The sleeps force three separate reads: half a header, the rest of it (length 6) with
            // two payload bytes, then the last four; one six-byte frame must come out.
            out.write(new byte[]{0, 0});
            out.flush();
            Thread.sleep(100);
            out.write(new byte[]{0, 6, 1, 2});
            out.flush();
            Thread.sleep(100);
            out.write(new byte[]{3, 4, 5, 6});
            out.flush();
            assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6}, received.poll(5, TimeUnit.SECONDS));
         }
      } finally {
         conn.close();
      }
   }

   @Test
   public void dataQueuedBeforeTheSenderWaitsIsSent() throws Exception {
      ConnCtrl conn = new ConnCtrl();
      try(ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
         // Holding the lock keeps the new sender thread from entering it; BLOCKED is the state of
         // a thread waiting at that monitor.
         synchronized(conn.mSendLocker) {
            conn.open("127.0.0.1", server.getLocalPort(), (state, msg) -> { }, (data, offset, length) -> { });
            // the sender has drained its queue and stands before the wait
            PushHandlerTest.await(() -> conn.mSendThread != null && conn.mSendThread.getState() == Thread.State.BLOCKED);
            // Queued while the sender is held; once the lock is released the sender must send it
            // rather than wait for a further send.
            conn.send(new byte[]{7});
         }

         try(Socket client = server.accept()) {
            // The timeout makes a missing frame fail the test instead of hanging it.
            client.setSoTimeout(5000);
            DataInputStream in = new DataInputStream(client.getInputStream());
            assertEquals(1, in.readInt());
            assertEquals(7, in.read());
         }
      } finally {
         conn.close();
      }
   }
}
