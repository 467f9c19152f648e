/*
 * Holds the state of one push-server socket connection. open resets the old connection and starts
 * a ConnectThread, send queues a payload and wakes whoever waits on mSendLocker, and close marks
 * the state closed and shuts the socket. mState is volatile and the queue is concurrent because
 * the caller's thread and the worker threads both touch them. The two listeners passed to open
 * receive status changes and incoming payloads.
 */
package com.welvaren.push;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

// One connection to the push server at a time. mState: 1 opened, 2 connecting, 3 connected, 4 failed,
// 5 broken, 6 closed. Frames are a 4-byte big-endian length, then the payload.
class ConnCtrl {
   volatile int mState;
   Socket mSocket;
   String mIp;
   int mPort;
   InputStream mInputStream;
   OutputStream mOutputStream;
   SendThread mSendThread;
   ReceiveThread mReceiveThread;
   final ConcurrentLinkedQueue<byte[]> mSendQueue = new ConcurrentLinkedQueue<byte[]>();
   final Object mSendLocker = new Object();
   OnStatusChangedListener mOnStatusChangedListener;
   OnReceiveListener mOnReceiveListener;

   // an empty ip means the host of the last open
   void open(String ip, int port, OnStatusChangedListener statusListener, OnReceiveListener receiveListener) {
      // An open while connected is ignored: the current socket stays, and the new ip, port and
      // listeners are dropped.
      if(this.mState == 3) {
         return;
      }

      // the last connection's threads end first, so that they cannot set the state of this one
      this.close();
      join(this.mSendThread);
      join(this.mReceiveThread);
      // ip must not be null, since length() is called on it.
      if(ip.length() > 0) {
         this.mIp = ip;
      }

      this.mPort = port;
      this.mOnStatusChangedListener = statusListener;
      this.mOnReceiveListener = receiveListener;
      this.mState = 1;
      new ConnectThread(this).start();
   }

   void send(byte[] data) {
      // Data is queued before the notify, so a waiter woken by notifyAll finds it already in the
      // queue.
      this.mSendQueue.add(data);
      synchronized(this.mSendLocker) {
         this.mSendLocker.notifyAll();
      }
   }

   void close() {
      // State 6 is set before the socket is closed.
      this.mState = 6;
      if(this.mSocket != null) {
         try {
            this.mSocket.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      // an interrupt, unlike a notify, also reaches a SendThread that is not waiting yet
      if(this.mSendThread != null) {
         this.mSendThread.interrupt();
      }
   }

   private static void join(Thread thread) {
      if(thread != null) {
         try {
            // Waits at most 5 seconds per thread, so open can go on while an old thread still
            // runs.
            thread.join(5000);
         } catch (InterruptedException e) {
            // Catching InterruptedException clears the interrupt flag, so it is set again for the
            // caller.
            Thread.currentThread().interrupt();
         }
      }
   }

   static int byteToInt(byte[] b) {
      // Each byte is masked with 0xff so a negative byte does not sign-extend; e.g. {0,0,1,0}
      // gives 256.
      return (b[0] & 0xff) << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | b[3] & 0xff;
   }

   static byte[] intToByte(int n) {
      // Unsigned shifts put the high byte first, matching byteToInt: 256 becomes {0,0,1,0}.
      return new byte[]{(byte)(n >>> 24), (byte)(n >>> 16), (byte)(n >>> 8), (byte)n};
   }

   interface OnReceiveListener {
      void onReceive(byte[] data, int offset, int length);
   }

   interface OnStatusChangedListener {
      void onStatusChanged(int state, String msg);
   }
}
