/*
 * Opens the TCP socket for a ConnCtrl on its own thread and, once connected, hands the socket
 * streams to a new SendThread and ReceiveThread that read the same ConnCtrl fields. Progress goes
 * through mState and the status listener: 2 is reported with "conn start", 3 is set after connect
 * succeeds, and 4 is set if the connect or the stream setup throws. Nothing happens when mState is
 * already 6 at start.
 */
package com.welvaren.push;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

class ConnectThread extends Thread {
   final ConnCtrl connCtrl;

   ConnectThread(ConnCtrl connCtrl) {
      this.connCtrl = connCtrl;
   }

   public void run() {
      if(this.connCtrl.mState != 6) {
         try {
            this.connCtrl.mState = 2;
            if(this.connCtrl.mOnStatusChangedListener != null) {
               this.connCtrl.mOnStatusChangedListener.onStatusChanged(this.connCtrl.mState, "conn start");
            }

            this.connCtrl.mSocket = new Socket();
            // Blocks for at most 15000 ms; a timeout or refused connection throws into the catch
            // below, which sets state 4 and reports the exception message.
            this.connCtrl.mSocket.connect(new InetSocketAddress(this.connCtrl.mIp, this.connCtrl.mPort), 15000);
            this.connCtrl.mState = 3;
         } catch (Exception e) {
            e.printStackTrace();
            this.connCtrl.mState = 4;
            if(this.connCtrl.mOnStatusChangedListener != null) {
               this.connCtrl.mOnStatusChangedListener.onStatusChanged(this.connCtrl.mState, "conn fail: " + e.getMessage());
            }
         }

         // Only a successful connect leaves mState at 3, so the failure path skips stream setup
         // and its second status report.
         if(this.connCtrl.mState == 3) {
            try {
               this.connCtrl.mOutputStream = this.connCtrl.mSocket.getOutputStream();
               this.connCtrl.mInputStream = this.connCtrl.mSocket.getInputStream();
               // Streams must be assigned before the threads start, because both threads check
               // these ConnCtrl fields as soon as they run.
               this.connCtrl.mSendThread = new SendThread(this.connCtrl);
               this.connCtrl.mReceiveThread = new ReceiveThread(this.connCtrl);
               this.connCtrl.mSendThread.start();
               this.connCtrl.mReceiveThread.start();
            } catch (IOException e) {
               e.printStackTrace();
               this.connCtrl.mState = 4;
            }

            if(this.connCtrl.mOnStatusChangedListener != null) {
               this.connCtrl.mOnStatusChangedListener.onStatusChanged(this.connCtrl.mState, "");
            }
         }

      }
   }
}
