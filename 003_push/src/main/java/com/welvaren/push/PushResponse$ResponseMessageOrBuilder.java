package com.welvaren.push;

import com.a.a.ga;
import com.a.a.j;

import java.util.List;

public interface PushResponse$ResponseMessageOrBuilder extends ga {
   PushResponse$ResponseMessage$ResponseCmd getCmd();

   Type$Parameter getKvPair(int index);

   int getKvPairCount();

   List getKvPairList();

   Type$ParameterOrBuilder getKvPairOrBuilder(int index);

   List getKvPairOrBuilderList();

   j getMsg(int index);

   int getMsgCount();

   List getMsgList();

   boolean getWillDisconnect();

   boolean hasCmd();

   boolean hasWillDisconnect();
}
