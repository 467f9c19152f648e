package com.welvaren.push;

interface ConnCtrl$OnReceiveListener {
   void onReceive(byte[] data, int offset, int length);
}
