/*
 * Stores the file descriptor built in PushResponse's static block into PushResponse.descriptor;
 * returning null registers no extensions.
 */
package com.welvaren.push;

import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;

final class ResponseDescriptorAssigner implements FileDescriptor.InternalDescriptorAssigner {
   public ExtensionRegistry assignDescriptors(FileDescriptor fileDescriptor) {
      PushResponse.descriptor = fileDescriptor;
      return null;
   }
}
