// Stands in for the shrunk protobuf runtime's FileDescriptor.InternalDescriptorAssigner (dr).
package com.a.a;

public interface dr {
   // assignDescriptors
   eb a(dq fileDescriptor);
}
