// Stands in for the shrunk protobuf runtime's EnumValueDescriptor (dm); hands on to protobuf-java.
package com.a.a;

import com.google.protobuf.Descriptors.EnumValueDescriptor;

public final class dm {
   private final EnumValueDescriptor descriptor;
   private final dl type;

   dm(EnumValueDescriptor descriptor, dl type) {
      this.descriptor = descriptor;
      this.type = type;
   }

   // getIndex
   public int a() {
      return this.descriptor.getIndex();
   }

   // getType: the same wrapper its enum's descriptor hands out
   public dl f() {
      return this.type;
   }
}
