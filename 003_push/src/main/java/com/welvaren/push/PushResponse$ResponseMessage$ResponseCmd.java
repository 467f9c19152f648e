package com.welvaren.push;

import com.a.a.dl;
import com.a.a.dm;
import com.a.a.fj;
import com.a.a.gi;

public enum PushResponse$ResponseMessage$ResponseCmd implements gi {
   CMD_PUSH_MESSAGE(0, 0),
   CMD_REPORT_INFO(1, 1),
   CMD_SERVER_ERROR(2, 2),
   CMD_HEART_BEAT(3, 3),
   CMD_REQUEST_ACCEPT(4, 4),
   CMD_REQUEST_FORBIDDEN(5, 5);

   public static final int CMD_HEART_BEAT_VALUE = 3;
   public static final int CMD_PUSH_MESSAGE_VALUE = 0;
   public static final int CMD_REPORT_INFO_VALUE = 1;
   public static final int CMD_REQUEST_ACCEPT_VALUE = 4;
   public static final int CMD_REQUEST_FORBIDDEN_VALUE = 5;
   public static final int CMD_SERVER_ERROR_VALUE = 2;
   private static fj internalValueMap = new ResponseCmdValueMap();
   private final int index;
   private final int value;
   private static final PushResponse$ResponseMessage$ResponseCmd[] VALUES = values();

   private PushResponse$ResponseMessage$ResponseCmd(int index, int value) {
      this.index = index;
      this.value = value;
   }

   public static final dl getDescriptor() {
      return (dl)PushResponse$ResponseMessage.getDescriptor().i().get(0);
   }

   public static fj internalGetValueMap() {
      return internalValueMap;
   }

   public static PushResponse$ResponseMessage$ResponseCmd valueOf(int value) {
      PushResponse$ResponseMessage$ResponseCmd cmd;
      switch(value) {
      case 0:
         cmd = CMD_PUSH_MESSAGE;
         break;
      case 1:
         cmd = CMD_REPORT_INFO;
         break;
      case 2:
         cmd = CMD_SERVER_ERROR;
         break;
      case 3:
         cmd = CMD_HEART_BEAT;
         break;
      case 4:
         cmd = CMD_REQUEST_ACCEPT;
         break;
      case 5:
         cmd = CMD_REQUEST_FORBIDDEN;
         break;
      default:
         cmd = null;
      }

      return cmd;
   }

   public static PushResponse$ResponseMessage$ResponseCmd valueOf(dm valueDescriptor) {
      if(valueDescriptor.f() != getDescriptor()) {
         throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      } else {
         return VALUES[valueDescriptor.a()];
      }
   }

   public final dl getDescriptorForType() {
      return getDescriptor();
   }

   public final int getNumber() {
      return this.value;
   }

   public final dm getValueDescriptor() {
      return (dm)this.getDescriptor().e().get(this.index);
   }
}
