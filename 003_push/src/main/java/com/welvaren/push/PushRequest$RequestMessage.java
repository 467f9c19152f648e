package com.welvaren.push;

import com.a.a.fk;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// push.RequestMessage of push_request.proto: what the client tells the server
public final class PushRequest$RequestMessage {
   // RequestCmd
   public static final int CMD_REGISTER = 0;
   public static final int CMD_HEART_BEAT = 1;
   private int cmd;
   private final List<Type$Parameter> kvPair = new ArrayList<Type$Parameter>();

   PushRequest$RequestMessage(int cmd, Type$Parameter... kvPair) {
      this.cmd = cmd;
      this.kvPair.addAll(Arrays.asList(kvPair));
   }

   public static PushRequest$RequestMessage parseFrom(byte[] data) throws fk {
      try {
         CodedInputStream input = CodedInputStream.newInstance(data);
         PushRequest$RequestMessage message = new PushRequest$RequestMessage(CMD_REGISTER);
         int tag;
         while((tag = input.readTag()) != 0) {
            if(tag == 8) {
               message.cmd = input.readEnum();
            } else if(tag == 18) {
               message.kvPair.add(new Type$Parameter(input.readBytes().newCodedInput()));
            } else if(!input.skipField(tag)) {
               break;
            }
         }

         return message;
      } catch (IOException e) {
         throw new fk(e);
      }
   }

   public int getCmd() {
      return this.cmd;
   }

   public List<Type$Parameter> getKvPairList() {
      return this.kvPair;
   }

   public byte[] toByteArray() {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      CodedOutputStream output = CodedOutputStream.newInstance(bytes);
      try {
         output.writeEnum(1, this.cmd);
         for(Type$Parameter p : this.kvPair) {
            output.writeByteArray(2, p.toByteArray());
         }

         output.flush();
      } catch (IOException e) {
         throw new RuntimeException("Serializing to a byte array failed", e);
      }

      return bytes.toByteArray();
   }
}
