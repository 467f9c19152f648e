// Stands in for the shrunk protobuf runtime's FileDescriptor (dq); hands on to protobuf-java.
package com.a.a;

import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class dq {
   final FileDescriptor a;
   private final List<df> messageTypes = new ArrayList<df>();

   private dq(FileDescriptor fileDescriptor) {
      this.a = fileDescriptor;
      for(Descriptor d : fileDescriptor.getMessageTypes()) {
         this.messageTypes.add(new df(d));
      }
   }

   // internalBuildGeneratedFileFrom: builds the file from its serialized descriptor, then hands it to the assigner
   public static void a(String[] descriptorData, dq[] dependencies, dr assigner) {
      StringBuilder data = new StringBuilder();
      for(String part : descriptorData) {
         data.append(part);
      }

      FileDescriptor[] deps = new FileDescriptor[dependencies.length];
      for(int i = 0; i < deps.length; i++) {
         deps[i] = dependencies[i].a;
      }

      try {
         FileDescriptorProto proto = FileDescriptorProto.parseFrom(data.toString().getBytes(StandardCharsets.ISO_8859_1));
         assigner.a(new dq(FileDescriptor.buildFrom(proto, deps)));
      } catch (Exception e) {
         throw new IllegalArgumentException("Invalid embedded descriptor", e);
      }
   }

   // getMessageTypes
   public List<df> g() {
      return this.messageTypes;
   }
}
