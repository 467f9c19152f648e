/*
 * Callback for the protobuf descriptor build that stores the built file descriptor in
 * PushRequest.descriptor; returning null registers no extensions.
 */
package com.welvaren.push;

import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;

final class RequestDescriptorAssigner implements FileDescriptor.InternalDescriptorAssigner {
   public ExtensionRegistry assignDescriptors(FileDescriptor fileDescriptor) {
      PushRequest.descriptor = fileDescriptor;
      return null;
   }
}
