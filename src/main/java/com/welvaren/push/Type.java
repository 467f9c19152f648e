/*
 * Defines the Parameter protobuf type, a key and a value both held as bytes, used in
 * ResponseMessage's kvPair field. The static block builds the descriptor with no dependencies, and
 * TypeDescriptorAssigner stores it during the build. Parameter is decoded by tag from a
 * CodedInputStream and re-encoded by toByteArray, which writes only the fields marked present.
 */
package com.welvaren.push;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.MessageOrBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class Type {
   static FileDescriptor descriptor;
   static final Descriptor internal_static_push_Parameter_descriptor;
   static FieldAccessorTable internal_static_push_Parameter_fieldAccessorTable;

   static {
      String[] descriptorData = new String[]{"\n\ntype.proto\022\004push\"%\n\tParameter\022\013\n\003key\030\001 \001(\014\022\013\n\003val\030\002 \001(\014B\031\n\021com.welvaren.pushB\004Type"};
      FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[0], new TypeDescriptorAssigner());
      // Parameter is taken as the descriptor's first message type.
      internal_static_push_Parameter_descriptor = getDescriptor().getMessageTypes().get(0);
      internal_static_push_Parameter_fieldAccessorTable = new FieldAccessorTable(
         internal_static_push_Parameter_descriptor, new String[]{"Key", "Val"});
   }

   private Type() {
   }

   public static FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
   }

   public interface ParameterOrBuilder extends MessageOrBuilder {
      ByteString getKey();

      ByteString getVal();

      boolean hasKey();

      boolean hasVal();
   }

   // push.Parameter of type.proto
   public static final class Parameter extends ReflectedMessage implements ParameterOrBuilder {
      /**
       * Bit 1 marks key as present and bit 2 marks val.
       */
      private int bitField0_;
      /**
       * Fields absent from parsed input read as ByteString.EMPTY.
       */
      private ByteString key = ByteString.EMPTY;
      private ByteString val = ByteString.EMPTY;

      /**
       * Sets both presence bits (1 and 2 give 3), so both fields are written even when empty.
       */
      Parameter(ByteString key, ByteString val) {
         this.key = key;
         this.val = val;
         this.bitField0_ = 3;
      }

      /**
       * Tag 10 is field 1 and tag 18 is field 2, both length-delimited (field number times 8 plus
       * wire type 2); a later occurrence of the same field overwrites the earlier one.
       */
      Parameter(CodedInputStream input) throws IOException {
         int tag;
         while((tag = input.readTag()) != 0) {
            if(tag == 10) {
               this.key = input.readBytes();
               this.bitField0_ |= 1;
            } else if(tag == 18) {
               this.val = input.readBytes();
               this.bitField0_ |= 2;
            } else if(!input.skipField(tag)) {
               break;
            }
         }
      }

      public Descriptor getDescriptorForType() {
         return Type.internal_static_push_Parameter_descriptor;
      }

      public ByteString getKey() {
         return this.key;
      }

      public ByteString getVal() {
         return this.val;
      }

      public boolean hasKey() {
         return (this.bitField0_ & 1) != 0;
      }

      public boolean hasVal() {
         return (this.bitField0_ & 2) != 0;
      }

      /**
       * Package-private; ResponseMessage.toByteArray uses it to embed each Parameter as field 4.
       */
      byte[] toByteArray() {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         CodedOutputStream output = CodedOutputStream.newInstance(bytes);
         try {
            if(this.hasKey()) {
               output.writeBytes(1, this.key);
            }

            if(this.hasVal()) {
               output.writeBytes(2, this.val);
            }

            // Moves buffered bytes into the stream before they are copied out.
            output.flush();
         } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array failed", e);
         }

         return bytes.toByteArray();
      }
   }
}
