package com.welvaren.push;

import com.a.a.j;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

// push.Parameter of type.proto
public final class Type$Parameter implements Type$ParameterOrBuilder {
   private int bitField0_;
   private j key = new j(ByteString.EMPTY);
   private j val = new j(ByteString.EMPTY);

   Type$Parameter(j key, j val) {
      this.key = key;
      this.val = val;
      this.bitField0_ = 3;
   }

   Type$Parameter(CodedInputStream input) throws IOException {
      int tag;
      while((tag = input.readTag()) != 0) {
         if(tag == 10) {
            this.key = new j(input.readBytes());
            this.bitField0_ |= 1;
         } else if(tag == 18) {
            this.val = new j(input.readBytes());
            this.bitField0_ |= 2;
         } else if(!input.skipField(tag)) {
            break;
         }
      }
   }

   public j getKey() {
      return this.key;
   }

   public j getVal() {
      return this.val;
   }

   public boolean hasKey() {
      return (this.bitField0_ & 1) != 0;
   }

   public boolean hasVal() {
      return (this.bitField0_ & 2) != 0;
   }

   byte[] toByteArray() {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      CodedOutputStream output = CodedOutputStream.newInstance(bytes);
      try {
         if(this.hasKey()) {
            output.writeBytes(1, this.key.a);
         }

         if(this.hasVal()) {
            output.writeBytes(2, this.val.a);
         }

         output.flush();
      } catch (IOException e) {
         throw new RuntimeException("Serializing to a byte array failed", e);
      }

      return bytes.toByteArray();
   }
}
