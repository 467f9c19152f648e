// Stands in for the shrunk protobuf runtime's GeneratedMessage.FieldAccessorTable (ev); hands on to protobuf-java.
package com.a.a;

import com.google.protobuf.GeneratedMessage;

public final class ev {
   final GeneratedMessage.FieldAccessorTable a;

   public ev(df descriptor, String[] camelCaseNames) {
      this.a = new GeneratedMessage.FieldAccessorTable(descriptor.a, camelCaseNames);
   }
}
