// Stands in for the shrunk protobuf runtime's Descriptor (df); hands on to protobuf-java.
package com.a.a;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumDescriptor;

import java.util.ArrayList;
import java.util.List;

public final class df {
   final Descriptor a;
   private final List<dl> enumTypes = new ArrayList<dl>();

   df(Descriptor descriptor) {
      this.a = descriptor;
      for(EnumDescriptor e : descriptor.getEnumTypes()) {
         this.enumTypes.add(new dl(e));
      }
   }

   // getEnumTypes
   public List<dl> i() {
      return this.enumTypes;
   }
}
