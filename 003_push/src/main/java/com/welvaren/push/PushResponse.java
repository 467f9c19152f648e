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
      String[] descriptorData = new String[]{"\n\023push_response.proto\022\004push\032\ntype.proto\"\237\002\n\017ResponseMessage\022.\n\003cmd\030\001 \001(\0162!.push.ResponseMessage.ResponseCmd\022\026\n\016willDisconnect\030\002 \001(\010\022\013\n\003msg\030\003 \003(\014\022\037\n\006kvPair\030\004 \003(\0132\017.push.Parameter\"\225\001\n\013ResponseCmd\022\024\n\020CMD_PUSH_MESSAGE\020\000\022\023\n\017CMD_REPORT_INFO\020\001\022\024\n\020CMD_SERVER_ERROR\020\002\022\022\n\016CMD_HEART_BEAT\020\003\022\026\n\022CMD_REQUEST_ACCEPT\020\004\022\031\n\025CMD_REQUEST_FORBIDDEN\020\005B!\n\021com.welvaren.pushB\014PushResponse"};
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
