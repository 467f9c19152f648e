package com.welvaren.push;

import com.a.a.df;
import com.a.a.dq;
import com.a.a.dr;
import com.a.a.ev;

public final class PushRequest {
   static dq descriptor;
   static final df internal_static_push_RequestMessage_descriptor;
   static ev internal_static_push_RequestMessage_fieldAccessorTable;

   static {
      String[] descriptorData = new String[]{"\n\022push_request.proto\022\004push\032\ntype.proto\"\223\001\n\016RequestMessage\022,\n\003cmd\030\001 \001(\0162\037.push.RequestMessage.RequestCmd\022\037\n\006kvPair\030\002 \003(\0132\017.push.Parameter\"2\n\nRequestCmd\022\020\n\014CMD_REGISTER\020\000\022\022\n\016CMD_HEART_BEAT\020\001B \n\021com.welvaren.pushB\013PushRequest"};
      dr assigner = new RequestDescriptorAssigner();
      dq.a(descriptorData, new dq[]{Type.getDescriptor()}, assigner);
      internal_static_push_RequestMessage_descriptor = (df)getDescriptor().g().get(0);
      internal_static_push_RequestMessage_fieldAccessorTable = new ev(
         internal_static_push_RequestMessage_descriptor, new String[]{"Cmd", "KvPair"});
      Type.getDescriptor();
   }

   private PushRequest() {
   }

   public static dq getDescriptor() {
      return descriptor;
   }
}
