/*
 * Protobuf support for push.RequestMessage, written by hand. The static block builds the file
 * descriptor from embedded descriptor bytes, with Type's descriptor as its dependency, and looks
 * up the message descriptor and accessor table. RequestMessage keeps its command as a plain int
 * and its parameters in a list, and serializes and parses itself with CodedOutputStream and
 * CodedInputStream: field 1 is the command as an enum varint and field 2 repeats once per
 * parameter as length-delimited bytes.
 */
package com.welvaren.push;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PushRequest {
   static FileDescriptor descriptor;
   static final Descriptor internal_static_push_RequestMessage_descriptor;
   static FieldAccessorTable internal_static_push_RequestMessage_fieldAccessorTable;

   static {
      String[] descriptorData = new String[]{"\n\022push_request.proto\022\004push\032\ntype.proto\"\223\001\n\016RequestMessage\022,\n\003cmd\030\001 \001(\0162\037.push.RequestMessage.RequestCmd\022\037\n\006kvPair\030\002 \003(\0132\017.push.Parameter\"2\n\nRequestCmd\022\020\n\014CMD_REGISTER\020\000\022\022\n\016CMD_HEART_BEAT\020\001B \n\021com.welvaren.pushB\013PushRequest"};
      // Nothing in this class assigns descriptor, so getDescriptor() below relies on the assigner
      // having set it here.
      FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{Type.getDescriptor()}, new RequestDescriptorAssigner());
      // Index 0 of the file's message types is taken as RequestMessage.
      internal_static_push_RequestMessage_descriptor = getDescriptor().getMessageTypes().get(0);
      // The accessor names Cmd and KvPair match the fields cmd and kvPair.
      internal_static_push_RequestMessage_fieldAccessorTable = new FieldAccessorTable(
         internal_static_push_RequestMessage_descriptor, new String[]{"Cmd", "KvPair"});
      Type.getDescriptor();
   }

   /**
    * Only static members; no instances.
    */
   private PushRequest() {
   }

   public static FileDescriptor getDescriptor() {
      return descriptor;
   }

   // push.RequestMessage of push_request.proto: what the client tells the server
   public static final class RequestMessage {
      // RequestCmd
      public static final int CMD_REGISTER = 0;
      public static final int CMD_HEART_BEAT = 1;
      private int cmd;
      private final List<Type.Parameter> kvPair = new ArrayList<Type.Parameter>();

      /**
       * With varargs a heartbeat can pass no parameters; the given ones are added to the message's
       * own list.
       */
      RequestMessage(int cmd, Type.Parameter... kvPair) {
         this.cmd = cmd;
         this.kvPair.addAll(Arrays.asList(kvPair));
      }

      public static RequestMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
         try {
            CodedInputStream input = CodedInputStream.newInstance(data);
            // Starts from CMD_REGISTER, so input without field 1 reads as a register request; e.g.
            // empty bytes give cmd 0 and no pairs.
            RequestMessage message = new RequestMessage(CMD_REGISTER);
            int tag;
            // readTag returns 0 at the end of input, which ends the loop.
            while((tag = input.readTag()) != 0) {
               // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tag 18 is field 2,
               // length-delimited (2 << 3 | 2).
               if(tag == 8) {
                  message.cmd = input.readEnum();
               } else if(tag == 18) {
                  // Each pair's bytes are read into a Type.Parameter through a nested coded input.
                  message.kvPair.add(new Type.Parameter(input.readBytes().newCodedInput()));
               } else if(!input.skipField(tag)) {
                  break;
               }
            }

            return message;
         } catch (IOException e) {
            // Read errors reach the caller as InvalidProtocolBufferException, the same as a
            // malformed message.
            throw new InvalidProtocolBufferException(e);
         }
      }

      public int getCmd() {
         return this.cmd;
      }

      public List<Type.Parameter> getKvPairList() {
         // Returns the message's own list, so changes to it change the message.
         return this.kvPair;
      }

      public byte[] toByteArray() {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         CodedOutputStream output = CodedOutputStream.newInstance(bytes);
         try {
            // writeEnum is called unconditionally, so field 1 is written even when cmd is 0.
            output.writeEnum(1, this.cmd);
            for(Type.Parameter p : this.kvPair) {
               output.writeByteArray(2, p.toByteArray());
            }

            // CodedOutputStream buffers its writes; without flush the byte array could be empty or
            // short.
            output.flush();
         } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array failed", e);
         }

         return bytes.toByteArray();
      }
   }
}
