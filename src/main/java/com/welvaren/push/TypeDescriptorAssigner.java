/*
 * Stores the file descriptor built in Type's static block into Type.descriptor; returning null
 * registers no extensions.
 */
package com.welvaren.push;

import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;

final class TypeDescriptorAssigner implements FileDescriptor.InternalDescriptorAssigner {
   public ExtensionRegistry assignDescriptors(FileDescriptor fileDescriptor) {
      Type.descriptor = fileDescriptor;
      return null;
   }
}
