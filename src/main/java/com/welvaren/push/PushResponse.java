/*
 * Defines the push ResponseMessage protobuf type and its ResponseCmd enum. The static block builds
 * the file descriptor from embedded descriptor data with Type's descriptor as a dependency, and
 * ResponseDescriptorAssigner stores the result in the descriptor field during that build, so the
 * descriptor lookups that follow can use it. Messages are decoded field by field from a
 * CodedInputStream by tag and re-encoded in field-number order by toByteArray.
 */
package com.welvaren.push;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolMessageEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PushResponse {
   /**
    * Set by ResponseDescriptorAssigner while internalBuildGeneratedFileFrom runs; it is null until
    * this class is initialized.
    */
   static FileDescriptor descriptor;
   static final Descriptor internal_static_push_ResponseMessage_descriptor;
   static FieldAccessorTable internal_static_push_ResponseMessage_fieldAccessorTable;

   static {
      String[] descriptorData = new String[]{"\n\023push_response.proto\022\004push\032\ntype.proto\"\237\002\n\017ResponseMessage\022.\n\003cmd\030\001 \001(\0162!.push.ResponseMessage.ResponseCmd\022\026\n\016willDisconnect\030\002 \001(\010\022\013\n\003msg\030\003 \003(\014\022\037\n\006kvPair\030\004 \003(\0132\017.push.Parameter\"\225\001\n\013ResponseCmd\022\024\n\020CMD_PUSH_MESSAGE\020\000\022\023\n\017CMD_REPORT_INFO\020\001\022\024\n\020CMD_SERVER_ERROR\020\002\022\022\n\016CMD_HEART_BEAT\020\003\022\026\n\022CMD_REQUEST_ACCEPT\020\004\022\031\n\025CMD_REQUEST_FORBIDDEN\020\005B!\n\021com.welvaren.pushB\014PushResponse"};
      // Type's descriptor is passed as a dependency because the kvPair field holds Type.Parameter;
      // calling Type.getDescriptor() also forces Type's static initializer to run first.
      FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{Type.getDescriptor()}, new ResponseDescriptorAssigner());
      internal_static_push_ResponseMessage_descriptor = getDescriptor().getMessageTypes().get(0);
      // Accessor names follow field numbers 1 to 4: cmd, willDisconnect, msg, kvPair.
      internal_static_push_ResponseMessage_fieldAccessorTable = new FieldAccessorTable(
         internal_static_push_ResponseMessage_descriptor, new String[]{"Cmd", "WillDisconnect", "Msg", "KvPair"});
      Type.getDescriptor();
   }

   private PushResponse() {
   }

   public static FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
   }

   public interface ResponseMessageOrBuilder extends MessageOrBuilder {
      ResponseMessage.ResponseCmd getCmd();

      Type.Parameter getKvPair(int index);

      int getKvPairCount();

      List getKvPairList();

      Type.ParameterOrBuilder getKvPairOrBuilder(int index);

      List getKvPairOrBuilderList();

      ByteString getMsg(int index);

      int getMsgCount();

      List getMsgList();

      boolean getWillDisconnect();

      boolean hasCmd();

      boolean hasWillDisconnect();
   }

   // push.ResponseMessage of push_response.proto
   public static final class ResponseMessage extends ReflectedMessage implements ResponseMessageOrBuilder {
      /**
       * Presence bits: 1 marks cmd as set and 2 marks willDisconnect; the repeated fields need no
       * bit, since an empty list means absent.
       */
      private int bitField0_;
      /**
       * Defaults to CMD_PUSH_MESSAGE (number 0), so a message without a cmd field reads as a push
       * message; PushReceiveListener uses getCmd, not hasCmd.
       */
      private ResponseCmd cmd = ResponseCmd.CMD_PUSH_MESSAGE;
      private boolean willDisconnect;
      private final List<ByteString> msg = new ArrayList<ByteString>();
      private final List<Type.Parameter> kvPair = new ArrayList<Type.Parameter>();

      /**
       * Builds an outgoing message with both cmd and willDisconnect marked present (bits 1 and 2
       * give 3), so toByteArray writes them even at default values; kvPair starts empty.
       */
      public ResponseMessage(ResponseCmd cmd, boolean willDisconnect, List<ByteString> msg) {
         this.cmd = cmd;
         this.willDisconnect = willDisconnect;
         this.msg.addAll(msg);
         this.bitField0_ = 3;
      }

      /**
       * Reads tags until readTag returns 0 at end of input. Each tag is the field number times 8
       * plus the wire type: 8 is field 1 varint, 16 is field 2 varint, 26 is field 3
       * length-delimited, and 34 is field 4 length-delimited.
       */
      private ResponseMessage(CodedInputStream input) throws IOException {
         int tag;
         while((tag = input.readTag()) != 0) {
            if(tag == 8) {
               ResponseCmd value = ResponseCmd.valueOf(input.readEnum());
               // valueOf returns null for numbers outside 0 to 5; such a cmd is dropped, and the
               // default value and presence bit stay unchanged.
               if(value != null) {
                  this.cmd = value;
                  this.bitField0_ |= 1;
               }
            } else if(tag == 16) {
               this.willDisconnect = input.readBool();
               this.bitField0_ |= 2;
            } else if(tag == 26) {
               // Each occurrence of this repeated field appends, so duplicates are kept in arrival
               // order.
               this.msg.add(input.readBytes());
            } else if(tag == 34) {
               // The nested Parameter reads from its own length-delimited bytes through a fresh
               // coded input, so its end-of-input tag 0 falls at the sub-message boundary.
               this.kvPair.add(new Type.Parameter(input.readBytes().newCodedInput()));
            } else if(!input.skipField(tag)) {
               break;
            }
         }
      }

      /**
       * Turns an IOException from truncated or malformed input into
       * InvalidProtocolBufferException, which PushReceiveListener catches.
       */
      public static ResponseMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
         try {
            return new ResponseMessage(CodedInputStream.newInstance(data));
         } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
         }
      }

      public static final Descriptor getDescriptor() {
         return PushResponse.internal_static_push_ResponseMessage_descriptor;
      }

      public Descriptor getDescriptorForType() {
         return getDescriptor();
      }

      public ResponseCmd getCmd() {
         return this.cmd;
      }

      public Type.Parameter getKvPair(int index) {
         return this.kvPair.get(index);
      }

      public int getKvPairCount() {
         return this.kvPair.size();
      }

      /**
       * Returns the backing list itself, not a copy.
       */
      public List getKvPairList() {
         return this.kvPair;
      }

      public Type.ParameterOrBuilder getKvPairOrBuilder(int index) {
         return this.kvPair.get(index);
      }

      public List getKvPairOrBuilderList() {
         return this.kvPair;
      }

      public ByteString getMsg(int index) {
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

      /**
       * Writes present fields in field-number order; each msg entry and each kvPair entry becomes
       * its own length-delimited record under field 3 or 4, with each Parameter serialized to
       * bytes first.
       */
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

            for(ByteString m : this.msg) {
               output.writeBytes(3, m);
            }

            for(Type.Parameter p : this.kvPair) {
               output.writeByteArray(4, p.toByteArray());
            }

            // CodedOutputStream buffers internally, so without this flush the returned array could
            // be empty or cut short.
            output.flush();
         } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array failed", e);
         }

         return bytes.toByteArray();
      }

      /**
       * Each constant holds its descriptor index and its wire number; here the two coincide, 0
       * through 5.
       */
      public enum ResponseCmd implements ProtocolMessageEnum {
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
         /**
          * Lookup used by protobuf's number-based code paths; it delegates to valueOf(int).
          */
         private static EnumLiteMap<ResponseCmd> internalValueMap = new ResponseCmdValueMap();
         private final int index;
         private final int value;
         /**
          * Cached result of values(), so descriptor-based lookup indexes an array instead of
          * cloning one on each call.
          */
         private static final ResponseCmd[] VALUES = values();

         private ResponseCmd(int index, int value) {
            this.index = index;
            this.value = value;
         }

         public static final EnumDescriptor getDescriptor() {
            return ResponseMessage.getDescriptor().getEnumTypes().get(0);
         }

         public static EnumLiteMap<ResponseCmd> internalGetValueMap() {
            return internalValueMap;
         }

         /**
          * Maps a wire number to its constant; for example 3 gives CMD_HEART_BEAT, and any number
          * outside 0 to 5 gives null instead of throwing.
          */
         public static ResponseCmd valueOf(int value) {
            ResponseCmd cmd;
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

         public static ResponseCmd valueOf(EnumValueDescriptor valueDescriptor) {
            // Identity comparison: the value must come from this enum's own descriptor, which is
            // taken from ResponseMessage's descriptor.
            if(valueDescriptor.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return VALUES[valueDescriptor.getIndex()];
            }
         }

         public final EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         public final int getNumber() {
            return this.value;
         }

         public final EnumValueDescriptor getValueDescriptor() {
            // Uses the index, not the wire number, to select the descriptor value.
            return this.getDescriptor().getValues().get(this.index);
         }
      }
   }
}
