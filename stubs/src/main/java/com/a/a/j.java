// Stands in for the shrunk protobuf runtime's ByteString (j); hands on to protobuf-java.
package com.a.a;

import com.google.protobuf.ByteString;

public final class j {
   public final ByteString a;

   public j(ByteString bytes) {
      this.a = bytes;
   }

   // copyFromUtf8
   public static j a(String text) {
      return new j(ByteString.copyFromUtf8(text));
   }

   // toStringUtf8
   public String e() {
      return this.a.toStringUtf8();
   }
}
