/*
 * Reads length-prefixed frames from the ConnCtrl input stream and passes each body to the receive
 * listener. Reading stops when the stream ends, a negative length arrives or an exception is
 * thrown. On any of these exits the thread then sets state 5 and notifies the status listener,
 * unless the state is already 5.
 */
package com.welvaren.push;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.SocketException;

class ReceiveThread extends Thread {
   final ConnCtrl connCtrl;

   ReceiveThread(ConnCtrl connCtrl) {
      this.connCtrl = connCtrl;
   }

   public void run() {
      try {
         if(this.connCtrl.mState != 6 && this.connCtrl.mState == 3 && this.connCtrl.mInputStream != null) {
            // each message is prefixed with a 4-byte length header, which may arrive in pieces
            byte[] header;

            // A header shorter than 4 bytes means the stream ended, which ends the loop.
            while(this.connCtrl.mInputStream != null && (header = this.readBody(4)).length == 4) {
               int length = ConnCtrl.byteToInt(header);
               // ConnCtrl.byteToInt converts the header; a negative result stops reading instead
               // of reaching readBody.
               if(length < 0) {
                  break;
               }

               // If the stream ends early, readBody returns fewer bytes than length, and that
               // shorter body is what the listener receives.
               byte[] body = this.readBody(length);
               if(this.connCtrl.mOnReceiveListener != null) {
                  this.connCtrl.mOnReceiveListener.onReceive(body, 0, body.length);
               }
            }
         }
      } catch (SocketException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }

      if(this.connCtrl.mOnStatusChangedListener != null && this.connCtrl.mState != 5) {
         this.connCtrl.mState = 5;
         this.connCtrl.mOnStatusChangedListener.onStatusChanged(this.connCtrl.mState, "state to break");
      }

   }

   /**
    * Loops because read may return fewer bytes than asked, and stops at end of stream, so the
    * result can be shorter than length; a length of 0 returns an empty array.
    */
   private byte[] readBody(int length) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
      byte[] chunk = new byte[8192];
      int remaining = length;
      while(remaining > 0) {
         int n = this.connCtrl.mInputStream.read(chunk, 0, Math.min(chunk.length, remaining));
         if(n < 0) {
            break;
         }

         out.write(chunk, 0, n);
         remaining -= n;
      }

      return out.toByteArray();
   }
}
