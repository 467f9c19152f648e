package com.welvaren.push;

import com.a.a.df;
import com.a.a.fk;
import com.a.a.j;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// push.ResponseMessage of push_response.proto
public final class PushResponse$ResponseMessage implements PushResponse$ResponseMessageOrBuilder {
   private int bitField0_;
   private PushResponse$ResponseMessage$ResponseCmd cmd = PushResponse$ResponseMessage$ResponseCmd.CMD_PUSH_MESSAGE;
   private boolean willDisconnect;
   private final List<j> msg = new ArrayList<j>();
   private final List<Type$Parameter> kvPair = new ArrayList<Type$Parameter>();

   public PushResponse$ResponseMessage(PushResponse$ResponseMessage$ResponseCmd cmd, boolean willDisconnect, List<j> msg) {
      this.cmd = cmd;
      this.willDisconnect = willDisconnect;
      this.msg.addAll(msg);
      this.bitField0_ = 3;
   }

   private PushResponse$ResponseMessage(CodedInputStream input) throws IOException {
      int tag;
      while((tag = input.readTag()) != 0) {
         if(tag == 8) {
            PushResponse$ResponseMessage$ResponseCmd value = PushResponse$ResponseMessage$ResponseCmd.valueOf(input.readEnum());
            if(value != null) {
               this.cmd = value;
               this.bitField0_ |= 1;
            }
         } else if(tag == 16) {
            this.willDisconnect = input.readBool();
            this.bitField0_ |= 2;
         } else if(tag == 26) {
            this.msg.add(new j(input.readBytes()));
         } else if(tag == 34) {
            this.kvPair.add(new Type$Parameter(input.readBytes().newCodedInput()));
         } else if(!input.skipField(tag)) {
            break;
         }
      }
   }

   public static PushResponse$ResponseMessage parseFrom(byte[] data) throws fk {
      try {
         return new PushResponse$ResponseMessage(CodedInputStream.newInstance(data));
      } catch (IOException e) {
         throw new fk(e);
      }
   }

   public static final df getDescriptor() {
      return PushResponse.internal_static_push_ResponseMessage_descriptor;
   }

   public PushResponse$ResponseMessage$ResponseCmd getCmd() {
      return this.cmd;
   }

   public Type$Parameter getKvPair(int index) {
      return this.kvPair.get(index);
   }

   public int getKvPairCount() {
      return this.kvPair.size();
   }

   public List getKvPairList() {
      return this.kvPair;
   }

   public Type$ParameterOrBuilder getKvPairOrBuilder(int index) {
      return this.kvPair.get(index);
   }

   public List getKvPairOrBuilderList() {
      return this.kvPair;
   }

   public j getMsg(int index) {
      return this.msg.get(index);
   }

   public int getMsgCount() {
      return this.msg.size();
   }

   public List getMsgList() {
      return this.msg;
   }

   public boolean getWillDisconnect() {
      return this.willDisconnect;
   }

   public boolean hasCmd() {
      return (this.bitField0_ & 1) != 0;
   }

   public boolean hasWillDisconnect() {
      return (this.bitField0_ & 2) != 0;
   }

   public byte[] toByteArray() {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      CodedOutputStream output = CodedOutputStream.newInstance(bytes);
      try {
         if(this.hasCmd()) {
            output.writeEnum(1, this.cmd.getNumber());
         }

         if(this.hasWillDisconnect()) {
            output.writeBool(2, this.willDisconnect);
         }

         for(j m : this.msg) {
            output.writeBytes(3, m.a);
         }

         for(Type$Parameter p : this.kvPair) {
            output.writeByteArray(4, p.toByteArray());
         }

         output.flush();
      } catch (IOException e) {
         throw new RuntimeException("Serializing to a byte array failed", e);
      }

      return bytes.toByteArray();
   }
}
