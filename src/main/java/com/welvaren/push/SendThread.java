/*
 * Drains ConnCtrl's send queue while the state is 3, writing each payload as a 4-byte length
 * header from ConnCtrl.intToByte followed by the payload, then waits on mSendLocker for more. When
 * a write throws or the state changes, it exits and reports state 5 unless the state is already 5.
 */
package com.welvaren.push;

import java.net.SocketException;

class SendThread extends Thread {
   final ConnCtrl connCtrl;

   SendThread(ConnCtrl connCtrl) {
      this.connCtrl = connCtrl;
   }

   public void run() {
      try {
         while(this.connCtrl.mState != 6 && this.connCtrl.mState == 3 && this.connCtrl.mOutputStream != null) {
            byte[] payload;
            while((payload = this.connCtrl.mSendQueue.poll()) != null) {
               // prefix the payload with its 4-byte length
               byte[] header = ConnCtrl.intToByte(payload.length);
               // For example, a 10-byte payload becomes a 14-byte frame, written in one call so
               // the header and body go out together.
               byte[] frame = new byte[4 + payload.length];
               System.arraycopy(header, 0, frame, 0, 4);
               System.arraycopy(payload, 0, frame, 4, payload.length);
               this.connCtrl.mOutputStream.write(frame);
            }

            try {
               // wait until more data is queued; data queued since the poll above is not waited for
               synchronized(this.connCtrl.mSendLocker) {
                  if(this.connCtrl.mSendQueue.isEmpty()) {
                     this.connCtrl.mSendLocker.wait();
                  }
               }
            } catch (Exception e) {
               ;
            }
         }
      } catch (SocketException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }

      if(this.connCtrl.mOnStatusChangedListener != null && this.connCtrl.mState != 5) {
         this.connCtrl.mState = 5;
         this.connCtrl.mOnStatusChangedListener.onStatusChanged(this.connCtrl.mState, "");
      }

   }
}
