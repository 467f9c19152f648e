// Stands in for the shrunk protobuf runtime's EnumDescriptor (dl); hands on to protobuf-java.
package com.a.a;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;

import java.util.ArrayList;
import java.util.List;

public final class dl {
   private final List<dm> values = new ArrayList<dm>();

   dl(EnumDescriptor descriptor) {
      for(EnumValueDescriptor v : descriptor.getValues()) {
         this.values.add(new dm(v, this));
      }
   }

   // getValues
   public List<dm> e() {
      return this.values;
   }
}
