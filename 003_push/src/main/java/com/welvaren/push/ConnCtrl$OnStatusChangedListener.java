package com.welvaren.push;

interface ConnCtrl$OnStatusChangedListener {
   void onStatusChanged(int state, String msg);
}
