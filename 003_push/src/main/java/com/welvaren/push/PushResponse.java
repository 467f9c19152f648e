package com.welvaren.push;

import com.a.a.df;
import com.a.a.dq;
import com.a.a.dr;
import com.a.a.eb;
import com.a.a.ev;

public final class PushResponse {
   static dq descriptor;
   static final df internal_static_push_ResponseMessage_descriptor;
   static ev internal_static_push_ResponseMessage_fieldAccessorTable;

   static {
      String[] descriptorData = new String[]{""};
      dr assigner = new ResponseDescriptorAssigner();
      dq.a(descriptorData, new dq[]{Type.getDescriptor()}, assigner);
      internal_static_push_ResponseMessage_descriptor = (df)getDescriptor().g().get(0);
      internal_static_push_ResponseMessage_fieldAccessorTable = new ev(
         internal_static_push_ResponseMessage_descriptor, new String[]{"Cmd", "WillDisconnect", "Msg", "KvPair"});
      Type.getDescriptor();
   }

   private PushResponse() {
   }

   public static dq getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(eb registry) {
   }
}
